/*
 * Mod entry point. The constructor hooks each registry onto the mod bus, registers the server
 * config spec and adds Networking.register as a mod-bus listener. It then hands both event buses
 * to the proxies. The server proxy is registered on every side and the client proxy only on a
 * physical client, so client listeners are never attached on a dedicated server. prefix builds
 * resource locations in the mod's namespace.
 */
package com.jg.jgpg;

import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.config.Config;
import com.jg.jgpg.proxy.ClientProxy;
import com.jg.jgpg.proxy.IProxy;
import com.jg.jgpg.proxy.ServerProxy;
import com.jg.jgpg.registries.AttachmentRegistries;
import com.jg.jgpg.registries.BlockRegistries;
import com.jg.jgpg.registries.ContainerRegistries;
import com.jg.jgpg.registries.DataComponentRegistries;
import com.jg.jgpg.registries.EntityRegistries;
import com.jg.jgpg.registries.ItemRegistries;
import com.jg.jgpg.registries.SoundRegistries;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod(PirateGuns.MODID)
public class PirateGuns {
    public static final String MODID = "jgpg";

    /**
     * Registries are attached to the mod bus while the mod is constructed, so their entries exist
     * before the registration events fire.
     */
    public PirateGuns(IEventBus modBus, ModContainer container) {
        ItemRegistries.ITEMS.register(modBus);
        BlockRegistries.BLOCKS.register(modBus);
        SoundRegistries.SOUNDS.register(modBus);
        ContainerRegistries.CONTAINERS.register(modBus);
        DataComponentRegistries.REGISTRAR.register(modBus);
        AttachmentRegistries.ATTACHMENT_TYPES.register(modBus);
        EntityRegistries.ENTITIES.register(modBus);

        container.registerConfig(ModConfig.Type.SERVER, Config.SERVER_SPEC);
        modBus.addListener(Networking::register);

        // The server proxy's listeners run on the logical server, which single player has too.
        register(new ServerProxy(), modBus);
        if (FMLEnvironment.dist.isClient())
            register(new ClientProxy(), modBus);
    }

    /**
     * Each proxy gets the mod bus for lifecycle events and the global NeoForge bus for game
     * events.
     */
    private static void register(IProxy proxy, IEventBus modBus) {
        proxy.registerModEventListeners(modBus);
        proxy.registerNeoForgeEventListeners(NeoForge.EVENT_BUS);
    }

    /**
     * For example, prefix("bullet") gives jgpg:bullet.
     */
    public static ResourceLocation prefix(String name) {
        return ResourceLocation.fromNamespaceAndPath(MODID, name);
    }
}
