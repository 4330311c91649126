// Stand-in for Minecraft 1.21.1: the baked models, as the bake left them.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
    public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missing = new BakedModel() {};

    public BakedModel getModel(ModelResourceLocation location) { return models.getOrDefault(location, missing); }

    public BakedModel getMissingModel() { return missing; }
}
