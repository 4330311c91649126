/*
 * Central client state, created at client setup. Each client tick reads the three keys and, while
 * the held weapon's model is idle, starts its reload, kickback or look animation. It then advances
 * that model's animator and the aim, sprint and cooldown handlers. Last, it sends the local
 * player's weapon, pose and animation index to the server whenever they differ from the last
 * message sent. Models are looked up by held item, and an item without an entry counts as no
 * weapon here.
 */
package com.jg.jgpg.client.handler.handlers;

import com.jg.jgpg.client.handler.AbstractClientHandler;
import com.jg.jgpg.client.jgmodel.itemmodel.AbstractGunModel;
import com.jg.jgpg.client.jgmodel.itemmodel.IAimableModel;
import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.jg.jgpg.client.jgmodel.itemmodel.itemmodels.PrimitiveRevolverModel;
import com.jg.jgpg.client.jgmodel.itemmodel.itemmodels.SmallHammerModel;
import com.jg.jgpg.client.jgmodel.itemmodel.itemmodels.TrabucoModel;
import com.jg.jgpg.client.animation.Animation;
import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.PlayerDataMessage;
import com.jg.jgpg.registries.ItemRegistries;
import com.jg.jgpg.utils.Constants;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/**
 * The client side of the mod: the weapons' models, the keys, the aim, sprint, cooldown and breathing handlers and
 * the player data synced for other players.
 */
public class PirateGunsClientHandler extends AbstractClientHandler {
    public static final KeyMapping RELOAD = new KeyMapping("key.jgpg.reload", InputConstants.KEY_R, "key.categories.jgpg");
    public static final KeyMapping LOOK = new KeyMapping("key.jgpg.look", InputConstants.KEY_I, "key.categories.jgpg");
    public static final KeyMapping KICKBACK = new KeyMapping("key.jgpg.kickback", InputConstants.KEY_V, "key.categories.jgpg");

    /**
     * LinkedHashMap keeps the order the weapons were put in.
     */
    private final Map<Item, JgModel<?>> models = new LinkedHashMap<>();
    private final ProgressHandler aimHandler = new ProgressHandler();
    private final ProgressHandler sprintHandler = new ProgressHandler();
    private final CooldownHandler cooldownHandler = new CooldownHandler();
    private final BreathingHandler breathingHandler = new BreathingHandler();
    private final Random random = new Random();
    private final Map<UUID, PlayerDataMessage> syncedData = new HashMap<>();
    private final boolean renderDefault = true;
    /**
     * The last message sent, so unchanged data is not resent every tick; it is null at first, so
     * the first tick always sends.
     */
    private PlayerDataMessage lastSent;
    public PlayerRenderer playerRenderer;

    public PirateGunsClientHandler() {
        models.put(ItemRegistries.PRIMITIVE_REVOLVER.get(), new PrimitiveRevolverModel(this, ItemRegistries.PRIMITIVE_REVOLVER.get()));
        models.put(ItemRegistries.TRABUCO.get(), new TrabucoModel(this, ItemRegistries.TRABUCO.get()));
        models.put(ItemRegistries.SMALL_HAMMER.get(), new SmallHammerModel(this, ItemRegistries.SMALL_HAMMER.get()));
    }

    /**
     * One client tick: the keys, the held model's animation, aim, sprint, cooldowns and the player data sync.
     */
    public void tick(LocalPlayer player) {
        // The cast assumes the dispatcher's renderer for the local player is a PlayerRenderer.
        playerRenderer = (PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(player);
        JgModel<?> model = getModel(player.getMainHandItem().getItem());
        // Draining every key each tick, even with no weapon, stops presses queued while unarmed
        // from firing once a weapon is drawn.
        boolean reload = consumeClicks(RELOAD), look = consumeClicks(LOOK), kickback = consumeClicks(KICKBACK);
        if (model != null) {
            // Reload and kickback start only while no animation runs; reload wins when both keys
            // were pressed.
            if (model instanceof AbstractGunModel gun && model.animator.getAnimation() == null) {
                if (reload && gun.canReload(player)) gun.reload(player);
                else if (kickback) play(gun, gun.getKickbackAnimAnimation(player));
            }
            // Look is tried for any weapon, but play ignores it while an animation runs, including
            // one started just above.
            if (look) play(model, model.getLookAnimAnimation(player));
            // The animator advances after the key handling, so a newly started animation gets its
            // first tick in the same client tick.
            model.animator.tick();
        }
        // Models that are not IAimableModel can always aim; with no weapon aiming is off and the
        // aim progress falls.
        boolean canAim = model != null && (!(model instanceof IAimableModel aimable) || aimable.canAim(player));
        aimHandler.tick(canAim && Minecraft.getInstance().options.keyUse.isDown());
        sprintHandler.tick(player.isSprinting());
        cooldownHandler.tick(this, player);

        PlayerDataMessage data = getPlayerData(player, player.getUUID());
        // Example: holding the same idle weapon sends one message, then another when an animation
        // starts and its index changes.
        if (!data.equals(lastSent)) {
            lastSent = data;
            Networking.sendToServer(data);
        }
    }

    private static void play(JgModel<?> model, Animation animation) {
        // An animation already playing is never interrupted.
        if (model.animator.getAnimation() != null) return;
        model.animator.setAnimation(animation);
        model.animator.play();
    }

    private static boolean consumeClicks(KeyMapping key) {
        boolean clicked = false;
        while (key.consumeClick()) clicked = true;
        return clicked;
    }

    /**
     * The local player's model, pose and animation index, addressed to the given player.
     */
    public PlayerDataMessage getPlayerData(LocalPlayer player, UUID to) {
        Item item = player.getMainHandItem().getItem();
        JgModel<?> model = getModel(item);
        if (model == null) return new PlayerDataMessage(to, Constants.EMPTY, Constants.EMPTY, -1);
        Animation animation = model.animator.getAnimation();
        return new PlayerDataMessage(to, BuiltInRegistries.ITEM.getKey(item).toString(), model.getPose(player).name(),
                animation == null ? -1 : model.getAnimations().indexOf(animation));
    }

    /**
     * Sends the local player's data addressed to tracker, bypassing the change check in tick.
     */
    public void sendPlayerData(UUID tracker) {
        Networking.sendToServer(getPlayerData(Minecraft.getInstance().player, tracker));
    }

    public JgModel<?> getModel(Item item) {
        return models.get(item);
    }

    public Map<Item, JgModel<?>> getModels() {
        return models;
    }

    public Map<UUID, PlayerDataMessage> getSyncedData() {
        return syncedData;
    }

    @Override
    public ProgressHandler getAimHandler() {
        return aimHandler;
    }

    public ProgressHandler getSprintHandler() {
        return sprintHandler;
    }

    public CooldownHandler getCooldownHandler() {
        return cooldownHandler;
    }

    public BreathingHandler getBreathingHandler() {
        return breathingHandler;
    }

    public Random getRandom() {
        return random;
    }

    public boolean shouldRenderDefault() {
        return renderDefault;
    }
}
