package com.ixvitor.nationclans.extra;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * Unlike CommandClaAdmin, this class has no static initializer, so it loads. The failure comes at
 * construction instead, because the constructor always throws.
 */
public final class CommandClaCentral extends CommandBase {
    public CommandClaCentral() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * Each method throws the same IllegalStateException. None yields a name, usage text,
     * permission level, alias list or tab completion.
     */
    public String func_71517_b() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public String func_71518_a(ICommandSender sender) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public int func_82362_a() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public boolean func_71519_b(ICommandSender sender) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public List func_71514_a() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public void func_71515_b(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public List func_71516_a(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
