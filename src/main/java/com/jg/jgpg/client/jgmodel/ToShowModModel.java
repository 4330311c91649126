package com.jg.jgpg.client.jgmodel;

import net.minecraft.client.resources.model.BakedModel;
import net.neoforged.neoforge.client.model.BakedModelWrapper;

/**
 * The baked item model of a weapon, wrapped by the weapon's JgModel.
 */
public class ToShowModModel extends BakedModelWrapper<BakedModel> {

    public ToShowModModel(BakedModel origin) {
        super(origin);
    }
}
