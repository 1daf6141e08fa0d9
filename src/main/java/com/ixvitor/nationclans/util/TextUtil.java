/*
 * Chat text helpers that turn & colour codes into section-sign codes, strip them, and send the
 * result to an ICommandSender as a ChatComponentText, optionally with the Refs.PREFIX prefix or a
 * run-command click and hover text.
 */
package com.ixvitor.nationclans.util;

import com.ixvitor.nationclans.Refs;

import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;

public final class TextUtil {
    private static String SEC;

    private TextUtil() {
    }

    static {
        SEC = "\u00a7";
    }

    /**
     * Turns & colour codes into section-sign codes.
     */
    public static String color(String s) {
        // Null gives "". Only codes 0-9, a-f, k-o and r (either case) convert, so "&aHi" becomes
        // the section sign plus "aHi", while "&zHi" is left unchanged.
        return s == null ? "" : s.replaceAll("&([0-9a-fk-orA-FK-OR])", SEC + "$1");
    }

    /** Drops colour codes written with & or with the section sign. */
    public static String strip(String s) {
        // The (?i) flag matches codes in either case, so "&LBold" becomes "Bold".
        return s == null ? "" : s.replaceAll("(?i)[&" + SEC + "][0-9a-fk-or]", "");
    }

    public static void msg(ICommandSender sender, String message) {
        // The prefix goes through raw, so & codes inside Refs.PREFIX are translated along with the
        // message.
        raw(sender, Refs.PREFIX + message);
    }

    public static void raw(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(color(text)));
    }

    public static void clickable(ICommandSender sender, String text, String command, String hover) {
        ChatComponentText c = new ChatComponentText(color(text));
        ChatStyle style = c.func_150256_b();
        style.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        // A null hover leaves only the click event.
        if (hover != null) style.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(color(hover))));
        sender.func_145747_a(c);
    }
}
