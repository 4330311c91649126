// Stand-in for Minecraft 1.21.1: named by registry keys only.
package net.minecraft.world.damagesource;

public final class DamageType {}
