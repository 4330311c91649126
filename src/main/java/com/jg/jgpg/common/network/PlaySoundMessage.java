/*
 * Payload naming a sound by its resource location string. The server plays it at the sender's
 * position on the players channel, at full volume and normal pitch.
 */
package com.jg.jgpg.common.network;

import com.jg.jgpg.PirateGuns;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client to server: the server plays the sound at the player, so that the players around hear it.
 */
public record PlaySoundMessage(String sound) implements CustomPacketPayload {
    public static final Type<PlaySoundMessage> TYPE = new Type<>(PirateGuns.prefix("play_sound"));
    public static final StreamCodec<ByteBuf, PlaySoundMessage> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.STRING_UTF8, PlaySoundMessage::sound, PlaySoundMessage::new);

    public static void handle(PlaySoundMessage msg, IPayloadContext context) {
        Player player = context.player();
        // A null player excludes nobody, so the sender hears the sound from the server along with
        // nearby players.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvent.createVariableRangeEvent(ResourceLocation.parse(msg.sound)), SoundSource.PLAYERS, 1f, 1f);
    }

    @Override
    public Type<PlaySoundMessage> type() {
        return TYPE;
    }
}
