// Stand-in for Minecraft 1.21.1: named by MutableDataComponentHolder only.
package net.minecraft.core.component;

public final class DataComponentPatch {}
