/*
 * Drives the staff command /claadmin, the player hub /clacentral, clan wars, ability zones and the
 * HUD through the ExtrasHost helpers. Players act through chat lines, and the test checks the
 * messages they receive and the JSON payloads sent to them. The tests read and write static state
 * in ExtraConfig.DATA and ExtraState.DATA. Private static timers in ClanExtras and ClanWar are set
 * by reflection, so the test can force a deadline instead of waiting for it.
 */
package com.ixvitor.nationclans.extra;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitor.nationclans.network.MsgClanAction;
import com.ixvitor.nationclans.network.MsgClanHud;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.lang.reflect.Field;

import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.Test;

/** /claadmin, /clacentral, the war, zones and the HUD. */
public class ClanAdminTest extends ExtrasHost {

    @Test public void staffCommandsAndTheHub() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        // A tier that is not a number is refused with one message, and the numeric 3 is then
        // applied.
        say("Ana", "/claadmin set tier Bruno x");
        say("Ana", "/claadmin set tier Bruno 3");
        say("Ana", "/claadmin ver Zed");
        assertEquals("uchiha", d("Bruno").clanId);
        assertEquals(3, d("Bruno").tier);
        assertEquals(1, heard("Ana", "Tier invalido").size());
        assertEquals(1, heard("Ana", "Zed nao esta online").size());
        // Resetar zeroes the fichas, and reverter restores the 9 saved before the reset.
        x("Bruno").fichas = 9;
        say("Ana", "/claadmin resetar Bruno");
        assertEquals(0, x("Bruno").fichas);
        say("Ana", "/claadmin reverter");
        assertEquals(9, x("Bruno").fichas);
        say("Bruno", "/claadmin ver Ana");
        assertEquals(1, heard("Bruno", "do not have permission").size());

