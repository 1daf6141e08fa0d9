/*
 * Server command poderadmin. With recarregar it reloads premium.json, drops cached permission
 * handles and runs DBCFormBridge.ensurePremiumForms. With dar or tirar it gives or removes one
 * premium form for a named player, syncs that player and messages both sender and target.
 * Non-player senders may always run it. Players pass through the sender's own check at level 2 or
 * through LuckPermsBridge with Refs.PERM_ADMIN.
 */
package com.ixvitor.nationclans.premium;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.util.TextUtil;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

/** Administrative premium command. */
public final class PremiumAdminCommand extends CommandBase {
    public PremiumAdminCommand() {}
    @Override public String func_71517_b() { return "poderadmin"; }
    @Override public int func_82362_a() { return 2; }
    @Override public boolean func_71519_b(ICommandSender sender) {
        // Console and other non-player senders pass at the first operand, so the cast in the last
        // operand is only reached for players.
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/poderadmin <dar|tirar> <jogador> <forma> | recarregar";
    }
    @Override public void func_71515_b(ICommandSender sender, String[] args) {
        // Reloading is the only one-argument form; any other single argument falls through to the
        // usage error below.
        if (args.length == 1 && "recarregar".equalsIgnoreCase(args[0])) {
            PremiumConfig.load(new java.io.File(NationClans.configDir, "premium.json"));
            PremiumPermissions.reset();
            DBCFormBridge.ensurePremiumForms();
            TextUtil.msg(sender, "&aConfiguracao premium recarregada.");
            return;
        }
        boolean give = args.length == 3 && "dar".equalsIgnoreCase(args[0]);
        // Anything other than exactly three arguments starting with dar or tirar (in any case)
        // throws the usage text; give is true only for dar.
        if (args.length != 3 || !give && !"tirar".equalsIgnoreCase(args[0])) throw new WrongUsageException(func_71518_a(sender));
        EntityPlayerMP target = func_82359_c(sender, args[1]);
        PremiumForm form = PremiumForm.find(args[2]);
        if (form == null) {
            // The hint lists the form names that the sender can type.
            TextUtil.msg(sender, "&cForma desconhecida: &f" + args[2] + " &7(rinnegan, tenseigan, kurama)");
            return;
        }
        // The one grant call both adds and removes, depending on give; sync then pushes the new
        // state to the target.
        PremiumService.grant(target, form, give);
        PremiumService.sync(target);
        TextUtil.msg(sender, (give ? "&a" + form.display + " dado a &f" : "&e" + form.display + " retirado de &f") + target.func_70005_c_() + ".");
        PremiumService.tell(target, give ? "&aVoce recebeu a forma premium &d" + form.display + "&a! Use /poder " + form.id : "&eSua forma premium " + form.display + " foi retirada.");
    }
}
