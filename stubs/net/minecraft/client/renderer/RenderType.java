// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();

    public static RenderType cutout() { return CUTOUT; }
}
