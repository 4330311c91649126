/*
 * Boots the mod in the test console and checks that registration reached every registry: items,
 * sounds, container, data component, attachment, payloads and server config. It then checks
 * listeners on both sides: a canceled break-speed event on the server and the client handler,
 * reload key and standalone model on the client. The second test checks a freshly given gun.
 */
package com.jg.jgpg;

import static org.junit.jupiter.api.Assertions.*;

import com.jg.jgpg.client.handler.handlers.ClientEventHandler;
import com.jg.jgpg.client.handler.handlers.PirateGunsClientHandler;
import com.jg.jgpg.config.Config;
import com.jg.jgpg.registries.AttachmentRegistries;
import com.jg.jgpg.registries.ContainerRegistries;
import com.jg.jgpg.registries.DataComponentRegistries;
import com.jg.jgpg.registries.SoundRegistries;

import host.Console;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

class BootTest extends JobTest {

    @Test
    void bootRegistersEverything() {
        for (String item : new String[] {"primitive_revolver", "trabuco", "small_hammer", "musket_bullet", "steel_ingot", "gun_crafting_station"})
            assertNotNull(BuiltInRegistries.ITEM.get(PirateGuns.prefix(item)), item);
        assertEquals(PirateGuns.prefix("swing"), SoundRegistries.SWING.get().getLocation());
        assertNotNull(ContainerRegistries.GUN_CRAFTING_STATION_CONTAINER.get());
        assertNotNull(DataComponentRegistries.GUN_DATA.get().codec());
        assertNotNull(AttachmentRegistries.PLAYER_DATA_ATTACHMENT.get());
        // Payloads are checked only by id key in NetworkRegistry.PAYLOADS, not by codec.
        for (String payload : new String[] {"set_bullets", "set_loaded", "shoot", "request_player_data", "player_data"})
            assertTrue(NetworkRegistry.PAYLOADS.containsKey(PirateGuns.prefix(payload)), payload);
        // The same spec object must be stored as the SERVER config, not a copy.
        assertSame(Config.SERVER_SPEC, Console.CONTAINER.configs.get(ModConfig.Type.SERVER));
        // the server proxy's listeners
        run("give jgpg:small_hammer");
        // With the small hammer held, the server's listener cancels block breaking.
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(console.serverPlayer)).isCanceled());
        // the client proxy's listeners
        assertNotNull(ClientEventHandler.client);
        assertTrue(Minecraft.getInstance().options.keyMappings.contains(PirateGunsClientHandler.RELOAD));
        // The trabuco_h model is loaded as a standalone model outside any item.
        assertNotNull(Minecraft.getInstance().getModelManager().models.get(
                net.minecraft.client.resources.model.ModelResourceLocation.standalone(ResourceLocation.parse("jgpg:item/special/trabuco_h"))));
    }

    @Test
    void givenGunStartsWithEmptyGunData() {
        run("give jgpg:primitive_revolver", "give jgpg:musket_bullet 6", "tick");
        // A given gun carries the 0 rounds set in ItemRegistries.gun, and giving bullets loads
        // none.
        assertEquals(0, rounds());
        assertEquals("primitive_revolver", held().get(DataComponentRegistries.GUN_DATA).id());
        assertEquals(6, count("musket_bullet"));
    }
}
