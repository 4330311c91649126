/*
 * Projectile whose damage falls off with distance from where its gun set it up, with gravity also
 * taken from the gun's config. setGunProperties fills the damage fields and the start point used
 * on impact, so it has to be called before the bullet hits anything.
 */
package com.jg.jgpg.common.entity;

import com.jg.jgpg.config.GunProperties;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BulletEntity extends Projectile {
    private float damage;
    private int range;
    private float rangeDamageReduction;
    private double gravity;
    private Vec3 start;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Takes the gun's damage rule and gravity, and starts from where it is now.
     */
    public void setGunProperties(GunProperties properties) {
        damage = properties.damage.get().floatValue();
        range = properties.range.get();
        rangeDamageReduction = properties.rangeDamageReduction.get().floatValue();
        gravity = properties.bulletGravity.get();
        start = position();
    }

    /**
     * The damage is multiplied by rangeDamageReduction once for every full range of blocks flown.
     */
    public static float damageAt(float damage, int range, float rangeDamageReduction, double distance) {
        // Only whole ranges count: range 10 at distance 25 gives 2 steps, and a range of 0 or less
        // means no falloff.
        int steps = range > 0 ? (int) (distance / range) : 0;
        // For example, damage 8 with reduction 0.5 over 2 steps gives 8 * 0.25 = 2.
        return damage * (float) Math.pow(rangeDamageReduction, steps);
    }

    @Override
    protected double getDefaultGravity() {
        return gravity;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // The distance is a straight line from the setup point to the hit point, not the curved
        // path flown.
        double distance = start.distanceTo(result.getLocation());
        result.getEntity().hurt(damageSources().thrown(this, getOwner()), damageAt(damage, range, rangeDamageReduction, distance));
        // The bullet is removed on its first entity hit, so it never passes through to a second
        // target.
        discard();
    }
}
