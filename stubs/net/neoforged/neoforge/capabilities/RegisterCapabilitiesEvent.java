// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public final Map<EntityCapability<?, ?>, ICapabilityProvider<?, ?, ?>> entities = new HashMap<>();

    public <T, C, E extends Entity> void registerEntity(EntityCapability<T, C> capability, EntityType<E> type, ICapabilityProvider<? super E, C, T> provider) {
        // Ignores the entity type, so the last provider per capability wins.
        entities.put(capability, provider);
    }
}
