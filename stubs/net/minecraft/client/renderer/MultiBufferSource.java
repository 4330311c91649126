// Stand-in for Minecraft 1.21.1: drawing does nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        /**
         * New no-op buffer each call, unlike Minecraft's batching.
         */
        @Override
        public VertexConsumer getBuffer(RenderType type) { return new VertexConsumer() {}; }
    }
}
