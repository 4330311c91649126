/*
 * Registers, under the jgpg namespace, one serializable attachment type that holds JgPlayerData
 * built from JgPlayerData::new; the deferred register must be added to the mod bus before the
 * supplier resolves.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.server.JgPlayerData;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentRegistries {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "jgpg");

    /**
     * Being serializable, the data is saved and loaded with its holder under the id
     * player_data_cap.
     */
    public static final Supplier<AttachmentType<JgPlayerData>> PLAYER_DATA_ATTACHMENT =
            ATTACHMENT_TYPES.register(
                    "player_data_cap",
                    () -> AttachmentType.serializable(JgPlayerData::new).build()
            );
}
