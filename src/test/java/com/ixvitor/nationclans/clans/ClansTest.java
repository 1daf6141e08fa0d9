/*
 * Runs the clan flow through the Host with two joined players, the first of them staff: /clans and
 * /clanadmin opening the screen, MsgChoose joining a clan, NPC and boss kills raising counters and
 * the tier, the NationClansAPI calls, and MsgSetKey. A wrapped listener records each sent message
 * with the receiving player's name, so last and sync read one player's newest message of a type. A
 * client message must be pumped and then needs a server tick before its effect shows.
 */
package com.ixvitor.nationclans.clans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.integration.NationClansAPI;
import com.ixvitor.nationclans.network.MsgChoose;
import com.ixvitor.nationclans.network.MsgOpenGui;
import com.ixvitor.nationclans.network.MsgSetKey;
import com.ixvitor.nationclans.network.MsgSyncClans;
import com.ixvitor.nationclans.network.NetworkHandler;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** Clans from the start: /clans and the choice, /clanadmin, kills and evolution, the API, key settings. */
public class ClansTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    /**
     * Pairs of receiving player name and message, in sending order.
     */
    private final List<Object[]> sent = new ArrayList<Object[]>();

    public static class Boss extends EntityLiving implements IBossDisplayData {
        public Boss(World world) { super(world); }
    }

    /** Shaped like a CustomNPC: the boss mark on every NPC, the boss bar setting in display. */
    public static class CustomNpc extends Boss {
        /**
         * The showBossBar value decides for a CustomNpc: 0 counts as an NPC kill and 1 as a boss
         * kill, while a plain Boss counts as a boss.
         */
        public final Display display = new Display();
        public CustomNpc(World world) { super(world); }
    }

    public static class Display { public byte showBossBar; }

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        // Records the receiver's name and the message, then calls the previous listener so its
        // work still happens.
        SimpleNetworkWrapper.LISTENER = (to, message) -> {
            sent.add(new Object[] { to.func_70005_c_(), message });
            shown.sent(to, message);
        };
        host.join("Ana");
        host.join("Bruno");
        // Clearing after both joins lets lastLine see only replies made during the test.
        Transcript.clear();
    }

    @After
    public void quit() { host.quit(); }

    @SuppressWarnings("unchecked")
    private <T extends IMessage> T last(String who, Class<T> type) {
        T found = null;
        // A forward scan that keeps overwriting, so the newest match for that player is returned,
        // or null if none.
        for (Object[] s : sent) if (s[0].equals(who) && type.isInstance(s[1])) found = (T) s[1];
        return found;
    }

    /**
     * Parses that player's latest MsgSyncClans JSON, and throws if no sync was sent.
     */
    private JsonObject sync(String who) { return new JsonParser().parse(last(who, MsgSyncClans.class).json).getAsJsonObject(); }

    private PlayerClanData data(String who) { return PlayerDataStore.get(host.player(who).func_110124_au()); }

    private String lastLine() { List<String> l = Transcript.lines(); return l.get(l.size() - 1); }

    /** The local client (Ana) sends a message to the server; its handler's work runs on the next server tick. */
    private void fromClient(IMessage message) {
        NetworkHandler.CHANNEL.sendToServer(message);
        host.pump();
        host.tick(1);
    }

    @Test
    public void clansOpensScreenAndChoiceJoinsOnce() {
        host.chat("Ana", "/clans");
        assertFalse(last("Ana", MsgOpenGui.class).admin);
        assertEquals("uchiha", sync("Ana").getAsJsonArray("clans").get(0).getAsJsonObject().get("id").getAsString());
        NetworkHandler.CHANNEL.sendToServer(new MsgChoose("uchiha"));
        host.pump();
        // The pumped message is queued for the server thread, so clanId stays empty until the
        // tick.
        assertEquals("queued for the server thread", "", data("Ana").clanId);
        host.tick(1);
        assertEquals("uchiha", data("Ana").clanId);
        assertEquals("Ana > [action bar] Bem-vindo ao cla Uchiha.", lastLine());
        JsonObject s = sync("Ana");
        assertEquals("uchiha", s.getAsJsonObject("player").get("clan").getAsString());
        assertEquals(1, s.getAsJsonObject("counts").get("uchiha").getAsInt());
        assertEquals("Ana", s.getAsJsonObject("top").getAsJsonArray("power").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(ClanConfig.t2Npc, s.getAsJsonObject("thresholds").get("t2_npc").getAsInt());
        fromClient(new MsgChoose("hyuuga"));
        // A second choice is refused once a clan is set, an unknown id is refused by name, and the
        // clan stays uchiha.
        assertEquals("Ana > [action bar] Voce ja escolheu o cla Uchiha e nao pode trocar.", lastLine());
        fromClient(new MsgChoose("konoha"));
        assertEquals("Ana > [action bar] Cla desconhecido: konoha.", lastLine());
        assertEquals("uchiha", data("Ana").clanId);
    }

    @Test
    public void clanAdminIsStaffOnly() {
        host.chat("Bruno", "/clanadmin");
        // The second player has no permission and gets no screen, while the staff player gets the
        // admin one.
        assertEquals("Bruno > You do not have permission to use this command.", lastLine());
        assertNull(last("Bruno", MsgOpenGui.class));
        host.chat("Ana", "/clanadmin");
        assertTrue(last("Ana", MsgOpenGui.class).admin);
    }

    @Test
    public void npcAndBossKillsRaiseCountersUntilTheTierRises() {
        // Tier 2 needs 3 NPC kills and 2 boss kills here, and 0 raids with 0-second limits remove
        // the raid and time conditions.
        ClanConfig.t2Npc = 3; ClanConfig.t2Boss = 2; ClanConfig.t2Raids = 0;
        ClanConfig.t2EasyMaxSeconds = 0; ClanConfig.t2MediumMaxSeconds = 0;
        host.chat("Ana", "/clan set Ana uzumaki");
        for (int i = 0; i < 4; i++) host.spawn("Ninja" + i, null, null, null);
        for (int i = 0; i < 3; i++) host.attack("Ana", "Ninja" + i, 50);
        // The second player has no clan, so that kill counts for nobody; with three kills and no
        // bosses the tier stays 1.
        host.attack("Bruno", "Ninja3", 50);
        assertEquals(3, data("Ana").npcKills);
        assertEquals(1, data("Ana").tier);
        assertEquals(0, data("Bruno").npcKills);
        World world = host.player("Ana").field_70170_p;
        CustomNpc npc = new CustomNpc(world), boss = new CustomNpc(world);
        boss.display.showBossBar = 1;
        // This loop adds 1 NPC kill and 2 boss kills, which meets both thresholds, so the tier
        // rises once and the evolution line is sent.
        for (Boss b : new Boss[] { npc, new Boss(world), boss }) {
            world.func_72838_d(b);
            b.func_70097_a(DamageSource.func_76365_a(host.player("Ana")), 50);
        }
        assertEquals(4, data("Ana").npcKills);
        assertEquals(2, data("Ana").bossKills);
        assertEquals(2, data("Ana").tier);
        assertEquals(1, data("Ana").evolutions);
        assertTrue(Transcript.lines().contains("Ana > [NationClans] EVOLUCAO! Voce alcancou o tier 2 - Correntes de Chakra."));
    }

    @Test
    public void apiCallsFindThePlayerUpdateAndSave() throws Exception {
        // A raid kill is refused before the player has a clan, and an unknown name is refused.
        assertFalse(NationClansAPI.recordRaidKill("Ana", false));
        assertFalse(NationClansAPI.recordRaidCompletion("hard", "Zed", 100));
        host.chat("Ana", "/clan set Ana hyuuga");
        // "dificil" is recorded as hard, and 125 seconds shows as 2m 05s.
        assertTrue(NationClansAPI.recordRaidCompletion("dificil", "Ana", 125));
        assertEquals("Ana > [NationClans] Raid dificil concluida em 2m 05s.", lastLine());
        // The overload without a name still credits the first player: the easy count below is 1,
        // while the second player's raidsCompleted stays 0.
        assertTrue(NationClansAPI.recordRaidCompletion("easy"));
        assertTrue(NationClansAPI.recordRaidKill("Ana", true));
        assertTrue(NationClansAPI.addTestProgress("Ana", 5, 1, 2));
        PlayerClanData d = data("Ana");
        // In order: hard raids 1, hard best 125, easy raids 1, raidsCompleted 2, bossKills 1,
        // npcKills 5, abilitiesUsed 2.
        assertEquals("1 125 1 2 1 5 2", d.raids("hard") + " " + d.bestSeconds("hard") + " " + d.raids("easy") + " "
                + d.raidsCompleted + " " + d.bossKills + " " + d.npcKills + " " + d.abilitiesUsed);
        assertEquals(0, data("Bruno").raidsCompleted);
        assertFalse(NationClansAPI.isFormActive("Ana"));
        AbilityEngine.setFormActive(d.uuid, true);
        assertTrue(NationClansAPI.isFormActive("Ana"));
        // Each call raises the tier one step, 1 to 2 to 3, and the saved player file already holds
        // tier 3.
        assertTrue(NationClansAPI.completeTestObjectives("Ana"));
        assertTrue(NationClansAPI.completeTestObjectives("Ana"));
        assertEquals(3, d.tier);
        String saved = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(tmp.getRoot(), "world/NationClans/players/" + d.uuid + ".json").toPath()), "UTF-8");
        assertTrue(saved.contains("\"tier\": 3"));
    }

    @Test
    public void setKeySavesAndResyncs() {
        // Slot 1 sets keyAbility and slot 0 sets keyForm; NONE clears the ability key to empty and
        // leaves the form key alone.
        fromClient(new MsgSetKey((byte) 1, "R"));
        fromClient(new MsgSetKey((byte) 0, "F"));
        assertEquals("R", data("Ana").keyAbility);
        assertEquals("R", sync("Ana").getAsJsonObject("player").get("key_ability").getAsString());
        fromClient(new MsgSetKey((byte) 1, "NONE"));
        assertEquals("", data("Ana").keyAbility);
        assertEquals("F", data("Ana").keyForm);
    }
}
