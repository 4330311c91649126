// Stand-in for NeoForge 21.1: the one user's connection. Payloads are
// encoded by their stream codec when sent and decoded and handled on the receiving side's next tick.
package net.neoforged.neoforge.network.registration;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    public static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();
    public static final Deque<Runnable> TO_SERVER = new ArrayDeque<>();
    public static final Deque<Runnable> TO_CLIENT = new ArrayDeque<>();
    /** Payloads sent to players whose client is not this one. */
    public static final List<String> TO_OTHERS = new ArrayList<>();
    public static ServerPlayer serverPlayer;
    public static Player clientPlayer;

    public record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(Deque<Runnable> queue, CustomPacketPayload payload, Player receiver) {
        Entry entry = PAYLOADS.get(payload.type().id());
        if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        ((StreamCodec) entry.codec()).encode(buf, payload);
        queue.add(() -> ((IPayloadHandler) entry.handler()).handle(((StreamCodec) entry.codec()).decode(buf), () -> receiver));
    }

    /** Runs what was queued before this call; what the handlers send waits for the next tick. */
    public static void deliver(Deque<Runnable> queue) {
        for (int n = queue.size(); n > 0; n--) queue.poll().run();
    }
}
