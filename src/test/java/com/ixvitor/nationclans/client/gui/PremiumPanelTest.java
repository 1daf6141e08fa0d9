/*
 * Drives the clan screen's premium forms panel end to end through a test host: the server sends
 * the open-menu message to Ana, then the client screen is drawn and clicked at virtual points.
 * Click targets come from the panel's own private layout fields, read by reflection, so they
 * follow the panel's x, y, listWidth and actionY rather than fixed pixels. A click counts as sent
 * when the host transcript grows. The test sets PremiumClientState by hand, so that state is reset
 * at the end of the test and again before the shared host quits.
 */
package com.ixvitor.nationclans.client.gui;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.client.PremiumClientState;
import com.ixvitor.nationclans.network.MsgOpenPremiumMenu;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** The special forms panel of the clan screen, opened as the premium menu message opens it. */
public class PremiumPanelTest {
    /**
     * A class rule gives one folder for the whole class, matching the static host and player that
     * every test shares.
     */
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();
    static Host host;
    static EntityPlayerMP ana;

    @BeforeClass public static void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
    }

    @AfterClass public static void stop() {
        // Clears the owned, active and selected values the test wrote, so they do not carry into
        // other test classes in the same run.
        PremiumClientState.reset();
        host.quit();
    }

    static Field panelField(String name) throws Exception {
        Field f = PremiumPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Looks up the panel of whatever screen is open now. If that screen is not a GuiClans, the
     * reflective get throws.
     */
    static Object panel() throws Exception {
        Field p = GuiClans.class.getDeclaredField("premiumPanel");
        p.setAccessible(true);
        return p.get(host.mc.field_71462_r);
    }

    /**
     * Fetches the panel again on each call, so the value always belongs to the screen instance
     * that is open right now.
     */
    static int panel(String name) throws Exception { return panelField(name).getInt(panel()); }

    /** Draws a frame, then clicks the virtual point (x, y) of the clan screen. */
    static void tap(int x, int y) throws Exception {
        host.screen(null);
        // Reads the scale only after the frame is drawn. Example: with a scale of 1.5, the virtual
        // point (100, 40) is clicked at (150, 60), with fractions cut off.
        Field s = GuiClans.class.getDeclaredField("uiScale");
        s.setAccessible(true);
        float scale = s.getFloat(host.mc.field_71462_r);
        host.click((int) (x * scale), (int) (y * scale));
    }

    /**
     * The action button sits 20 to the right of the list's right edge and 9 below the top of the
     * action row.
     */
    static void activate() throws Exception { tap(panel("x") + panel("listWidth") + 20, panel("actionY") + 9); }

    @Test public void formsShowNotOwnedAndSwitchOnlyThroughTheConfirm() throws Exception {
        NetworkHandler.CHANNEL.sendTo(new MsgOpenPremiumMenu(), ana);
        host.pump();
        List<String> texts = host.screen(null);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("FORMAS ESPECIAIS", "Rinnegan", "Nao adquirida", "1. Shinra Tensei")));
        // With no form owned, pressing the action opens no confirm dialog and the clan screen
        // stays up.
        activate();
        assertTrue(host.mc.field_71462_r instanceof GuiClans);
        // Clicks the list row 46 below the panel top, which selects another form; its first skill
        // line then shows.
        tap(panel("x") + 10, panel("y") + 46 + 10);
        assertTrue(host.screen(null).contains("1. Corte Lunar"));
        // the client state of an owner (set here by the test): the dialog asks first, No sends nothing
        PremiumClientState.owned = 2;
        activate();
        assertTrue(host.mc.field_71462_r instanceof GuiYesNo);
        assertTrue(host.screen(null).contains("Ativar Tenseigan?"));
        // Records the transcript length so the test can prove that choosing No sends nothing.
        int said = Transcript.lines().size();
        host.click(293, 146);
        assertTrue(host.mc.field_71462_r instanceof GuiClans);
        assertEquals(said, Transcript.lines().size());
        // the global cooldown holds the next action
        assertTrue(host.screen(null).contains("Recarga global: 2s"));
        activate();
        assertTrue(host.mc.field_71462_r instanceof GuiClans);
        // Zeroing the panel's own lastAction timer clears the global cooldown, so the next press
        // reaches the dialog.
        panelField("lastAction").setLong(panel(), 0);
        activate();
        // Chooses the other button of the dialog, which sends the activation and returns to the
        // clan screen.
        host.click(133, 146);
        assertTrue(host.mc.field_71462_r instanceof GuiClans);
        assertTrue(Transcript.lines().size() > said);
        // a skill fires only while its form is the one on
        said = Transcript.lines().size();
        panelField("lastAction").setLong(panel(), 0);
        // The skill button sits 8 + 86 + 40 to the right of the list edge. While the form is not
        // the active one, a press sends nothing.
        tap(panel("x") + panel("listWidth") + 8 + 86 + 40, panel("actionY") + 9);
        assertEquals(said, Transcript.lines().size());
        // Setting active to 2 and selected to 1 makes the shown form the one that is on, so the
        // same click now sends.
        PremiumClientState.active = 2;
        PremiumClientState.selected = 1;
        tap(panel("x") + panel("listWidth") + 8 + 86 + 40, panel("actionY") + 9);
        assertTrue(Transcript.lines().size() > said);
        PremiumClientState.reset();
    }
}
