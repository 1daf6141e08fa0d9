package com.ixvitor.nationclans.command;

import java.util.Locale;
import com.ixvitor.nationclans.util.TextUtil;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.clans.Clan;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandClan extends CommandBase {
    public CommandClan() {}

    @Override
    public String func_71517_b() { return "clan"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/clan <help|list|req|set|setform|clear|test|reward|tune|reload>";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public boolean func_71519_b(ICommandSender sender) { return true; }

    /**
     * Every CommandBase override here throws IllegalStateException, so a caller using the base
     * type gets the exception and never a result.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (!isStaff(sender)) {
            TextUtil.msg(sender, "&cApenas a staff pode usar /clan. Use /clans para escolher seu cla.");
            return;
        }
        String sub = args.length == 0 ? "help" : args[0].toLowerCase(Locale.ROOT);
        if ("list".equals(sub)) list(sender);
        else if ("req".equals(sub)) req(sender, args);
        else if ("set".equals(sub)) set(sender, args);
        else if ("setform".equals(sub)) setform(sender, args);
        else if ("clear".equals(sub)) clear(sender, args);
        else if ("test".equals(sub)) test(sender, args);
        else if ("reward".equals(sub)) reward(sender, args);
        else if ("tune".equals(sub)) tune(sender, args);
        else if ("reload".equals(sub)) reload(sender);
        else help(sender);
    }

    private void help(ICommandSender sender) {
        TextUtil.msg(sender, "&eComandos da staff:");
        TextUtil.raw(sender, "&6/clan list &7- clas e quantidade de membros");
        TextUtil.raw(sender, "&6/clan req [jogador] &7- requisitos do tier 2 e 3");
        TextUtil.raw(sender, "&6/clan set <jogador> <cla> &7- coloca o jogador num cla");
        TextUtil.raw(sender, "&6/clan setform <jogador> <tier> &7- define o tier (1-3)");
        TextUtil.raw(sender, "&6/clan clear <jogador> &7- tira o jogador do cla");
        TextUtil.raw(sender, "&6/clan test <jogador> <dificuldade> <quantidade> [segundos] &7- raids de teste");
        TextUtil.raw(sender, "&6/clan reward <jogador> &7- buff de recompensa");
        TextUtil.raw(sender, "&6/clan tune <chave> <valor> &7- ajusta o clans.json");
        TextUtil.raw(sender, "&6/clan reload &7- recarrega o clans.json");
    }

    private void req(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void tune(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void reward(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void list(ICommandSender sender) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void set(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void setform(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void clear(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void test(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Throws for every elapsedTicks value, including zero and negative ones.
     */
    private String testTime(int elapsedTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void reload(ICommandSender sender) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private boolean isStaff(ICommandSender sender) {
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }

    private EntityPlayerMP findPlayer(ICommandSender sender, String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private Clan findClan(ICommandSender sender, String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
