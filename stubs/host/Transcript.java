// Host stand-in: what the players of the start receive (chat, action bars, titles), colour codes
// stripped, each line after the player's name; printed and kept for tests.
package host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumChatFormatting;

public final class Transcript {
    private static final List<String> LINES = new ArrayList<String>();
    public static PrintStream out = System.out;

    private Transcript() {}

    public static synchronized void line(String who, String text) {
        String s = who + " > " + EnumChatFormatting.func_110646_a(text);
        LINES.add(s);
        if (out != null) out.println(s);
    }

    public static synchronized List<String> lines() { return new ArrayList<String>(LINES); }

    public static synchronized void clear() { LINES.clear(); }
}
