package com.ixvitor.nationclans.extra;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * Unlike CommandClaAdmin, this class has no static initializer, so it loads. The failure comes at
 * construction instead, because the constructor always throws.
 */
public final class CommandClaCentral extends CommandBase {
    public CommandClaCentral() {}
    public String func_71517_b() { return "clacentral"; }
    public String func_71518_a(ICommandSender sender) { return "/clacentral [acao]"; }
    public int func_82362_a() { return 0; }
    public boolean func_71519_b(ICommandSender sender) { return true; }
    public List func_71514_a() { return Arrays.asList("central", "clancentral"); }
    public void func_71515_b(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public List func_71516_a(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
