// Stand-in for Minecraft 1.21.1: health, and hurt posting
// LivingIncomingDamageEvent before any health is taken.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private float health = 20;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }

    /**
     * Floors at zero only; Minecraft also caps health at the maximum health.
     */
    public void setHealth(float health) { this.health = Math.max(0, health); }

    public boolean isAlive() { return health > 0 && !isRemoved(); }

    public ItemStack getMainHandItem() { return ItemStack.EMPTY; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        // Skips the armour, absorption and death handling Minecraft applies.
        setHealth(health - event.getAmount());
        return true;
    }
}
