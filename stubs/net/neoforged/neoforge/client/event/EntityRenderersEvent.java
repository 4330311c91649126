// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            Minecraft.getInstance().getEntityRenderDispatcher().providers.put(type, provider);
        }
    }

    /**
     * Only skins and the context are offered; NeoForge's AddLayers also gives renderers by entity
     * type and the baked entity models.
     */
    public static class AddLayers extends EntityRenderersEvent {
        private final EntityRendererProvider.Context context;

        public AddLayers(EntityRendererProvider.Context context) { this.context = context; }

        public Set<PlayerSkin.Model> getSkins() { return Minecraft.getInstance().getEntityRenderDispatcher().playerRenderers.keySet(); }

        @SuppressWarnings("unchecked")
        public <R extends EntityRenderer<? extends Player>> R getSkin(PlayerSkin.Model skin) {
            return (R) Minecraft.getInstance().getEntityRenderDispatcher().playerRenderers.get(skin);
        }

        public EntityRendererProvider.Context getContext() { return context; }
    }
}
