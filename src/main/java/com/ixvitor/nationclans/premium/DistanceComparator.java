/*
 * Compares living entities by their func_70092_e value from a fixed point, smaller first, so
 * sorting a list with it puts the closest entity at index zero.
 */
package com.ixvitor.nationclans.premium;

import java.util.Comparator;

import net.minecraft.entity.EntityLivingBase;

/**
 * Orders entities nearest first to a point.
 */
final class DistanceComparator implements Comparator<EntityLivingBase>
{
    /**
     * The reference point, set once in the constructor and read on every comparison.
     */
    double x;
    double y;
    double z;

    DistanceComparator(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int compare(EntityLivingBase first, EntityLivingBase second)
    {
        return Double.compare(first.func_70092_e(x, y, z), second.func_70092_e(x, y, z));
    }
}
