/*
 * The /uchiha staff command. "stop" ends the test through UchihaService.stop, "test" followed by a
 * tier from 1 to 3 starts UchihaService.test, and every other form throws the usage message.
 */
package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

public final class CommandUchiha extends CommandBase {

    public CommandUchiha() {}

    public String func_71517_b() { return "uchiha"; }
    public String func_71518_a(ICommandSender sender) { return "/uchiha test <1-3> | /uchiha stop"; }
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        if (args.length == 1 && "stop".equalsIgnoreCase(args[0])) { UchihaService.stop(p); return; }
        // Only exactly two arguments headed by "test" give a tier. "/uchiha test 3" gives 3, while
        // "/uchiha test 5" or "/uchiha 3" give 0 and so the usage error.
        int tier = args.length == 2 && "test".equalsIgnoreCase(args[0]) ? CommandClanTest.tier(args[1]) : 0;
        if (tier < 1) throw new WrongUsageException(func_71518_a(sender));
        UchihaService.test(p, tier);
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) return func_71530_a(args, "test", "stop");
        // Tiers are offered for the second argument only after "test".
        return args.length == 2 && "test".equalsIgnoreCase(args[0]) ? func_71530_a(args, "1", "2", "3") : null;
    }

}
