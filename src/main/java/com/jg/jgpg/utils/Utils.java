/*
 * Small client-side helpers for playing sounds through the server, reading the local main-hand
 * stack and building immutable lists.
 */
package com.jg.jgpg.utils;

import com.jg.jgpg.common.network.Networking;
import com.jg.jgpg.common.network.PlaySoundMessage;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;

public class Utils {

    /**
     * The server plays the sound at the local player.
     */
    public static void playSoundOnServer(SoundEvent sound) {
        // Only the sound's location string travels, so the server must resolve it back to a sound.
        Networking.sendToServer(new PlaySoundMessage(sound.getLocation().toString()));
    }

    public static ItemStack handStack() {
        return Minecraft.getInstance().player.getMainHandItem();
    }

    @SafeVarargs
    public static <T> List<T> of(T... values) {
        return List.of(values);
    }
}
