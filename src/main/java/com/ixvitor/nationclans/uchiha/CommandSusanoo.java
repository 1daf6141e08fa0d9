/*
 * A staff command for the Susanoo. With no argument it begins the progression when none is active,
 * or reports the current stage. With "parar" it stops it, and any other input throws the usage
 * message.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.util.TextUtil;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

public final class CommandSusanoo extends CommandBase {
    public CommandSusanoo() {}
    public String func_71517_b() { return "susanoo"; }
    public String func_71518_a(ICommandSender sender) { return "/susanoo [parar]"; }
    public int func_82362_a() { return 2; }
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        // Two or more arguments, or one that is not "parar" in any case, are rejected.
        if (args.length > 1 || args.length == 1 && !"parar".equalsIgnoreCase(args[0])) throw new WrongUsageException(func_71518_a(sender));
        // A negative stage means no Susanoo is active.
        int form = SusanooProgression.current(p);
        // "parar" stops at any stage. The stage is shown from 1, so stage 0 reads as 1/5.
        if (args.length == 1) SusanooProgression.stop(p);
        else if (form < 0) SusanooProgression.begin(p, UchihaService.now(), 30000L);
        else TextUtil.msg(p, "&5Susanoo no estagio &f" + (form + 1) + "/5&5. Use &f/susanoo parar &5para desfazer.");
    }
    public List func_71516_a(ICommandSender sender, String[] args) { return args.length == 1 ? func_71530_a(args, "parar") : null; }
}
