/*
 * Fires the sender's main-hand gun on the server. The message carries no bytes, so every shot
 * detail is read from server-side state: the round count through NBTUtils and the gun's configured
 * GunProperties. One message spends one round and spawns bulletsPerShot BulletEntity instances,
 * each aimed from the player's current rotation.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.common.entity.BulletEntity;
import com.jg.jgpg.common.item.JgGunItem;
import com.jg.jgpg.config.GunProperties;
import com.jg.jgpg.registries.EntityRegistries;
import com.jg.jgpg.utils.NBTUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client to server: the gun in the main hand fires. The server takes a round and shoots bulletsPerShot bullets.
 */
public record ShootMessage() implements CustomPacketPayload {
    public static final Type<ShootMessage> TYPE = new Type<>(PirateGuns.prefix("shoot"));
    /**
     * A unit codec writes nothing, so a shot needs only the payload type to arrive.
     */
    public static final StreamCodec<ByteBuf, ShootMessage> STREAM_CODEC = StreamCodec.unit(new ShootMessage());

    public static void handle(ShootMessage msg, IPayloadContext context) {
        Player player = context.player();
        ItemStack stack = player.getMainHandItem();
        // An empty gun or a non-gun item returns before any round is taken or bullet spawned.
        if (!(stack.getItem() instanceof JgGunItem gun) || NBTUtils.getBullets(stack) <= 0) return;
        // Only one round is taken however many bullets follow; a trabuco with bulletsPerShot 8
        // spends 1 round for 8 bullets.
        NBTUtils.setBullets(stack, NBTUtils.getBullets(stack) - 1);
        GunProperties properties = gun.getGunProperties();
        Vec3 eye = player.getEyePosition();
        for (int i = 0; i < properties.bulletsPerShot.get(); i++) {
            BulletEntity bullet = EntityRegistries.BULLET.get().create(player.level());
            bullet.setOwner(player);
            bullet.setPos(eye.x, eye.y, eye.z);
            bullet.setGunProperties(properties);
            // Each bullet gets its own random spread scaled by innacuracy, so pellets of one shot
            // scatter apart.
            bullet.shootFromRotation(player, player.getXRot(), player.getYRot(), 0, properties.power.get(),
                    properties.innacuracy.get().floatValue());
            player.level().addFreshEntity(bullet);
        }
    }

    @Override
    public Type<ShootMessage> type() {
        return TYPE;
    }
}
