package com.ixvitor.nationclans.premium;

import java.util.Comparator;

import net.minecraft.entity.EntityLivingBase;

/** Orders entities nearest first to a point. */
final class DistanceComparator implements Comparator<EntityLivingBase>
{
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
        return Double.compare(distance(first), distance(second));
    }

    private double distance(EntityLivingBase e)
    {
        double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
