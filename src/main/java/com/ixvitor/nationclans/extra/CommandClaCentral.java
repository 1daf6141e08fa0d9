/*
 * Implements /clacentral, which any sender may use; it hands everything to ClanExtras.action. No
 * arguments means the action abrir, the first word is the action and the remaining words are
 * rejoined as one string. Tab completion offers the action words, then per action its follow-up
 * words or the clan, upgrade and shop ids from ClanManager and ExtraConfig.DATA.
 */
package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * /clacentral: opens the extras hub; /clacentral <action> [args] runs one of its actions.
 */
public final class CommandClaCentral extends CommandBase {
    public CommandClaCentral() {
    }
    public String func_71517_b() {
        return "clacentral";
    }
    public String func_71518_a(ICommandSender sender) {
        return "/clacentral [acao]";
    }
    public int func_82362_a() {
        return 0;
    }
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }
    public List func_71514_a() {
        return Arrays.asList("central", "clancentral");
    }
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        // With one argument or none, rest is empty; /clacentral loja item_a 2 gives action loja
        // and rest "item_a 2".
        String rest = args.length < 2 ? "" : String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        ClanExtras.action(p, args.length == 0 ? "abrir" : args[0], rest);
    }
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) return func_71530_a(args, "guerra", "hud", "despertar", "melhoria", "loja", "prestigio", "trocar");
        // Only the completion lists are lower-case here; the action word itself reaches
        // ClanExtras.action as typed.
        String action = args[0].toLowerCase();
        List<String> ids = new ArrayList<String>();
        if (args.length == 2 && action.equals("guerra")) return func_71530_a(args, "entrar", "sair");
        if (args.length == 2 && action.equals("prestigio")) return func_71530_a(args, "confirmar");
        // trocar completes a clan id at the second word and confirmar at the third.
        if (args.length == 2 && action.equals("trocar")) for (Clan c : ClanManager.all()) ids.add(c.id);
        if (args.length == 2 && action.equals("melhoria")) for (ExtraConfig.Upgrade u : ExtraConfig.DATA.maestria.melhorias) ids.add(u.id);
        if (args.length == 2 && action.equals("loja")) for (ExtraConfig.ShopItem i : ExtraConfig.DATA.loja) ids.add(i.id);
        if (args.length == 3 && action.equals("trocar")) ids.add("confirmar");
        return func_71531_a(args, ids);
    }
}
