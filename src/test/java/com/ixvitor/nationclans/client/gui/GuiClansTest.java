/*
 * Drives the clan screen on one shared host and player. Before each test the screen is closed,
 * allow_change is turned off and the clan is cleared. The helpers read GuiClans' private layout
 * fields by reflection after a draw, because the screen records its clickable rectangles while
 * drawing. A rectangle on the virtual canvas becomes a real click by multiplying by uiScale.
 * Joining needs two clicks on the same card within a time window, and rebinding keys and admin
 * actions are checked in the server's PlayerDataStore.
 */
package com.ixvitor.nationclans.client.gui;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.client.ClientAbilityHandler;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

import host.Frame;
import host.Host;

/** The clan screen opened by the commands and driven by clicks and keys, as the local player sees it. */
public class GuiClansTest {
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();
    static Host host;
    static EntityPlayerMP ana;

    @BeforeClass public static void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
    }

    @AfterClass public static void stop() { host.quit(); }

    /** Ana without a clan, the screen closed, change not allowed. */
    @Before public void reset() {
        host.mc.func_147108_a(null);
        // The server config is set directly, so a player who is already in a clan cannot switch
        // unless a test turns it back on.
        ClanConfig.allowChange = false;
        clan("", 1);
    }

    static void clan(String id, int tier) {
        PlayerClanData d = PlayerDataStore.get(ana.func_110124_au());
        d.clanId = id;
        d.tier = tier;
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(ana);
        host.pump();
    }

    static GuiClans gui() { return (GuiClans) host.mc.field_71462_r; }

    static Object field(String name) throws Exception {
        Field f = GuiClans.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(gui());
    }

    static int num(String name) throws Exception { return (Integer) field(name); }

    /** Draws a frame (the screen records its clickable places) and returns the texts drawn. */
    static List<String> draw() throws Exception { return host.screen(null); }

    /** Clicks the middle of a rectangle {x, y, w, h} of the screen's virtual canvas. */
    static void tap(int[] r) throws Exception {
        // The centre is computed on the canvas and then scaled: a rectangle at x=100, w=40 with
        // s=0.5 is clicked at (100+20)*0.5 = 60.
        float s = (Float) field("uiScale");
        host.click((int) ((r[0] + r[2] / 2) * s), (int) ((r[1] + r[3] / 2) * s));
    }

    /** The i-th navigation button. */
    static void nav(int i) throws Exception {
        draw();
        // The navigation buttons are 96×18 and stacked 21 apart, starting 8 in from the frame and
        // 8 below the header. With i=2 the button's top is at fy+headerH+50.
        tap(new int[] { num("fx") + 8, num("fy") + num("headerH") + 8 + i * 21, 96, 18 });
    }

    @SuppressWarnings("unchecked")
    static int[] rect(String list, int i) throws Exception {
        // Drawing first makes the list match the current view before it is indexed.
        draw();
        return ((List<int[]>) field(list)).get(i);
    }

    @Test public void twoClicksOnACardJoinAndTheProfileShowsIt() throws Exception {
        ana.field_71135_a.chat("/clans");
        host.pump();
        List<String> texts = draw();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Uchiha ✦", "Hyuuga ◎", "Uzumaki ✺", "T3 Hakkeshou Kaiten")));
        assertFalse(gui().func_73868_f());
        tap(rect("cardRects", 1));
        // The first click only arms a confirmation, so the clan is still empty. The second click
        // on the same card, plus a tick for the server, joins hyuuga.
        assertTrue(draw().contains("Confirmar"));
        assertEquals("", PlayerDataStore.get(ana.func_110124_au()).clanId);
        tap(rect("cardRects", 1));
        host.tick(1);
        assertEquals("hyuuga", PlayerDataStore.get(ana.func_110124_au()).clanId);
        nav(1);
        texts = draw();
        assertTrue(texts.toString(), texts.contains("Hyuuga") && texts.contains("Tier 1 - Byakugan") && texts.contains("Proxima forma"));
    }

    @Test public void theConfirmNeedsTheSameCardWithinTheWindowAndAFreeChoice() throws Exception {
        host.mc.func_147108_a(new GuiClans());
        tap(rect("cardRects", 0));
        // Clicking another card restarts the pending choice, so the third click arms card 0 again
        // instead of confirming it.
        tap(rect("cardRects", 2));
        tap(rect("cardRects", 0));
        assertEquals("", PlayerDataStore.get(ana.func_110124_au()).clanId);
        Field at = GuiClans.class.getDeclaredField("pendingAt");
        at.setAccessible(true);
        // Moving pendingAt 4500 ms back lets the window lapse, so the next click arms again and
        // only the click after it joins.
        at.setLong(gui(), System.currentTimeMillis() - 4500);
        tap(rect("cardRects", 0));
        assertEquals("", PlayerDataStore.get(ana.func_110124_au()).clanId);
        tap(rect("cardRects", 0));
        host.tick(1);
        assertEquals("uchiha", PlayerDataStore.get(ana.func_110124_au()).clanId);
        // a clan member cannot change while allow_change is off
        tap(rect("cardRects", 2));
        tap(rect("cardRects", 2));
        host.tick(1);
        assertEquals("uchiha", PlayerDataStore.get(ana.func_110124_au()).clanId);
        assertTrue(draw().contains("Troca desativada"));
    }

    @Test public void eachViewOpensFromTheNavigationWithThePlayersFigures() throws Exception {
        clan("uchiha", 2);
        host.mc.func_147108_a(new GuiClans());
        // Each pair holds texts expected in navigation views 2 to 7. A fresh tier-2 player has 0
        // kills toward the tier-3 NPC threshold.
        String[][] views = { { "T2 Sharingan Completo [ATUAL]", "Pronta (30s)" }, { "Tier 3", "Proximo" }, { "NPCs derrotados", "0/" + ClanConfig.t3Npc },
                { "Poder", "1." }, { "Membros", "de 1 no total" }, { "Trocar habilidade", "Z" } };
        for (int i = 0; i < views.length; i++) {
            nav(i + 2);
            List<String> texts = draw();
            assertTrue(texts.toString(), texts.contains(views[i][0]) && texts.contains(views[i][1]));
        }
        // A screen built directly, not through /clanadmin, shows no Admin entry.
        assertFalse(draw().contains("Admin"));
        // the help overlay, then Esc closes it before the screen
        tap(new int[] { num("closeX") - 60, num("closeY"), 16, 16 });
        assertTrue(draw().contains("Ajuda: CONFIGURACOES"));
        host.key("ESCAPE");
        assertFalse(draw().contains("Ajuda: CONFIGURACOES"));
        host.key("ESCAPE");
        assertNull(host.mc.field_71462_r);
    }

    @Test public void aKeyIsReboundAndSavedOnTheServer() throws Exception {
        host.mc.func_147108_a(new GuiClans());
        // View 7 is the key settings, and row 2 captures the form key. Typing g binds KEY_G on the
        // client, and after a tick the server stores "G".
        nav(7);
        tap(rect("rowRects", 2));
        assertTrue(draw().contains("> ? <"));
        host.type("g");
        host.tick(1);
        assertEquals(Keyboard.KEY_G, ClientAbilityHandler.KEY_FORM.func_151463_i());
        assertEquals("G", PlayerDataStore.get(ana.func_110124_au()).keyForm);
        assertTrue(draw().contains("Salva: G"));
        // Esc while capturing leaves the key unbound and the screen open
        tap(rect("rowRects", 2));
        host.key("ESCAPE");
        host.tick(1);
        // Escape during capture unbinds the key (code 0) and stores "". The binding is reset to N
        // afterwards because KEY_FORM is static and later tests would see it.
        assertEquals(0, ClientAbilityHandler.KEY_FORM.func_151463_i());
        assertEquals("", PlayerDataStore.get(ana.func_110124_au()).keyForm);
        assertNotNull(host.mc.field_71462_r);
        ClientAbilityHandler.KEY_FORM.func_151462_b(Keyboard.KEY_N);
    }

    @Test public void theAdminViewIsOnlyForStaffAndRunsStaffCommands() throws Exception {
        ana.field_71135_a.chat("/clanadmin");
        host.pump();
        assertTrue(draw().containsAll(java.util.Arrays.asList("Admin", "Listar clas", "Recarregar extras")));
        // The row at index 14 sets the clan to uzumaki, and row 4 raises the tier to 2, both
        // through staff commands.
        tap(rect("rowRects", 12 + 2));
        assertEquals("uzumaki", PlayerDataStore.get(ana.func_110124_au()).clanId);
        tap(rect("rowRects", 4));
        assertEquals(2, PlayerDataStore.get(ana.func_110124_au()).tier);
        host.mc.func_147108_a(null);
        // With staff level 0, /clanadmin opens nothing. The finally block restores level 4 even if
        // the assertion fails, since the player is shared.
        host.server.func_71203_ab().setOp("Ana", 0);
        try {
            ana.field_71135_a.chat("/clanadmin");
            host.pump();
            assertNull(host.mc.field_71462_r);
        } finally {
            host.server.func_71203_ab().setOp("Ana", 4);
        }
    }

    @Test public void theCanvasScalesIntoTheScreen() throws Exception {
        // With GUI scale 1 the canvas maps 1:1. With auto scale it shrinks by 240/350 ≈ 0.686, so
        // a 350-high canvas fits a 240-high screen.
        for (int guiScale : new int[] { 0, 1 }) {
            host.mc.field_71474_y.field_74335_Z = guiScale;
            host.mc.func_147108_a(new GuiClans());
            float s = (Float) field("uiScale");
            int vw = num("vw"), vh = num("vh"), w = gui().field_146294_l;
            assertTrue(vw >= 540 && vh >= 350 && Math.abs(vw * s - w) < 1 && Math.abs(vh * s - gui().field_146295_m) < 1);
            assertEquals(guiScale == 1 ? 1F : 240F / 350, s, 0.001);
            // the frame's bottom-right corner mark lands where the scale puts it
            draw();
            // A point 3 units in from the frame's bottom-right corner is multiplied by s into
            // screen coordinates, then by display width over screen width into image pixels. Both
            // axes use the same ratio because GUI scaling is uniform.
            int px = (int) ((num("fx") + num("fw") - 3) * s * host.mc.field_71443_c / w), py = (int) ((num("fy") + num("fh") - 3) * s * host.mc.field_71443_c / w);
            BufferedImage img = Frame.image();
            assertEquals(ClanPalette.forClan("").accent, img.getRGB(px, py));
            tap(new int[] { num("closeX"), num("closeY"), num("closeW"), num("closeH") });
            assertNull(host.mc.field_71462_r);
        }
        // Restoring auto scale keeps the setting from leaking into later tests.
        host.mc.field_71474_y.field_74335_Z = 0;
    }

    @Test public void headingsSurviveAMissingTexture() throws Exception {
        // The texture is pointed at an absent file and the cached bounds are cleared so they are
        // worked out again. The heading then falls back to the bracketed text. Both are restored
        // in finally for the other tests.
        ResourceLocation old = MenuHeadings.TEXTURE;
        Field bounds = MenuHeadings.class.getDeclaredField("bounds");
        bounds.setAccessible(true);
        try {
            MenuHeadings.TEXTURE = new ResourceLocation("nationclans", "textures/gui/menu/none.png");
            bounds.set(null, null);
            Frame.begin(854, 480);
            MenuHeadings.draw(0, 0, 100, 12, 1);
            assertEquals("[PERFIL]", Frame.texts().toString());
        } finally {
            MenuHeadings.TEXTURE = old;
            bounds.set(null, null);
        }
    }
}
