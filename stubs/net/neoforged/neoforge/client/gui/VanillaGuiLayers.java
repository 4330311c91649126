// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public class VanillaGuiLayers {
    /**
     * Only the crosshair is listed; NeoForge names every vanilla layer.
     */
    public static final ResourceLocation CROSSHAIR = ResourceLocation.parse("crosshair");
}
