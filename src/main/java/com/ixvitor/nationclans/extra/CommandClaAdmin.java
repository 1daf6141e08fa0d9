package com.ixvitor.nationclans.extra;

import java.util.HashMap;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.Refs;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Loading this class always fails. The static initializer throws, so the first reference raises
 * ExceptionInInitializerError and every later one raises NoClassDefFoundError. Registering it as a
 * command stops at class load, before any member below runs.
 */
public final class CommandClaAdmin extends CommandBase {
    /**
     * Never assigned, because the initializer throws before any field can be set.
     */
    private static String[] SUBS;
    private static Map<UUID, int[]> ZONE_POS2;
    static {
        SUBS = new String[] { "editor", "recarregar", "ver", "set", "resetar", "reverter", "guerra", "zona", "help" };
        ZONE_POS2 = new HashMap<UUID, int[]>();
    }
    public CommandClaAdmin() {}
    public String func_71517_b() { return "claadmin"; }
    public String func_71518_a(ICommandSender sender) { return "/claadmin help"; }
    public int func_82362_a() { return 2; }
    public boolean func_71519_b(ICommandSender sender) {
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }
    public List func_71514_a() { return null; }
    public void func_71515_b(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * The private helpers throw the same exception and never return. No caller can rely on a
     * player from target, a number from parse or a string from join.
     */
    private static void help(EntityPlayerMP p) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static EntityPlayerMP target(EntityPlayerMP sender, String nome) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void ver(EntityPlayerMP p, String nome) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void setClan(EntityPlayerMP p, String nome, String clan) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void setTier(EntityPlayerMP p, String nome, int tier) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void reset(EntityPlayerMP p, String nome) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void revert(EntityPlayerMP p) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void war(EntityPlayerMP p, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void zone(EntityPlayerMP p, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static int parse(String s, int d){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static String join(String[] args, int start){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public List func_71516_a(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
