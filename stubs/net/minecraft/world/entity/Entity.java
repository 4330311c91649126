// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float xRot, yRot;
    private boolean removed, sprinting;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Counts the tick itself; in Minecraft the level increments tickCount before calling tick.
     */
    public void tick() { tickCount++; }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public void setXRot(float xRot) { this.xRot = Math.max(-90, Math.min(90, xRot)); }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public Vec3 getEyePosition() { return position.add(new Vec3(0, type.height * 0.85, 0)); }

    public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double x = Math.toRadians(xRot), y = Math.toRadians(yRot);
        return new Vec3(-Math.sin(y) * Math.cos(x), -Math.sin(x), Math.cos(y) * Math.cos(x));
    }

    public AABB getBoundingBox() {
        double w = type.width / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.height, getZ() + w);
    }

    protected double getDefaultGravity() { return 0; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    public DamageSources damageSources() { return level.damageSources(); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
    }

    /** Saves the serializable attachments, as NeoForge does with the entity. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes nothing but attachments, where Minecraft also writes position, motion, rotation,
        // UUID and other entity state.
        CompoundTag saved = new CompoundTag();
        Registry<AttachmentType<?>> registry = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        attachments.forEach((t, v) -> {
            // Passes null as the registry provider, where NeoForge passes the level's registry
            // access.
            if (t.serializable && v instanceof INBTSerializable<?> s) saved.put(registry.getKey(t).toString(), s.serializeNBT(null));
        });
        tag.put("neoforge:attachments", saved);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag tag) {
        CompoundTag saved = tag.getCompound("neoforge:attachments");
        Registry<AttachmentType<?>> registry = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        for (String key : saved.getAllKeys()) {
            // Looks each key up unchecked; NeoForge logs and skips unknown or non-serializable
            // attachment types.
            AttachmentType<?> t = registry.get(net.minecraft.resources.ResourceLocation.parse(key));
            ((INBTSerializable) getData(t)).deserializeNBT(null, (Tag) saved.get(key));
        }
    }
}
