// Stand-in for Minecraft 1.21.1. A damage type of another namespace than
// minecraft must ship its data file, data/<namespace>/damage_type/<name>.json.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key) {
        return source(key, null, null);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        String ns = key.location().getNamespace();
        // Probes the class path for the file, where Minecraft resolves the key in the loaded
        // damage type registry.
        if (!ns.equals("minecraft") && DamageSources.class.getResource("/data/" + ns + "/damage_type/" + key.location().getPath() + ".json") == null)
            throw new IllegalStateException("Unknown damage type " + key.location());
        return new DamageSource(key, direct, causing);
    }

    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }

    public DamageSource thrown(Entity projectile, Entity thrower) { return source(DamageTypes.THROWN, projectile, thrower); }
}
