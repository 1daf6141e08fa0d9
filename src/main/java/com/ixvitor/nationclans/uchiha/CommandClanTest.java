package com.ixvitor.nationclans.uchiha;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * The constructor throws, so no CommandClanTest instance can exist to be registered or run. The
 * overridden command methods throw too.
 */
public class CommandClanTest extends CommandBase {
    /**
     * This field is never assigned, because the constructor throws before it could be.
     */
    private String clan;

    public CommandClanTest(String clan) { this.clan = clan; }

    public String func_71517_b() { return clan + "test"; }
    public String func_71518_a(ICommandSender sender) { return "/" + clan + "test <1-3|stop>"; }
    public int func_82362_a() { return 2; }
    public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public List func_71516_a(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
