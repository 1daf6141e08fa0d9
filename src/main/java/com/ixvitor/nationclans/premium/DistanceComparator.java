package com.ixvitor.nationclans.premium;

import java.util.Comparator;

import net.minecraft.entity.EntityLivingBase;

/**
 * The comparator's only constructor always throws, so compare never runs on an instance and
 * nothing is sorted by it.
 */
final class DistanceComparator implements Comparator<EntityLivingBase>
{
    double x;
    double y;
    double z;

    DistanceComparator(double x, double y, double z)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public int compare(EntityLivingBase first, EntityLivingBase second)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
