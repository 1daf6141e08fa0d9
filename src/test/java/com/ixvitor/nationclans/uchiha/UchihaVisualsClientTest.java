/*
 * Boots a Host around the NationClans mod in a fresh temporary folder, joins two players and ticks
 * once, then checks the client-side Uchiha visuals. Most tests hand MsgUchihaState and
 * MsgClanPreview messages straight to UchihaClient.receive and ClientClanPreview.update instead of
 * sending them over a channel. Results are read from client state: the open screen, the camera
 * view mode, the sounds in WorldClient.PLAYED, the tracked states, and the vertex count that
 * host.screen gives as its last entry. Time passes only through host ticks and key presses.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.client.ClientClanCache;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The client visuals through the host: the awakening scene, eyes and auras, pruning, options. */
public class UchihaVisualsClientTest {
    /**
     * Each test gets a new root, so the world and the config file that optionsToggleAndSave reads
     * start fresh.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private Minecraft mc;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        mc = host.mc;
        host.join("Ana");
        host.join("Bruno");
        // id() looks players up in the client world, so boot ticks once after both joins.
        host.tick(1);
    }

    @After
    public void quit() {
        host.quit();
    }

    /** A state as the server sends it: effect 0 Uchiha, 1 a special, 4 + clan code a clan; target the eye family. */
    static MsgUchihaState state(int entity, int tier, boolean active, boolean animate, int effect, int family) {
        MsgUchihaState m = new MsgUchihaState(entity, tier, active, animate);
        // The constructor takes only entity, tier, active and animate, so effect and target are
        // set afterwards; the Hyuuga call below passes effect 6 (4 + 2) with eye family 4.
        m.effect = effect;
        m.target = family;
        return m;
    }

    private int id(String name) {
        // Linear search of the client world's players by name; the first match gives the entity
        // id, and a name not found throws IllegalArgumentException carrying that name.
        for (Object o : mc.field_71441_e.field_73010_i) if (((Entity) o).func_70005_c_().equals(name)) return ((Entity) o).func_145782_y();
        throw new IllegalArgumentException(name);
    }

    private int vertices() throws Exception {
        List<String> out = host.screen(null);
        // The last entry of host.screen is the frame's vertex count; the entries before it are the
        // drawn texts.
        return Integer.parseInt(out.get(out.size() - 1));
    }

    @Test
    public void sceneStartsHidesHudAndRestores() throws Exception {
        int ana = id("Ana");
        // Cleared first so the exact sound list checked after the scene holds only the scene's
        // three sounds.
        WorldClient.PLAYED.clear();
        UchihaClient.receive(state(ana, 2, true, true, 0, 1));
        assertTrue(UchihaClient.playing());
        assertTrue(mc.field_71462_r instanceof GuiUchihaScene);
        // The scene switches to view mode 2 and must restore 0 and leave the HUD shown when it
        // ends.
        assertEquals(2, mc.field_71474_y.field_74320_O);
        mc.func_147108_a(new GuiScreen()); // other screens cannot replace it
        assertTrue(mc.field_71462_r instanceof GuiUchihaScene);
        host.tick(5);
        List<String> texts = host.screen(null);
        assertTrue(texts.toString(), texts.contains("DESPERTAR UCHIHA") && texts.contains("Sharingan completo"));
        assertTrue(Integer.parseInt(texts.get(texts.size() - 1)) > 168); // Bruno's plain model draws 168
        // Ticks until DURATION / 50 have run in all, counting the 5 above, at 50 ms per client
        // tick.
        host.tick((int) (UchihaTimeline.DURATION / 50) - 5); // the scene runs on the client's ticks
        assertFalse(UchihaClient.playing());
        assertNull(mc.field_71462_r);
        assertEquals(0, mc.field_71474_y.field_74320_O);
        assertFalse(mc.field_71474_y.field_74319_N);
        assertEquals(Arrays.asList("mob.endermen.portal", "mob.wither.spawn", "random.fizz"), WorldClient.PLAYED);
        assertNotNull(UchihaClient.state(ana)); // the eyes stay after the scene
        // a key skips a new scene at once
        UchihaClient.receive(state(ana, 3, true, true, 0, 1));
        // SPACE ends the new tier 3 scene within the key press, before any further tick.
        host.key("SPACE");
        assertFalse(UchihaClient.playing());
        assertNull(mc.field_71462_r);
    }

