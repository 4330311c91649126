// Stand-in for Minecraft 1.21.1's Minecraft client: the one client of the console.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Level level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    /** One frame is drawn per tick. */
    private final DeltaTracker timer = () -> 1f;

    public static Minecraft getInstance() { return INSTANCE; }

    public DeltaTracker getTimer() { return timer; }

    public ItemRenderer getItemRenderer() { return itemRenderer; }

    public ModelManager getModelManager() { return modelManager; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    /**
     * Null just closes the screen; Minecraft opens the title or death screen for null in some
     * states.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always 427 by 240 here; Minecraft uses the window's scaled size.
        if (screen != null) screen.init(this, 427, 240);
    }
}