        say("Bruno", "/clacentral");
        // The hub arrives as JSON. It is checked for the config, player, war, clan and admin
        // sections, with 15 as the war's duration in minutes.
        JsonObject hub = new JsonParser().parse(extras("Bruno", 0)).getAsJsonObject();
        assertEquals(15, hub.getAsJsonObject("config").getAsJsonObject("guerra").get("duracao_minutos").getAsInt());
        assertEquals(9, hub.getAsJsonObject("player").get("fichas").getAsInt());
        assertEquals("IDLE", hub.getAsJsonObject("war").get("state").getAsString());
        assertEquals(3, hub.getAsJsonObject("clan").get("tier").getAsInt());
        assertFalse(hub.get("admin").getAsBoolean());
        say("Bruno", "/clacentral voar");
        assertEquals(1, heard("Bruno", "Acao desconhecida").size());
    }

    @Test public void editorSavesThroughTheHubAction() throws Exception {
        say("Ana", "/claadmin editor");
        // The editor payload's config is changed and sent back through the salvar_config action,
        // which runs on the next server tick.
        JsonObject config = new JsonParser().parse(extras("Ana", 2)).getAsJsonObject().getAsJsonObject("config");
        config.getAsJsonObject("logs").addProperty("dias_guardar", 3);
        // A single scheduled war at 0:00, so the next war time can be predicted.
        config.getAsJsonObject("guerra").add("horarios", new JsonParser().parse("[{\"inicio\": \"0:00\"}]"));
        NetworkHandler.CHANNEL.sendToServer(new MsgClanAction("salvar_config", config.toString()));
        host.tick(1);
        assertEquals("§aConfig salva e aplicada.", extras("Ana", 3));
        long now = System.currentTimeMillis();
        // The next war time, counted from now, must match the saved schedule within 1 s.
        assertEquals("the saved schedule is the next war", ClanTime.nextScheduled(null, "0:00", now), now + ClanWar.nextWarIn(), 1000);
        // A truncated JSON text is answered with an error and nothing is saved.
        NetworkHandler.CHANNEL.sendToServer(new MsgClanAction("salvar_config", "{ \"logs\": "));
        host.tick(1);
        assertTrue(extras("Ana", 3).startsWith("§cConfig invalida"));
        // The schedule is changed in memory and saved. The earlier saved dias_guardar of 3 must
        // survive the recarregar.
        ExtraConfig.DATA.guerra.horarios.get(0).inicio = "12:00";
        ExtraConfig.save();
        Field boss = ClanExtras.class.getDeclaredField("bossNext");
        boss.setAccessible(true);
        // bossNext is set to 1 so the test can see that recarregar computes it again.
        boss.setLong(null, 1);
        say("Ana", "/claadmin recarregar");
        assertEquals(3, ExtraConfig.DATA.logs.dias_guardar);
        assertEquals(ClanTime.nextScheduled(null, "12:00", now), now + ClanWar.nextWarIn(), 1000);
        assertEquals("the boss time is computed again", 0, boss.getLong(null));
    }

    @Test public void zonesBlockAbilitiesInside() {
        // The corners are Ana's position before and after the move, and the listing shows them as
        // (0 64 0) and (5 70 5). A zone made without bloquear does not block abilities.
        say("Ana", "/claadmin zona pos1");
        host.move("Ana", 5, 70, 5, null);
        say("Ana", "/claadmin zona pos2");
        say("Ana", "/claadmin zona criar Livre");
        assertFalse(ClanExtras.abilitiesBlocked(p("Ana")));
        // Names are stored in lower case, so "livre" removes the zone made as "Livre".
        say("Ana", "/claadmin zona remover livre");
        say("Ana", "/claadmin zona criar Praca bloquear");
        say("Ana", "/claadmin zona listar");
        assertEquals(1, heard("Ana", "praca dim 0 (0 64 0) a (5 70 5) bloqueia").size());
        assertTrue(ClanExtras.abilitiesBlocked(p("Ana")));
        assertEquals(1, heard("Ana", "Habilidades bloqueadas").size());
        // The box covers whole blocks 0 to 5, so x 6 is outside it.
        host.move("Ana", 6, 70, 5, null);
        assertFalse(ClanExtras.abilitiesBlocked(p("Ana")));
        say("Ana", "/claadmin zona remover praca");
        assertTrue(ExtraConfig.DATA.zonas.isEmpty());
    }

    @Test public void zoneContainsWholeBlocksOfItsDimension() {
        ExtraConfig.Zone z = new ExtraConfig.Zone();
        // The corners are given in reverse order, and contains still covers x from 0 up to 11, y
        // from 60 up to 65 and z from -3 up to 3, all in dimension 0.
        z.x1 = 10; z.y1 = 64; z.z1 = -3; z.x2 = 0; z.y2 = 60; z.z2 = 2;
        assertTrue(z.contains(0, 10.99, 64.5, -3));
        assertTrue(z.contains(0, 0, 60, 2.99));
        assertFalse(z.contains(0, 11, 62, 0));
        assertFalse(z.contains(0, -0.01, 62, 0));
        assertFalse(z.contains(0, 5, 65, 0));
        assertFalse(z.contains(-1, 5, 62, 0));
    }

    @Test public void hudEverySecondUntilTurnedOff() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        // After 20 ticks, Bruno's last HUD message must show his clan and a mastery line first.
        host.tick(20);
        MsgClanHud last = null;
        for (Object[] s : sent) if (s[0].equals("Bruno") && s[1] instanceof MsgClanHud) last = (MsgClanHud) s[1];
        ClanHud.Data h = ExtraConfig.GSON.fromJson(last.json, ClanHud.Data.class);
        assertEquals("uchiha", h.clan);
        assertTrue(h.lines.get(0).startsWith("&dMaestria"));
        say("Bruno", "/clacentral hud");
        // Only HUD messages sent after Bruno turns it off are counted, and there must be none.
        sent.clear();
        host.tick(20);
        for (Object[] s : sent) assertFalse(s[0].equals("Bruno") && s[1] instanceof MsgClanHud);
    }

    /**
     * Builds an arena from (-10, 60, -10) to (10, 80, 10) with spawns for uchiha at x 5 and hyuuga
     * at x -5. Bruno waits at x 100, so the test can see him teleported in and back out.
     */
    private void arena() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set clan Carla hyuuga");
        host.move("Ana", -10, 60, -10, null);
        say("Ana", "/claadmin guerra arena pos1");
        host.move("Ana", 10, 80, 10, null);
        say("Ana", "/claadmin guerra arena pos2");
        host.move("Ana", 5, 64, 5, null);
        say("Ana", "/claadmin guerra spawn uchiha");
        host.move("Ana", -5, 64, -5, null);
        say("Ana", "/claadmin guerra spawn hyuuga");
        host.move("Bruno", 100, 64, 100, null);
    }

    /** The combat hook calls ClanWar.onHurt first; the test does it here. */
    private boolean hit(String attacker, String victim, float amount) {
        return ClanWar.onHurt(new LivingHurtEvent(p(victim), DamageSource.func_76365_a(p(attacker)), amount), p(attacker));
    }

    @Test public void warFromSignupToVictory() {
        arena();
        // Starting with signups not yet open is refused with a hint to open them.
        say("Ana", "/claadmin guerra iniciar");
        assertEquals(1, heard("Ana", "Abra as inscricoes").size());
        say("Ana", "/claadmin guerra abrir");
        say("Bruno", "/clacentral guerra entrar");
        say("Carla", "/clacentral guerra entrar");
        say("Ana", "/claadmin guerra iniciar");
        assertEquals(ClanWar.State.RUNNING, ClanWar.state());
        // Bruno is moved to the uchiha spawn. After the lethal hit he is back at x 100 and the war
        // is idle.
        assertEquals(5.0, p("Bruno").field_70165_t, 0.01);
        assertFalse(hit("Bruno", "Carla", 5));
        assertTrue(hit("Bruno", "Carla", 100));
        assertEquals(ClanWar.State.IDLE, ClanWar.state());
        assertEquals(100.0, p("Bruno").field_70165_t, 0.01);
        assertEquals(1, heard("Carla", "VITORIA DO CLA Uchiha").size());
        assertEquals(1, heard("Bruno", "[title] VITORIA!").size());
        assertEquals(1, heard("Carla", "[title] DERROTA").size());
        ExtraState.WarRecord rec = ExtraState.DATA.warHistory.get(0);
        assertEquals("uchiha", rec.winner);
        assertEquals("Bruno", rec.mvp);
        assertEquals(1, x("Bruno").stats.warsWon);
        // Only Bruno holds the war suffix. An end time of 1 has already passed, so the next second
        // of ticks clears the holders.
        assertEquals("[Bruno]", ExtraState.DATA.warSuffixHolders.toString());
        ExtraState.DATA.warSuffixUntil = 1;
        host.tick(20);
        assertTrue(ExtraState.DATA.warSuffixHolders.isEmpty());
    }

    /**
     * Opens signups with 0, enrolls each named player and starts the war at once.
     */
    private void war(String... names) {
        ClanWar.openSignup(0);
        for (String n : names) say(n, "/clacentral guerra entrar");
        ClanWar.start();
    }

    @Test public void warEndRules() throws Exception {
        arena();
        // With only one clan enrolled, the war is cancelled.
        war("Bruno");
        assertEquals(1, heard("Bruno", "Guerra cancelada").size());
        Field ends = ClanWar.class.getDeclaredField("fightEnds");
        ends.setAccessible(true);
        say("Ana", "/claadmin set clan Ana uchiha");
        war("Ana", "Bruno", "Carla");
        assertTrue(hit("Ana", "Bruno", 100));
        assertEquals(ClanWar.State.RUNNING, ClanWar.state());
        // Forcing fightEnds to 0 makes the next tick end the war on time. Index 0 of the history
        // holds the newest record.
        ends.setLong(null, 0);
        ClanWar.tick();
        assertEquals("uchiha", ExtraState.DATA.warHistory.get(0).winner);
        assertEquals("o tempo acabou", ExtraState.DATA.warHistory.get(0).reason);
        // Time runs out with no winner, and an empty winner is recorded.
        war("Bruno", "Carla");
        ends.setLong(null, 0);
        ClanWar.tick();
        assertEquals("", ExtraState.DATA.warHistory.get(0).winner);
        war("Bruno", "Carla");
        // Carla leaving during the fight leaves uchiha as the only clan still standing.
        host.leave("Carla");
        assertEquals("uchiha", ExtraState.DATA.warHistory.get(0).winner);
        assertEquals("foi o ultimo cla de pe", ExtraState.DATA.warHistory.get(0).reason);
    }
}
