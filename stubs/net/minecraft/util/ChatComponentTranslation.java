// Stand-in for Minecraft 1.7.10 (host): a chat text from a translation key ("chat.type.text" is
// "<%s> %s"; other keys show as the key) with its arguments.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentText {
    public ChatComponentTranslation(String key, Object... args) { super(format(key, args)); }

    private static String format(String key, Object[] args) {
        String pattern = "chat.type.text".equals(key) ? "<%s> %s" : key;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            plain[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150254_d() : String.valueOf(args[i]);
        try {
            return String.format(pattern, plain);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
}
