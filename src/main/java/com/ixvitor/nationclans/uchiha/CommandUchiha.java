package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * The only constructor throws IllegalStateException, so no instance can be registered. Every
 * overridden method also throws when called.
 */
public final class CommandUchiha extends CommandBase {

    public CommandUchiha() {}

    public String func_71517_b() { return "uchiha"; }
    public String func_71518_a(ICommandSender sender) { return "/uchiha test <1-3> | /uchiha stop"; }
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

}
