// Stand-in for Minecraft 1.21.1: flies by its motion, falls by its gravity and hits
// the first living entity box on its path.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) { this.owner = owner; }

    public Entity getOwner() { return owner; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize();
        Vec3 spread = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(0.0075 * inaccuracy);
        setDeltaMovement(dir.add(spread).scale(velocity));
    }

    /**
     * Ignores the roll and the shooter's own motion, both of which Minecraft adds to the shot.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 dir = calculateViewVector(xRot, yRot);
        shoot(dir.x, dir.y, dir.z, velocity, inaccuracy);
    }

    /**
     * Moves the projectile, hits living entities only and expires it here, where Minecraft's base
     * Projectile moves nothing and leaves flight to subclasses.
     */
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        LivingEntity hit = null;
        double best = Double.MAX_VALUE;
        Vec3 at = null;
        for (Entity e : level().getEntities()) {
            if (e == owner || !(e instanceof LivingEntity living) || !living.isAlive()) continue;
            Optional<Vec3> p = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (p.isPresent() && p.get().distanceTo(from) < best) {
                best = p.get().distanceTo(from);
                hit = living;
                at = p.get();
            }
        }
        if (hit != null) {
            setPos(at.x, at.y, at.z);
            onHitEntity(new EntityHitResult(hit, at));
            return;
        }
        setPos(to.x, to.y, to.z);
        setDeltaMovement(getDeltaMovement().add(new Vec3(0, -getDefaultGravity(), 0)));
        if (tickCount > 200 || getY() < -64) discard();
    }

    protected void onHitEntity(EntityHitResult result) {}
}
