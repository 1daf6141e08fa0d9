/*
 * Registers /clans, also reachable as /clas and /escolherclan, which anyone may run. It needs
 * permission level 0, func_71519_b always allows it, and execution only asks NetworkHandler to
 * open the clan GUI for the sending player.
 */
package com.ixvitor.nationclans.command;

import com.ixvitor.nationclans.network.NetworkHandler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandClans extends CommandBase {
    public CommandClans() {
    }

    @Override
    public String func_71517_b() {
        return "clans";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("clas", "escolherclan");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/clans";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        NetworkHandler.openGuiFor(func_71521_c(sender));
    }
}
