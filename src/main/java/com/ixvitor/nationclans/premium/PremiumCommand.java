/*
 * Player command poder, with the alias poderes. With no arguments it opens the premium menu, and
 * status or normal go straight to PremiumService. A form id alone toggles that form, and a form id
 * plus 1-3 uses that skill slot. Only players can run it, and PremiumService.use receives the
 * 0-based slot that slot() returns.
 */
package com.ixvitor.nationclans.premium;

import com.ixvitor.nationclans.network.NetworkHandler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

/** Player premium command. */
public final class PremiumCommand extends CommandBase {
    public PremiumCommand() {}
    @Override public String func_71517_b() { return "poder"; }
    @Override public List func_71514_a() { return Arrays.asList("poderes"); }
    @Override public int func_82362_a() { return 0; }
    @Override public boolean func_71519_b(ICommandSender sender) { return true; }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/poder [status|normal|<forma> [1-3]]";
    }
    @Override public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        // status and normal are matched before any form lookup takes place.
        if (args.length == 0) { NetworkHandler.openPremiumGuiFor(p); return; }
        if (args.length == 1 && "status".equalsIgnoreCase(args[0])) { PremiumService.status(p); return; }
        if (args.length == 1 && "normal".equalsIgnoreCase(args[0])) { PremiumService.normal(p); return; }
        PremiumForm form = PremiumForm.find(args[0]);
        // An unknown form, more than two arguments or a bad slot all give the usage error; /poder
        // kurama 4 fails because slot returns -1, while /poder kurama 2 uses slot 1.
        if (form == null || args.length > 2 || args.length == 2 && slot(args[1]) < 0) throw new WrongUsageException(func_71518_a(sender));
        if (args.length == 1) PremiumService.toggle(p, form);
        else PremiumService.use(p, form, slot(args[1]));
    }
    /**
     * The 0-based skill slot of a 1-3 argument; -1 for anything else.
     */
    private int slot(String value) {
        try {
            // The value is trimmed, so " 2 " works: "2" gives 1, while "0" gives -1 and "4" gives
            // 3, and both of those are rejected.
            int slot = Integer.parseInt(value.trim()) - 1;
            return slot >= 0 && slot <= 2 ? slot : -1;
        } catch (RuntimeException e) {
            // A non-number throws NumberFormatException, which is a RuntimeException, so it maps
            // to -1 here.
            return -1;
        }
    }
    /**
     * First argument: the form ids, then normal and status; after a form, the slots 1-3.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 2 && PremiumForm.find(args[0]) != null) return func_71530_a(args, "1", "2", "3");
        // Past the first argument, only a valid form followed by the slot position gets
        // suggestions; everything else gets null.
        if (args.length != 1) return null;
        // The array holds every form plus two words. Form ids sit at their ordinal index, which
        // leaves the last two slots free for normal and status.
        String[] options = new String[PremiumForm.values().length + 2];
        for (PremiumForm form : PremiumForm.values()) options[form.ordinal()] = form.id;
        options[options.length - 2] = "normal";
        options[options.length - 1] = "status";
        return func_71530_a(args, options);
    }
}
