/*
 * Tests the extras editor in a fresh host per test. Each test joins the player, opens the editor
 * with the admin command and draws it once. The tests drive it with named keys, typed text and
 * clicks on buttons found by their label. It reuses GuiClanCentralTest's static host and helpers
 * (join, say, serve, draw) through a static import, so boot assigns that shared field. Changes
 * stay unsaved until Salvar, which is checked by reloading the config from the server.
 */
package com.ixvitor.nationclans.client.gui;

import static com.ixvitor.nationclans.client.gui.GuiClanCentralTest.*;
import static org.junit.Assert.*;

import com.ixvitor.nationclans.extra.ExtraConfig;

import host.Host;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The extras editor opened by /claadmin editor. */
public class GuiClanEditorTest {
    /**
     * A new folder per test gives each one a fresh world and config files.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before public void boot() throws Exception {
        host = new Host(tmp.getRoot(), "com.ixvitor.nationclans.NationClans");
        join();
        say("/claadmin editor");
        assertTrue(host.mc.field_71462_r instanceof GuiClanEditor);
        draw();
    }

    @After public void quit() { host.quit(); }

    private static void keys(String... names) {
        for (String k : names) host.key(k);
    }

    /** Clicks the editor's button with that label. */
    private static void button(String label) throws Exception {
        // GuiScreen keeps its buttons in this list. The loop walks a copy, so a click that changes
        // the screen's buttons does not disturb the iteration, and it clicks the button's centre.
        Field f = GuiScreen.class.getDeclaredField("field_146292_n");
        f.setAccessible(true);
        for (Object o : new ArrayList<Object>((List<?>) f.get(host.mc.field_71462_r))) {
            GuiButton b = (GuiButton) o;
            if (b.field_146126_j.equals(label)) {
                host.click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
                serve();
                return;
            }
        }
        fail("no button " + label);
    }

    @Test public void valueTypedSavedAndKeptAfterReload() throws Exception {
        // Two DOWNs and RETURN enter a section, and eight more DOWNs reach the Xp base field. The
        // BACK presses erase the field's text before 150 is typed.
        keys("DOWN", "DOWN", "RETURN");
        keys("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN");
        assertTrue(draw().contains("Xp base"));
        keys("BACK", "BACK", "BACK");
        host.type("150");
        keys("RETURN");
        // RETURN changes only the editor's copy and marks it unsaved. Salvar writes it, and the
        // reload shows 150 came from the saved file.
        assertTrue(draw().contains("alteracoes nao salvas"));
        button("Salvar");
        assertTrue(draw().contains("Config salva e aplicada."));
        say("/claadmin recarregar");
        assertEquals(150, ExtraConfig.DATA.maestria.xp_base);
    }

    @Test public void numbersTakeADecimalComma() throws Exception {
        // A comma is the decimal mark, and a dot before it groups thousands, so " 1.000,5 " trims
        // to 1000.5. A lone dot is read as a decimal mark. Words and NaN give null.
        assertEquals(0.25, GuiClanEditor.parseNumber("0,25"), 1e-9);
        assertEquals(1000.5, GuiClanEditor.parseNumber(" 1.000,5 "), 1e-9);
        assertEquals(1.5, GuiClanEditor.parseNumber("1.5"), 1e-9);
        assertNull(GuiClanEditor.parseNumber("dez"));
        assertNull(GuiClanEditor.parseNumber("NaN"));
        keys("DOWN", "DOWN", "RETURN");
        keys("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN");
        keys("BACK", "BACK", "BACK");
        host.type("dez");
        keys("RETURN");
        String s = draw();
        // A rejected number shows an error and leaves nothing unsaved.
        assertTrue(s, s.contains("Numero invalido: dez") && !s.contains("nao salvas"));
    }

    /** List entries copied from the last one get free ids; removal and leaving unsaved both ask first. */
    @Test public void templateIdsAndConfirmedRemoval() throws Exception {
        keys("DOWN", "DOWN", "DOWN", "RETURN", "DOWN", "DOWN", "DOWN", "RETURN");
        assertTrue(draw().contains("extras > Missoes > Diarias"));
        // Two copies of the last entry are added and the last one is removed. Saving leaves 8, so
        // the list started with 7; the kept copy at index 7 got the free id diaria_raid_2.
        button("Adicionar item");
        button("Adicionar item");
        button("Remover");
        assertTrue(draw().contains("#9 Invasor"));
        button("Confirmar?");
        assertTrue(draw().contains("Removido: #9 Invasor"));
        // With unsaved changes, ESCAPE asks to discard instead of closing the screen.
        keys("ESCAPE", "ESCAPE", "ESCAPE");
        assertTrue(host.mc.field_71462_r instanceof GuiClanEditor);
        assertTrue(draw().contains("Descartar?"));
        button("Salvar");
        List<ExtraConfig.MissionDef> daily = ExtraConfig.DATA.missoes.diarias;
        assertEquals(8, daily.size());
        assertEquals("diaria_raid_2", daily.get(7).id);
        button("Fechar");
        assertNull(host.mc.field_71462_r);
    }
}
