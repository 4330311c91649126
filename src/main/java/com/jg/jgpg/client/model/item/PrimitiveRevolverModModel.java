/*
 * Passes the primitive revolver's baked model to ToShowModModel unchanged, adding no behavior of
 * its own.
 */
package com.jg.jgpg.client.model.item;

import com.jg.jgpg.client.jgmodel.ToShowModModel;

import net.minecraft.client.resources.model.BakedModel;

public class PrimitiveRevolverModModel extends ToShowModModel {

    public PrimitiveRevolverModModel(BakedModel origin) {
        super(origin);
    }
}
