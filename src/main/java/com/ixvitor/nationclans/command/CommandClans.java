package com.ixvitor.nationclans.command;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandClans extends CommandBase {
    /**
     * Always throws IllegalStateException, so this class cannot be instantiated.
     */
    public CommandClans() {
        throw requiresJar();
    }
    private static IllegalStateException requiresJar() {
        return new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }


    @Override
    public String func_71517_b() {
        throw requiresJar();
    }

    /**
     * Throws rather than returning a list, not even an empty one.
     */
    @Override
    public List func_71514_a() {
        throw requiresJar();
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        throw requiresJar();
    }

    @Override
    public int func_82362_a() {
        throw requiresJar();
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        throw requiresJar();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        throw requiresJar();
    }
}
