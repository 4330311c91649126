// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Ignores the layer, unlike Minecraft, which bakes it.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(); }
    }
}
