package com.jg.jgpg.utils;

import com.jg.jgpg.client.handler.handlers.PirateGunsClientHandler;
import com.jg.jgpg.common.damagetypes.DamageType;
import com.jg.jgpg.common.network.MeleeHitMessage;
import com.jg.jgpg.common.network.Networking;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MeleeHelper {

    /**
     * Client side: the server hurts what stands in front of the player.
     */
    public static void hit(PirateGunsClientHandler client, double damage, float range) {
        Networking.sendToServer(new MeleeHitMessage(damage, range));
    }

    /**
     * Server side: the nearest living entity in front of the player, within 3 blocks plus range, takes the damage as
     * jgpg:melee.
     */
    public static void hurtInFront(Player player, double damage, float range) {
        double reach = 3 + range;
        Vec3 look = player.getLookAngle();
        LivingEntity target = null;
        for (LivingEntity e : player.level().getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(reach),
                e -> e != player && e.isAlive())) {
            Vec3 to = e.position().subtract(player.position());
            if (to.length() <= reach && to.normalize().dot(look) > 0.5
                    && (target == null || to.length() < target.position().distanceTo(player.position()))) target = e;
        }
        if (target != null) target.hurt(DamageType.melee(player.level()), (float) damage);
    }
}
