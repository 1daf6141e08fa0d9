package com.ixvitor.nationclans.premium;

import net.minecraft.entity.player.EntityPlayerMP;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.Refs;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/** Administrative premium command. */
public final class PremiumAdminCommand extends CommandBase {
    public PremiumAdminCommand() {}
    @Override public String func_71517_b() { return "poderadmin"; }
    @Override public int func_82362_a() { return 2; }
    @Override public boolean func_71519_b(ICommandSender sender) {
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/poderadmin <dar|tirar> <jogador> <forma> | recarregar";
    }
    @Override public void func_71515_b(ICommandSender sender, String[] args) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
