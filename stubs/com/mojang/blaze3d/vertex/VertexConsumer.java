// Stand-in for blaze3d: drawing does nothing here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
