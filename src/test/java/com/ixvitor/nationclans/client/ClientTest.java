/*
 * Checks the client side against a real server host, built once per class with one joined player
 * shared by every test. Each test first sets the player's clan and tier on the server through the
 * clan helper, which saves the data, sends the sync and pumps it to the client. It then acts
 * through keys, packets or titles and draws the screen to an image, checking the texts drawn. The
 * tests share the host, so each one sets the clan it needs instead of relying on what an earlier
 * test left.
 */
package com.ixvitor.nationclans.client;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ClanSocial;
import com.ixvitor.nationclans.network.MsgClanHud;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The client side as the local player sees it: the synced cache, the ability HUD, the keys, the clan HUD. */
public class ClientTest {
    /**
     * A class-level folder holds the host's run directory and every screenshot the tests save.
     */
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();
    private static Host host;
    /**
     * Not final: the relog test replaces it with the entity created when the player rejoins.
     */
    private static EntityPlayerMP ana;

    @BeforeClass public static void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
    }

    @AfterClass public static void stop() { host.quit(); }

    /** Puts Ana in a clan on the server and syncs her, as the clan commands do. */
    private void clan(String id, int tier) {
        PlayerClanData d = PlayerDataStore.get(ana.func_110124_au());
        d.clanId = id;
        d.tier = tier;
        // The data is saved before syncing. The pump delivers the packet, so the client cache is
        // current when the helper returns.
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(ana);
        host.pump();
    }

    private List<String> screen(String name) throws Exception {
        return host.screen(new java.io.File(tmp.getRoot(), name));
    }

    @Test public void joinSyncsTheCache() {
        // Three clans arrive on join, with uchiha first, and the thresholds match the server's
        // ClanConfig.
        assertEquals(3, ClientClanCache.entries().size());
        assertEquals("uchiha", ClientClanCache.entries().get(0).id);
        assertEquals(ClanConfig.t2Npc, ClientClanCache.t2Npc);
        clan("hyuuga", 2);
        assertEquals("hyuuga", ClientClanCache.current);
        assertEquals(2, ClientClanCache.currentTier);
        // The count is 1 because the shared test player is the only member.
        assertEquals(Integer.valueOf(1), ClientClanCache.counts.get("hyuuga"));
    }

    @Test public void abilityHudShowsSlotsActionBarAndSkillTitle() throws Exception {
        clan("hyuuga", 3);
        NetworkHandler.actionBar(ana, "&cKi insuficiente");
        host.pump();
        ClientAbilityHandler.showConfirmedSkillTitle("Kaiten", 2);
        List<String> texts = screen("hud.png");
        // Juuken and Kaiten have no icon, so their slots show a code
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1", "JU", "2", "KA", "Ki insuficiente", "Kaiten")));
        // At tier 1 the JU slot is gone, so the HUD slots follow the current tier.
        clan("hyuuga", 1);
        assertFalse(screen("none.png").contains("JU"));
    }

    @Test public void runningCooldownsShowAgainAfterARelog() throws Exception {
        clan("hyuuga", 2);
        // The cooldown starts on the server before the player leaves. Seeing "30" again three
        // ticks after the rejoin shows it was sent back at login.
        Cooldowns.start(ana.func_110124_au(), "JUUKEN", 30);
        host.leave("Ana");
        ana = host.join("Ana");
        host.tick(3);
        assertTrue(screen("relog.png").contains("30"));
        // Clearing the cooldown and pumping keep it from showing up in other tests.
        Cooldowns.clear(ana.func_110124_au());
        host.pump();
    }

    @Test public void keysCycleAndChargeUntilFullOrReleased() throws Exception {
        clan("uchiha", 3);
        host.key("key.nationclans.cycle");
        // One press of the cycle key moves the selection to slot 1 and plays the button sound.
        assertEquals(1, ClientAbilityHandler.selectedSlot());
        assertTrue(host.mc.func_147118_V().played().contains("gui.button.press"));
        // Amaterasu charges 30 ticks while the key is held; letting go early cancels it
        host.key("key.nationclans.use", true);
        host.tick(10);
        // 10 of Amaterasu's 30 charge ticks is 10/30, shown as 33%.
        assertTrue(screen("charge.png").contains("Amaterasu 33%"));
        host.key("key.nationclans.use", false);
        host.tick(1);
        assertFalse(screen("cancel.png").toString().contains("Amaterasu 3"));
        assertTrue(host.mc.func_147118_V().played().contains("random.fizz"));
        assertFalse(host.mc.func_147118_V().played().contains("random.levelup"));
        host.key("key.nationclans.use", true);
        host.tick(30);
        host.key("key.nationclans.use", false);
        // Holding for the full 30 ticks completes the charge, so the release fires with the
        // level-up sound and no percentage stays on screen.
        assertTrue(host.mc.func_147118_V().played().contains("random.levelup"));
        assertFalse(screen("fired.png").toString().contains("%"));
    }

    @Test public void clanHudSidebarAndTitle() throws Exception {
        // The HUD packet goes straight to the player. Each board entry "clan|a|b|kills" is drawn
        // as "Clan a/b kills kills", and the & colour codes are gone from the drawn texts.
        NetworkHandler.CHANNEL.sendTo(new MsgClanHud("{'clan':'uchiha','tier':3,'war':'&c&lGUERRA &fvivo',"
                + "'board':['uchiha|2|3|4','hyuuga|0|2|1'],'fightLeft':300000,'score':'&fuchiha 2','lines':['&7linha extra']}"), ana);
        ClanSocial.title(ana, "&6&lVITORIA!", "&cUchiha &fvenceu a guerra", 5000);
        host.pump();
        List<String> texts = screen("war.png");
        // fightLeft is 300000 ms, five minutes, and the sidebar is expected to read 4:59 by the
        // time it is drawn.
        for (String t : new String[] { "Uchiha - Tier 3", "GUERRA vivo", "Uchiha 2/3 4 kills", "Hyuuga 0/2 1 kills", "Tempo: 4:59",
                "uchiha 2", "linha extra", "VITORIA!", "Uchiha venceu a guerra" })
            assertTrue(t + " in " + texts, texts.contains(t));
        // a screen hides the sidebar, the title stays
        host.mc.func_147108_a(new GuiScreen());
        texts = screen("screen.png");
        assertFalse(texts.contains("linha extra"));
    }
}
