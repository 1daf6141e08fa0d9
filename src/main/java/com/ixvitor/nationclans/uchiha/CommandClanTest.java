/*
 * A staff command built once per clan name, with usage /<clan>test. Exactly one argument "stop"
 * ends the preview, a tier from 1 to 3 starts ClanTestService.start for that clan, and anything
 * else throws the usage message.
 */
package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandClanTest extends CommandBase {
    private String clan;

    public CommandClanTest(String clan) { this.clan = clan; }

    public String func_71517_b() { return clan + "test"; }
    public String func_71518_a(ICommandSender sender) { return "/" + clan + "test <1-3|stop>"; }
    public int func_82362_a() { return 2; }
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        if (args.length == 1 && "stop".equalsIgnoreCase(args[0])) { ClanTestService.stop(p); return; }
        // Any argument count other than one yields tier 0 and so the usage error.
        int tier = args.length == 1 ? tier(args[0]) : 0;
        if (tier < 1) throw new WrongUsageException(func_71518_a(sender));
        ClanTestService.start(p, clan, tier);
    }

    /** A tier 1-3 typed by the staff, 0 when it is anything else. */
    static int tier(String text) {
        try {
            int t = Integer.parseInt(text);
            return t >= 1 && t <= 3 ? t : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Completes only the first argument.
     */
    public List func_71516_a(ICommandSender sender, String[] args) { return args.length == 1 ? func_71530_a(args, "1", "2", "3", "stop") : null; }
}
