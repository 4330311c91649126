// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(Vec3 v) { return new Vec3(x + v.x, y + v.y, z + v.z); }

    public Vec3 subtract(Vec3 v) { return new Vec3(x - v.x, y - v.y, z - v.z); }

    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vec3 normalize() { double l = length(); return l < 1e-4 ? ZERO : scale(1 / l); }

    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }

    public double distanceTo(Vec3 v) { return subtract(v).length(); }
}
