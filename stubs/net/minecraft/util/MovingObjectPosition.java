// Stand-in for Minecraft 1.7.10 (host): where a ray hit a block or an entity.
package net.minecraft.util;

public class MovingObjectPosition {
    public Vec3 field_72307_f;
}
