package com.ixvitor.nationclans.premium;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/** Player premium command. */
public final class PremiumCommand extends CommandBase {
    public PremiumCommand() {}
    @Override public String func_71517_b() { return "poder"; }
    @Override public List func_71514_a() { return Arrays.asList("poderes"); }
    @Override public int func_82362_a() { return 0; }
    @Override public boolean func_71519_b(ICommandSender sender) { return true; }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/poder [status|normal|<forma> [1-3]]";
    }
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
