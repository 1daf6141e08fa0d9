// Stand-in for Minecraft 1.7.10 (host): colour and click/hover actions of a chat component.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public class ChatStyle {
    private EnumChatFormatting color;
    private ClickEvent click;
    private HoverEvent hover;

    public ChatStyle func_150238_a(EnumChatFormatting color) { this.color = color; return this; }

    public ChatStyle func_150241_a(ClickEvent click) { this.click = click; return this; }

    public ChatStyle func_150209_a(HoverEvent hover) { this.hover = hover; return this; }

    /**
     * Colour only; Minecraft's code also covers bold, italic and others.
     */
    String prefix() { return color == null ? "" : color.toString(); }
}
