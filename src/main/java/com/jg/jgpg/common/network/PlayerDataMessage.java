/*
 * Carries a player's model name, pose name and animation index between client and server. On the
 * server, the sender's stored data is updated, then relayed either to every player tracking the
 * sender or to one named player. On a client, the message is stored by player UUID, where
 * JgHumanoidModel reads the pose.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;
import com.jg.jgpg.client.handler.handlers.ClientEventHandler;
import com.jg.jgpg.server.CapabilitiesHandler;
import com.jg.jgpg.server.JgPlayerData;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A player's model, pose and animation index. To the server, player is the one to pass them to (the sender's own
 * UUID: every player tracking it). To a client, player is whose data it is.
 */
public record PlayerDataMessage(UUID player, String model, String pose, int animationIndex) implements CustomPacketPayload {
    public static final Type<PlayerDataMessage> TYPE = new Type<>(PirateGuns.prefix("player_data"));
    public static final StreamCodec<ByteBuf, PlayerDataMessage> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, PlayerDataMessage::player, ByteBufCodecs.STRING_UTF8, PlayerDataMessage::model,
            ByteBufCodecs.STRING_UTF8, PlayerDataMessage::pose, ByteBufCodecs.INT, PlayerDataMessage::animationIndex,
            PlayerDataMessage::new);

    public static void handle(PlayerDataMessage msg, IPayloadContext context) {
        // No ServerPlayer in the context means this is running on a client.
        if (!(context.player() instanceof ServerPlayer sender)) {
            // A later message for the same UUID replaces the earlier one.
            ClientEventHandler.client.getSyncedData().put(msg.player, msg);
            return;
        }
        // The server's copy is stored before relaying, so it is current for any later request.
        JgPlayerData data = CapabilitiesHandler.getPlayerData(sender).get();
        data.setModel(msg.model);
        data.setPose(msg.pose);
        data.setAnimationIndex(msg.animationIndex);
        // The outgoing message always names the sender, turning the target UUID into the owner
        // UUID that clients key on.
        PlayerDataMessage out = new PlayerDataMessage(sender.getUUID(), msg.model, msg.pose, msg.animationIndex);
        // The sender's own UUID as target means a broadcast to its trackers, a list that leaves
        // out the sender itself.
        if (msg.player.equals(sender.getUUID())) {
            PacketDistributor.sendToPlayersTrackingEntity(sender, out);
        } else if (sender.level().getPlayerByUUID(msg.player) instanceof ServerPlayer tracker) {
            Networking.sendToPlayerClient(out, tracker);
        }
    }

    @Override
    public Type<PlayerDataMessage> type() {
        return TYPE;
    }
}
