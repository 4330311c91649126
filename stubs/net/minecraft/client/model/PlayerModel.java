// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * Ignores slim; Minecraft's narrows the arms.
     */
    public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
