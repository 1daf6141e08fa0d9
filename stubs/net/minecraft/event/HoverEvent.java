// Stand-in for Minecraft 1.7.10 (host): what hovering a chat component shows.
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    public enum Action { SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM }

    private final Action action;
    private final IChatComponent value;

    public HoverEvent(Action action, IChatComponent value) { this.action = action; this.value = value; }

}
