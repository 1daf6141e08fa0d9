/*
 * Registers /clanadmin, which opens the admin GUI for the sender through NetworkHandler. Unlike
 * /clan, the staff rule sits in func_71519_b, so non-staff players are refused before execution.
 * Any non-player sender passes, and a player passes with permission level 2 for this command or
 * the LuckPerms admin node.
 */
package com.ixvitor.nationclans.command;

import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.network.NetworkHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandClanAdmin extends CommandBase {
    public CommandClanAdmin() {
    }

    @Override
    public String func_71517_b() {
        return "clanadmin";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/clanadmin";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        NetworkHandler.openAdminGuiFor(func_71521_c(sender));
    }
}
