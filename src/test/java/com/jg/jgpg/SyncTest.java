/*
 * Checks the sync of player data. Another joining player receives the aiming player's model, pose
 * and animation index. The data survives a save and load of the player through its attachment, the
 * capability returns that same object, and client render models pose the player's arms from the
 * weapon state.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.server.CapabilitiesHandler;
import com.jg.jgpg.server.JgPlayerData;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.capabilities.ICapabilityProvider;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

class SyncTest extends JobTest {

    @Test
    void trackerGetsTheDataAndTheAttachmentKeepsIt() {
        run("give jgpg:primitive_revolver", "hold use", "tick 40", "join", "tick 5");
        List<String> sent = NetworkRegistry.TO_OTHERS;
        // The first packet to others already shows the aiming pose with no animation, index -1.
        assertTrue(sent.get(0).contains("model=jgpg:primitive_revolver, pose=AIMING, animationIndex=-1"), sent.toString());
        CompoundTag tag = console.serverPlayer.saveWithoutId(new CompoundTag());
        ServerPlayer loaded = new ServerPlayer(console.serverLevel, new Inventory());
        // Loading a fresh ServerPlayer from the saved tag must restore the attachment.
        loaded.load(tag);
        JgPlayerData data = CapabilitiesHandler.getPlayerData(loaded).get();
        assertEquals("AIMING", data.getPose());
        assertEquals("jgpg:primitive_revolver", data.getModel());
        RegisterCapabilitiesEvent event = new RegisterCapabilitiesEvent();
        CapabilitiesHandler.attachCapabilities(event);
        @SuppressWarnings("unchecked")
        var capability = (ICapabilityProvider<Player, Void, JgPlayerData>) event.entities.get(CapabilitiesHandler.PLAYER_DATA_CAPABILITY);
        // The capability provider must return the attachment's object itself, not a copy.
        assertSame(data, capability.getCapability(loaded, null));
        run("release use", "tick 40");
        // After release the latest packet carries the HOLDINGGUN pose.
        assertTrue(sent.get(sent.size() - 1).contains("pose=HOLDINGGUN"), sent.toString());
    }

    @Test
    void weaponModelsPoseThePlayer() {
        HumanoidModel<?> player = ((PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(console.player)).getModel();
        run("give jgpg:primitive_revolver", "tick");
        float holding = player.rightArm.xRot;
        run("hold use", "tick 40");
        // Aiming must move the right arm's rotation away from the holding pose.
        assertNotEquals(holding, player.rightArm.xRot, 0.1f);
        run("release use", "give jgpg:small_hammer", "select 1", "press attack", "tick 105");
        // A hammer attack sets the player model's attackTime.
        assertTrue(player.attackTime > 0);
        run("tick 300");
    }
}
