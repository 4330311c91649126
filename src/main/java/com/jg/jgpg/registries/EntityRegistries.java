/*
 * Registers the bullet entity type, which ShootMessage instantiates once for each bullet it fires.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.common.entity.BulletEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityRegistries {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "jgpg");

    /**
     * A 0.1 by 0.1 hitbox in the MISC category, built from BulletEntity's constructor.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BulletEntity>> BULLET = ENTITIES.register("bullet",
            () -> EntityType.Builder.<BulletEntity>of(BulletEntity::new, MobCategory.MISC).sized(0.1f, 0.1f).build("bullet"));
}
