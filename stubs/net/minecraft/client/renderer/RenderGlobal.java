// Stand-in for Minecraft 1.7.10 (host): the world renderer handed to RenderWorldLastEvent.
package net.minecraft.client.renderer;

public class RenderGlobal {}
