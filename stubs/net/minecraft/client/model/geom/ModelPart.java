// Stand-in for Minecraft 1.21.1: a pose and named children, no cubes.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final Map<String, ModelPart> children = new HashMap<>();

    public ModelPart getChild(String name) { return children.computeIfAbsent(name, n -> new ModelPart()); }
}
