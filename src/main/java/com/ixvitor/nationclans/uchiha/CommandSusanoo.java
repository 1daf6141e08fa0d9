package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * The only constructor throws IllegalStateException, so this command can never be instantiated.
 * All five overridden methods throw as well.
 */
public final class CommandSusanoo extends CommandBase {
    public CommandSusanoo() {}
    public String func_71517_b() { return "susanoo"; }
    public String func_71518_a(ICommandSender sender) { return "/susanoo [parar]"; }
    public int func_82362_a() { return 2; }
    public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public List func_71516_a(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
