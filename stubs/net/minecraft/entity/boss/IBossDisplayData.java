// Stand-in for Minecraft 1.7.10 (host): the mark of a boss (wither, ender dragon, modded bosses).
package net.minecraft.entity.boss;

public interface IBossDisplayData {}
