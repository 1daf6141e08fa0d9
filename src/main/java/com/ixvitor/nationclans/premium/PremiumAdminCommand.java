package com.ixvitor.nationclans.premium;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/** Administrative premium command. */
public final class PremiumAdminCommand extends CommandBase {
    /**
     * Construction throws, so registering this command fails when the instance is created.
     */
    public PremiumAdminCommand() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * These CommandBase overrides all throw for any sender and arguments, including an empty args
     * array.
     */
    @Override public String func_71517_b() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public int func_82362_a() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public boolean func_71519_b(ICommandSender sender) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public String func_71518_a(ICommandSender sender) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
