package com.ixvitor.nationclans.client.gui;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.extra.ExtraData;

import host.Frame;
import host.Host;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.GL11;

/** The /clacentral hub as the local player (Ana, staff) sees and clicks it. */
public class GuiClanCentralTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static Host host;

    @Before public void boot() throws Exception {
        host = new Host(tmp.getRoot(), "com.ixvitor.nationclans.NationClans");
        join();
        say("/claadmin set clan Ana uchiha");
        skipScene();
    }

    /** A tier that rises plays the awakening scene, which no other screen replaces: a key skips it. */
    static void skipScene() {
        if (host.mc.field_71462_r != null) host.key("SPACE");
    }

    /** Ana joins, past the delayed form revert of a login (it needs the DBC bridge). */
    static void join() {
        host.join("Ana");
        for (int i = 0; i < 41; i++) host.server.tick();
    }

    @After public void quit() { host.quit(); }

    /** A chat command, then server ticks for the actions the screens queue, until all is delivered. */
    static void say(String line) {
        host.chat("Ana", line);
        serve();
    }

    static void serve() {
        for (int i = 0; i < 2; i++) {
            host.server.tick();
            host.pump();
        }
    }

    /** Draws the open screen into the host frame (saved beside the test run) and returns its texts. */
    static String draw() throws Exception {
        GuiScreen s = host.mc.field_71462_r;
        Frame.begin(host.mc.field_71443_c, host.mc.field_71440_d);
        GL11.beginFrame(new ScaledResolution(host.mc, host.mc.field_71443_c, host.mc.field_71440_d).func_78325_e());
        s.func_73863_a(0, 0, 0F);
        Frame.save(new File(host.runDir, s.getClass().getSimpleName() + ".png"));
        return String.join("\n", Frame.texts());
    }

    /** Clicks the centre of the hub's hit box of that id as drawn. */
    @SuppressWarnings("unchecked")
    static void hit(int id) throws Exception {
        draw();
        Field f = GuiClanCentral.class.getDeclaredField("hits");
        f.setAccessible(true);
        for (int[] h : (List<int[]>) f.get(host.mc.field_71462_r))
            if (h[4] == id) {
                host.click(h[0] + h[2] / 2, h[1] + h[3] / 2);
                serve();
                return;
            }
        fail("nothing to click with id " + id);
    }

    @Test public void hubShowsFiguresAndTabsReachTheServer() throws Exception {
        ExtraData.get(host.player("Ana").func_110124_au()).fichas = 7;
        say("/clacentral");
        assertTrue(host.mc.field_71462_r instanceof GuiClanCentral);
        String hub = draw();
        assertTrue(hub, hub.contains("Uchiha tier 1") && hub.contains("7 Fichas") && hub.contains("Requisitos"));
        hit(103);
        assertTrue(draw().contains("Pergaminho de Treino"));
        hit(300);
        String shop = draw();
        assertTrue(shop, shop.contains("Fichas insuficientes: voce tem 7"));
        assertEquals(7, ExtraData.get(host.player("Ana").func_110124_au()).fichas);

        host.move("Ana", -10, 60, -10, null);
        say("/claadmin guerra arena pos1");
        host.move("Ana", 10, 80, 10, null);
        say("/claadmin guerra arena pos2");
        say("/claadmin guerra spawn uchiha");
        say("/claadmin guerra spawn hyuuga");
        say("/claadmin guerra abrir");
        hit(102);
        hit(302);
        assertTrue(draw().contains("Inscricoes abertas"));
        hit(300);
        String war = draw();
        assertTrue(war, war.contains("inscrito") && war.contains("Sair da guerra") && war.contains("1 inscritos"));
    }

    @Test public void everyTabDrawsAndAdminOnlyForStaff() throws Exception {
        say("/clacentral");
        int[][] groups = { { 0, 1, 7 }, { 2, 3, 5 }, { 4, 8, 9 }, { 6, 10, 11, 12 } };
        for (int g = 0; g < groups.length; g++) {
            hit(100 + g);
            for (int t : groups[g]) hit(t);
        }
        assertTrue(draw().contains("Ferramentas da staff"));
        hit(400);
        assertTrue(host.mc.field_71462_r instanceof GuiClanEditor);
        host.server.func_71203_ab().setOp("Ana", 0);
        say("/clacentral");
        hit(103);
        String more = draw();
        assertTrue(more, more.contains("Stats") && !more.contains("Admin"));
    }

    /** Prestige asks the server twice: the second click within the window carries the token, a late one does not. */
    @Test public void confirmWindow() throws Exception {
        say("/claadmin set tier Ana 3");
        skipScene();
        say("/clacentral");
        hit(100);
        hit(7);
        hit(300);
        assertTrue(draw().contains("Confirme o prestigio 1"));
        hit(300);
        assertTrue(draw().contains("nao tem economia"));
        hit(300);
        Field at = GuiClanCentral.class.getDeclaredField("confirmAt");
        at.setAccessible(true);
        at.setLong(host.mc.field_71462_r, at.getLong(host.mc.field_71462_r) - GuiClanCentral.CONFIRM_MS);
        hit(300);
        String late = draw();
        assertTrue(late, late.contains("Confirme o prestigio 1") && !late.contains("economia"));
    }
}
