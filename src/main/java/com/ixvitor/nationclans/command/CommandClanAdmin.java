package com.ixvitor.nationclans.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandClanAdmin extends CommandBase {
    /**
     * The constructor always throws, so no method below can be reached through a normally built
     * object.
     */
    public CommandClanAdmin() {
        throw requiresJar();
    }
    /**
     * Same message as the other command classes. Keep the texts in step when editing.
     */
    private static IllegalStateException requiresJar() {
        return new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }


    @Override
    public String func_71517_b() {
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
