/*
 * Wires the client side into NeoForge. Mod-bus listeners create the client handler at client setup
 * and register the keys, the crafting screen and a bullet renderer that draws nothing. They also
 * swap in the player model, register extra standalone models and wrap the weapon item models.
 * Game-bus listeners forward client ticks, redirect the attack key, replace first-person hand
 * rendering, draw the weapon overlay on the crosshair layer and scale mouse sensitivity while
 * aiming. All of them go through the static client field.
 */
package com.jg.jgpg.client.handler.handlers;

import com.jg.jgpg.client.jgmodel.itemmodel.JgModel;
import com.jg.jgpg.client.player.model.JgHumanoidModel;
import com.jg.jgpg.client.screen.GunCraftingStationScreen;
import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.registries.ContainerRegistries;
import com.jg.jgpg.registries.EntityRegistries;
import com.jg.jgpg.utils.Constants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.CalculatePlayerTurnEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * The client's hooks on the mod bus and on the game bus.
 */
public class ClientEventHandler {
    /**
     * Set at FMLClientSetupEvent and null before that; the listeners below dereference it.
     */
    public static PirateGunsClientHandler client;

    public static void registerModEventListeners(IEventBus modBus) {
        // Creating the handler builds the three weapon models.
        modBus.addListener(FMLClientSetupEvent.class, e -> client = new PirateGunsClientHandler());
        modBus.addListener(ClientEventHandler::registerKeys);
        modBus.addListener(ClientEventHandler::registerScreens);
        modBus.addListener(ClientEventHandler::registerRenderers);
        modBus.addListener(ClientEventHandler::addLayers);
        modBus.addListener(ClientEventHandler::registerSpecialModels);
        modBus.addListener(ClientEventHandler::wrapItemModels);
    }

    public static void registerNeoForgeEventListeners(IEventBus neoForgeBus) {
        neoForgeBus.addListener(ClientTickEvent.Post.class, e -> {
            // Skipped while there is no player, such as on the title screen.
            if (Minecraft.getInstance().player != null) client.tick(Minecraft.getInstance().player);
        });
        neoForgeBus.addListener(ClientEventHandler::onInteraction);
        neoForgeBus.addListener(ClientEventHandler::renderHand);
        neoForgeBus.addListener(ClientEventHandler::renderOverlay);
        neoForgeBus.addListener(ClientEventHandler::onPlayerTurn);
    }

    private static void registerKeys(RegisterKeyMappingsEvent e) {
        e.register(PirateGunsClientHandler.RELOAD);
        e.register(PirateGunsClientHandler.LOOK);
        e.register(PirateGunsClientHandler.KICKBACK);
    }

    private static void registerScreens(RegisterMenuScreensEvent e) {
        e.register(ContainerRegistries.GUN_CRAFTING_STATION_CONTAINER.get(), GunCraftingStationScreen::new);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(EntityRegistries.BULLET.get(), NoopRenderer::new);
    }

    /**
     * The player renderers pose players through JgHumanoidModel.
     */
    private static void addLayers(EntityRenderersEvent.AddLayers e) {
        for (PlayerSkin.Model skin : e.getSkins()) {
            PlayerRenderer renderer = e.getSkin(skin);
            // The slim flag picks the matching baked layer for thin-armed skins.
            boolean slim = skin == PlayerSkin.Model.SLIM;
            renderer.model = new JgHumanoidModel<>(e.getContext().bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim);
        }
    }

    private static void registerSpecialModels(ModelEvent.RegisterAdditional e) {
        // Registered as standalone models so they are baked even though no item uses them
        // directly.
        for (String model : List.of(Constants.PRVHAMMER, Constants.PRVCHAMBER, Constants.THAMMER))
            e.register(ModelResourceLocation.standalone(ResourceLocation.parse(model)));
    }

    private static void wrapItemModels(ModelEvent.ModifyBakingResult e) {
        // computeIfPresent replaces only inventory models that exist, using the wrapper from the
        // weapon's model; items without a baked model are left alone.
        client.getModels().forEach((item, model) -> e.getModels().computeIfPresent(
                ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(item)), (location, baked) -> model.getModModel(baked)));
    }

    /**
     * The attack key uses the weapon in hand instead of attacking.
     */
    private static void onInteraction(InputEvent.InteractionKeyMappingTriggered e) {
        LocalPlayer player = Minecraft.getInstance().player;
        JgModel<?> model = client.getModel(player.getMainHandItem().getItem());
        // Only the attack key is taken over; other interactions with a weapon in hand pass through
        // to vanilla.
        if (model == null || !e.isAttack()) return;
        // Cancelling stops the vanilla attack, and no hand swing is played.
        e.setCanceled(true);
        e.setSwingHand(false);
        model.onUse(player, player.getMainHandItem());
    }

    /**
     * With a weapon in hand its model draws the first-person view instead of the vanilla hand.
     */
    private static void renderHand(RenderHandEvent e) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Breathing advances once per frame on the main-hand pass, before the weapon check, so it
        // keeps running with no weapon held.
        if (e.getHand() == InteractionHand.MAIN_HAND) client.getBreathingHandler().tick();
        ItemStack stack = player.getMainHandItem();
        JgModel<?> model = client.getModel(stack.getItem());
        if (model == null) return;
        // Both hands are cancelled while a weapon is held, but only the main-hand pass draws it,
        // so the off hand is hidden.
        e.setCanceled(true);
        if (e.getHand() == InteractionHand.MAIN_HAND)
            model.render(player, stack, e.getMultiBufferSource(), (MultiBufferSource.BufferSource) e.getMultiBufferSource(), e.getPoseStack(), e.getPackedLight());
    }

    private static void renderOverlay(RenderGuiLayerEvent.Pre e) {
        LocalPlayer player = Minecraft.getInstance().player;
        JgModel<?> model = client.getModel(player.getMainHandItem().getItem());
        // Only the crosshair layer gets the weapon's overlay; the event is not cancelled, so the
        // crosshair is still drawn.
        if (model != null && e.getName().equals(VanillaGuiLayers.CROSSHAIR)) model.renderOverlayPre(e, player, Minecraft.getInstance().font);
    }

    /**
     * Aiming a gun scales the mouse sensitivity down by its aimingSensitivityReduction.
     */
    private static void onPlayerTurn(CalculatePlayerTurnEvent e) {
        ItemStack stack = Minecraft.getInstance().player.getMainHandItem();
        if (stack.getItem() instanceof JgGunItem gun) {
            // Example: a reduction of 0.5 at full aim progress 1 scales sensitivity by 0.5, and at
            // progress 0.4 by 0.8; Math.max keeps the factor from going negative for settings
            // above 1.
            double reduction = gun.getGunProperties().aimingSensitivityReduction.get() * client.getAimHandler().getProgress(gun);
            e.setMouseSensitivity(e.getMouseSensitivity() * Math.max(0, 1 - reduction));
        }
    }
}
