// Stand-in for Minecraft 1.7.10 (host): base of the mod's commands, with the vanilla helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Base for commands: permission level 4 by default, player lookup and last-argument tab
 * completion.
 */
public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    public List func_71514_a() { return null; }

    public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }

    public List func_71516_a(ICommandSender sender, String[] args) { return null; }

    public int compareTo(Object other) { return func_71517_b().compareTo(((ICommand) other).func_71517_b()); }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        EntityPlayerMP p = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (p == null) throw new PlayerNotFoundException();
        return p;
    }

    public static boolean func_71523_a(String prefix, String candidate) { return candidate.regionMatches(true, 0, prefix, 0, prefix.length()); }

    public static List func_71530_a(String[] args, String... options) {
        List<String> out = new ArrayList<String>();
        String last = args[args.length - 1];
        for (String o : options) if (func_71523_a(last, o)) out.add(o);
        return out;
    }

    public static List func_71531_a(String[] args, Iterable options) {
        List<String> out = new ArrayList<String>();
        String last = args[args.length - 1];
        for (Object o : options) if (func_71523_a(last, o.toString())) out.add(o.toString());
        return out;
    }
}