    @Test
    public void eyesAndAuraDrawOnANearbyPlayerAndStatesEnd() throws Exception {
        // Baseline before any state exists; the end of the test compares back to it.
        int before = vertices();
        int bruno = id("Bruno");
        UchihaClient.receive(state(bruno, 3, true, false, 0, 2)); // Uchiha tier 3, Mangekyou eyes
        host.tick(1);
        int drawn = vertices();
        assertTrue(before + " -> " + drawn, drawn > before + 1000); // eyes and the dark flame sheath
        UchihaClient.receive(state(bruno, 2, true, false, 1, -1)); // the drain special adds its aura
        // Bruno's state survives the effect-1 message and reports special 2, and the count rises
        // again with the added aura.
        assertEquals(2, UchihaClient.state(bruno).special);
        assertTrue(vertices() > drawn);
        // active false removes the state outright, so the count falls back to the baseline.
        UchihaClient.receive(state(bruno, 3, false, false, 0, 0));
        assertNull(UchihaClient.state(bruno));
        assertEquals(before, vertices());
        // a Hyuuga (scene code 4 + 2) without a state keeps the normal eyes of its Byakugan family
        UchihaClient.receive(state(bruno, 0, false, false, 6, 4));
        // Only 8 vertices above the baseline, against the thousand-plus of the tier 3 eyes and
        // sheath.
        assertEquals(before + 8, vertices());
    }

    @Test
    public void staleSessionsArePruned() throws Exception {
        int bruno = id("Bruno");
        UchihaClient.receive(state(bruno, 1, true, false, 0, 1));
        // 99999 matches no entity in the client world, so only its age decides whether it stays.
        UchihaClient.receive(state(99999, 1, true, false, 0, 1)); // a player this client does not see
        host.tick(1);
        assertNotNull(UchihaClient.state(99999));
        // Both states are aged by 6000; the next tick prunes the one with no entity and keeps
        // Bruno's.
        UchihaClient.state(99999).lastSeen -= 6000L;
        UchihaClient.state(bruno).lastSeen -= 6000L;
        host.tick(1);
        assertNull(UchihaClient.state(99999));
        assertNotNull(UchihaClient.state(bruno)); // still in the world
        // Moves Bruno to 0.5, 64, 0.5 in dimension 1; once aged again, his state is pruned too.
        host.move("Bruno", 0.5, 64, 0.5, 1); // leaves the client's dimension
        UchihaClient.state(bruno).lastSeen -= 6000L;
        host.tick(1);
        assertNull(UchihaClient.state(bruno));
    }

    @Test
    public void aRunningPreviewShowsItsOwnSlotsEvenNone() throws Exception {
        host.chat("Ana", "/clan set Ana uchiha");
        host.chat("Ana", "/clan setform Ana 3");
        host.tick(1);
        assertTrue(host.screen(null).contains("AM")); // Amaterasu's slot
        // The new preview replaces the Uchiha one, so an empty slot list must clear AM rather than
        // keep the old slots.
        host.chat("Ana", "/hyuugatest 1"); // the passive Byakugan alone: no slot
        host.tick(1);
        assertFalse(host.screen(null).contains("AM"));
    }

    @Test
    public void optionsToggleAndSave() throws Exception {
        File cfg = new File(tmp.getRoot(), "config/nationclans-client.cfg");
        // Boot writes the config enabled; toggle saves at once, with no tick between.
        assertTrue(new String(Files.readAllBytes(cfg.toPath()), "UTF-8").contains("B:enabled=true"));
        UchihaClient.toggle();
        assertFalse(UchihaClient.enabled());
        assertTrue(new String(Files.readAllBytes(cfg.toPath()), "UTF-8").contains("B:enabled=false"));
        UchihaClient.receive(state(id("Ana"), 2, true, true, 0, 1));
        assertFalse(UchihaClient.playing()); // no scene while the visuals are off
        UchihaClient.toggle();
        assertTrue(UchihaClient.enabled());
    }

    @Test
    public void previewGivesTheClanFormsUpToItsTierUntilStoppedOrTheWorldChanges() throws Exception {
        int hyuuga = ClanTestService.code("hyuuga");
        ClientClanPreview.update(new MsgClanPreview(hyuuga, 3));
        assertEquals("hyuuga", ClientClanPreview.clan());
        List<ClientClanCache.Form> forms = ClientClanPreview.forms(); // the active ones, the passive Byakugan left out
        assertEquals(2, forms.size());
        assertEquals("JUUKEN", forms.get(0).abilityKey);
        assertEquals("KAITEN", forms.get(1).abilityKey);
        ClientClanPreview.update(new MsgClanPreview(hyuuga, 2));
        assertEquals(1, ClientClanPreview.forms().size());
        // Tier 0 stops the preview: clan null and an empty list rather than null.
        ClientClanPreview.update(new MsgClanPreview(hyuuga, 0));
        assertNull(ClientClanPreview.clan());
        assertTrue(ClientClanPreview.forms().isEmpty());
        ClientClanPreview.update(new MsgClanPreview(hyuuga, 3));
        // A dimension change ends a running preview after one tick.
        host.move("Ana", 0.5, 64, 0.5, 1);
        host.tick(1);
        assertNull(ClientClanPreview.clan());
    }
}
