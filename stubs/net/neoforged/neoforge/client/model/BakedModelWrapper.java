// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.resources.model.BakedModel;

/**
 * Nothing forwards to originalModel here, unlike NeoForge, whose wrapper delegates each BakedModel
 * call.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }
}
