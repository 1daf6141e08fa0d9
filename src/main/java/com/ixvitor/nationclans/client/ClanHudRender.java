package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.extra.ClanHud;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public final class ClanHudRender {
    public ClanHudRender() {}
    @SubscribeEvent
    public void render(RenderGameOverlayEvent.Post e) {
        // TODO(#9)
    }
    private static void drawBoard(Minecraft mc, ClanHud.Data h, long now) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private static void drawTitle(Minecraft mc) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    @SubscribeEvent
    public void chat(ClientChatReceivedEvent e) {
        // TODO(#9)
    }
    private static int parse(String v){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
