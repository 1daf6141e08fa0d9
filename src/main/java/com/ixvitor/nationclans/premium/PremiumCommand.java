package com.ixvitor.nationclans.premium;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/** Player premium command. */
public final class PremiumCommand extends CommandBase {
    /**
     * Construction throws, so registering this command fails when the instance is created.
     */
    public PremiumCommand() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public String func_71517_b() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * Every override below throws for any sender, including null, and none returns a value.
     */
    @Override public List func_71514_a() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public int func_82362_a() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public boolean func_71519_b(ICommandSender sender) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public String func_71518_a(ICommandSender sender) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @Override public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * Throws for any value, including null or non-numeric text.
     */
    private int slot(String value) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * Tab completion throws as well, even when the args array is empty.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
