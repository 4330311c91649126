package com.jg.jgpg.client.jgmodel.itemmodel;

/**
 * A named part of a first-person model: its default transform, and the offset the animator writes on top of it.
 */
public class JgModelPart {
    private final String name;
    private final Transform dtransform = new Transform();
    private final Transform transform = new Transform();

    public JgModelPart(String name, float x, float y, float z, float rx, float ry, float rz) {
        this.name = name;
        dtransform.set(x, y, z, rx, ry, rz);
    }

    public String getName() {
        return name;
    }

    public Transform getDtransform() {
        return dtransform;
    }

    public Transform getTransform() {
        return transform;
    }

    public static class Transform {
        public final float[] pos = new float[3];
        public final float[] rot = new float[3];

        public void set(float x, float y, float z, float rx, float ry, float rz) {
            pos[0] = x; pos[1] = y; pos[2] = z;
            rot[0] = rx; rot[1] = ry; rot[2] = rz;
        }
    }
}
