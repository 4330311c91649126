// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public class ItemModelShaper {
    private final ModelManager modelManager;

    public ItemModelShaper(ModelManager modelManager) { this.modelManager = modelManager; }

    /**
     * Reads the manager each call; Minecraft caches per item.
     */
    public BakedModel getItemModel(Item item) {
        return modelManager.getModel(ModelResourceLocation.inventory(Registry.of(Registries.ITEM).getKey(item)));
    }
}
