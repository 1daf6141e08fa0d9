// Stand-in for Forge 1.7.10 (host): fired after the world is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.renderer.RenderGlobal;

public class RenderWorldLastEvent extends Event {
    public final float partialTicks;

    public RenderWorldLastEvent(RenderGlobal context, float partialTicks) { this.partialTicks = partialTicks; }
}
