package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.GuiClans;
import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.common.CommonProxy;
import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.security.ClientSecurityHandler;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;
import com.ixvitor.nationclans.uchiha.MsgUchihaState;
import com.ixvitor.nationclans.uchiha.UchihaClient;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

/**
 * Each network hook arrives on the network thread and schedules its work on the client thread: a
 * client/*Task, or for openClansGui() a Runnable. registerHandlers registers the client handlers at init.
 */
public class ClientProxy extends CommonProxy {
    public ClientProxy() {
    }

    private static void schedule(Runnable task) {
        Minecraft.func_71410_x().func_152344_a(task);
    }

    /**
     * Registers the ability keys and handler, the Uchiha client, the clan HUD and the security handler.
     */
    @Override
    public void registerHandlers() {
        ClientAbilityHandler.register();
        UchihaClient.register();
        MinecraftForge.EVENT_BUS.register(new ClanHudRender());
        FMLCommonHandler.instance().bus().register(new ClientSecurityHandler());
    }
    @Override
    public void uchihaState(MsgUchihaState message) {
        schedule(new UchihaStateTask(message));
    }
    @Override
    public void castResult(MsgCastResult message) {
        schedule(new CastResultTask(message));
    }

    @Override
    public void goukakyuu(MsgGoukakyuu message) {
        schedule(new GoukakyuuTask(message));
    }

    @Override
    public void abilityVfx(MsgAbilityVfx message) {
        schedule(new AbilityVfxTask(message));
    }

    @Override
    public void clanPreview(MsgClanPreview message) {
        schedule(new ClanPreviewTask(message));
    }


    /**
     * The second parameter is the MsgClanExtras mode (0 hub, 1 hub refresh, 2 editor, 3 feedback).
     */
    @Override
    public void clanExtras(String json, int mode) {
        schedule(new ClanExtrasTask(json, mode));
    }
    @Override
    public void clanHud(String json) {
        schedule(new ClanHudTask(json));
    }
    @Override
    public void clanTitle(String title, String subtitle, int ms) {
        schedule(new ClanTitleTask(title, subtitle, ms));
    }

    @Override
    public void premiumState(MsgPremiumState message) {
        schedule(new PremiumStateTask(message));
    }
    @Override
    public void handleSyncClans(String json) {
        schedule(new SyncClansTask(json));
    }

    /** The premium menu: the clan screen opened on its special forms panel. */
    @Override
    public void openClansGui() {
        schedule(new Runnable() {
            public void run() {
                Minecraft mc = Minecraft.func_71410_x();
                GuiClans gui = mc.field_71462_r instanceof GuiClans ? (GuiClans) mc.field_71462_r : new GuiClans();
                if (gui != mc.field_71462_r) mc.func_147108_a(gui);
                gui.openSpecialForms();
            }
        });
    }

    /**
     * Opens the clan screen (on the staff view when admin) unless it is already open.
     */
    @Override
    public void openClansGui(boolean admin) {
        schedule(new OpenClansGuiTask(admin));
    }
}
