// Stand-in for Minecraft 1.7.10 (host): a literal chat text.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();
    private ChatStyle style;

    public ChatComponentText(String text) { this.text = text; }

    public ChatStyle func_150256_b() {
        if (style == null) style = new ChatStyle();
        return style;
    }

    /**
     * The sibling's style does not get this component as its parent, so colours do not carry over
     * as they do in Minecraft.
     */
    public IChatComponent func_150257_a(IChatComponent sibling) { siblings.add(sibling); return this; }

    public String func_150260_c() {
        StringBuilder b = new StringBuilder(text);
        for (IChatComponent s : siblings) b.append(s.func_150260_c());
        return b.toString();
    }

    public String func_150254_d() {
        StringBuilder b = new StringBuilder();
        b.append(func_150256_b().prefix()).append(text).append(EnumChatFormatting.RESET);
        for (IChatComponent s : siblings) b.append(s.func_150254_d());
        return b.toString();
    }

    public Iterator iterator() {
        List<IChatComponent> all = new ArrayList<IChatComponent>();
        all.add(this);
        all.addAll(siblings);
        return all.iterator();
    }

    public String toString() { return func_150260_c(); }
}
