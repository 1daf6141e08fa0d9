// Stand-in for Minecraft 1.7.10 (host): finds a command by name or alias, checks permission, runs it
// and answers its errors the way the vanilla command manager does.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Registers commands under their names and aliases, then runs or completes chat lines by looking
 * up the first word, checking permission and reporting failures in red.
 */
public class CommandHandler implements ICommandManager {
    private static final Logger LOG = Logger.getLogger("Minecraft");
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        List aliases = command.func_71514_a();
        if (aliases != null) for (Object a : aliases) if (!commands.containsKey(a)) commands.put((String) a, command);
        return command;
    }

    public Map func_71555_a() { return commands; }

    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        String name = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commands.get(name);
        if (command == null) {
            error(sender, "Unknown command. Try /help for a list of commands");
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            error(sender, "You do not have permission to use this command.");
            return 0;
        }
        // Unlike Forge, this stub posts no CommandEvent before running and expands no @ selectors,
        // so the command gets its arguments as typed.
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (WrongUsageException e) {
            error(sender, "Usage: " + e.getMessage());
        } catch (CommandException e) {
            error(sender, e.getMessage());
        } catch (Throwable t) {
            error(sender, "An unknown error occurred while attempting to perform this command");
            LOG.log(Level.SEVERE, "Couldn't process command: '" + line + "'", t);
        }
        return 0;
    }

    private static void error(ICommandSender sender, String text) {
        ChatComponentText c = new ChatComponentText(text);
        c.func_150256_b().func_150238_a(EnumChatFormatting.RED);
        sender.func_145747_a(c);
    }

    public List func_71558_b(ICommandSender sender, String partial) {
        if (partial.startsWith("/")) partial = partial.substring(1);
        String[] parts = partial.split(" ", -1);
        List<String> out = new ArrayList<String>();
        if (parts.length == 1) {
            for (Map.Entry<String, ICommand> e : commands.entrySet())
                if (CommandBase.func_71523_a(parts[0], e.getKey()) && e.getValue().func_71519_b(sender)) out.add(e.getKey());
            java.util.Collections.sort(out);
            return out;
        }
        ICommand command = commands.get(parts[0]);
        if (command == null || !command.func_71519_b(sender)) return null;
        return command.func_71516_a(sender, Arrays.copyOfRange(parts, 1, parts.length));
    }
}
