// Stand-in for Forge 1.7.10 (host): a mouse event in the game (no screen open).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import org.lwjgl.input.Mouse;

@Cancelable
public class MouseEvent extends Event {
    public final int dwheel = Mouse.getEventDWheel();
}
