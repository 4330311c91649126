// Stand-in for NeoForge 21.1: the one of its events the mod listens to.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final KeyMapping keyMapping;
        private final InteractionHand hand;
        private boolean handSwing = true;

        public InteractionKeyMappingTriggered(KeyMapping keyMapping, InteractionHand hand) {
            this.keyMapping = keyMapping;
            this.hand = hand;
        }

        public boolean isAttack() { return keyMapping == Minecraft.getInstance().options.keyAttack; }

        public boolean isUseItem() { return keyMapping == Minecraft.getInstance().options.keyUse; }

        public InteractionHand getHand() { return hand; }

        /**
         * The flag is stored but nothing reads it back here; NeoForge offers shouldSwingHand, and
         * also isPickBlock.
         */
        public void setSwingHand(boolean value) { handSwing = value; }
    }
}
