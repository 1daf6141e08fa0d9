package com.ixvitor.nationclans.command;

import com.ixvitor.nationclans.clans.Clan;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandClan extends CommandBase {
    /**
     * Construction always fails, so no instance of this command can exist to be registered.
     */
    public CommandClan() {
        throw requiresJar();
    }
    /**
     * Returned rather than thrown so each caller writes throw itself. That lets methods with a
     * return type compile without a return statement.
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

    /**
     * Every CommandBase override here throws IllegalStateException, so a caller using the base
     * type gets the exception and never a result.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void help(ICommandSender sender) {
        throw requiresJar();
    }

    private void req(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void tune(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void reward(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void list(ICommandSender sender) {
        throw requiresJar();
    }

    private void set(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void setform(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void clear(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    private void test(ICommandSender sender, String[] args) {
        throw requiresJar();
    }

    /**
     * Throws for every elapsedTicks value, including zero and negative ones.
     */
    private String testTime(int elapsedTicks) {
        throw requiresJar();
    }

    private void reload(ICommandSender sender) {
        throw requiresJar();
    }

    private boolean isStaff(ICommandSender sender) {
        throw requiresJar();
    }

    private EntityPlayerMP findPlayer(ICommandSender sender, String name) {
        throw requiresJar();
    }

    private Clan findClan(ICommandSender sender, String name) {
        throw requiresJar();
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        throw requiresJar();
    }
}
