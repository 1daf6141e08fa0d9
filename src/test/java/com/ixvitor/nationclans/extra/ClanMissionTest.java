/*
 * Covers daily and clan missions, timed events, the clan boss, the weekly clan ranking and the
 * anti-abuse limits. Most of it runs on the ExtrasHost game, where NPC kills are made by spawning
 * and attacking. The tests change ExtraConfig.DATA directly to set goals and rewards. The time
 * tests work on instants built in Brasilia time, and the anti-abuse test calls the ClanExtras
 * helpers directly.
 */
package com.ixvitor.nationclans.extra;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Test;

/** Missions, clan missions, events, the clan boss, clan ranking and anti-abuse. */
public class ClanMissionTest extends ExtrasHost {
    private int npcs;

    private void killNpc(String who) {
        // A counter makes each NPC name unique, so every kill hits a fresh NPC.
        String name = "Npc" + npcs++;
        host.spawn(name, null, null, null);
        host.attack(who, name, 100);
    }

    /**
     * Generic so the caller keeps the subtype it passed in, such as MissionDef or ClanMission.
     */
    private static <T extends ExtraConfig.Reward> T reward(T r, int fichas) {
        r.fichas = fichas;
        return r;
    }

    @Test public void dailyMissionCompletesOnceFromNpcKills() {
        ExtraConfig.Missions m = ExtraConfig.DATA.missoes;
        m.ativo = true;
        ExtraConfig.MissionDef def = reward(new ExtraConfig.MissionDef(), 5);
        def.id = "caca";
        def.meta = 2;
        // With one daily mission defined, only one is given, even though up to three per day are
        // allowed.
        m.diarias = Arrays.asList(def);
        m.diarias_por_dia = 3;
        say("Ana", "/claadmin set clan Bruno uchiha");
        host.tick(20);
        assertEquals(1, x("Bruno").daily.size());
        assertEquals(2, x("Bruno").weekly.size());
        // Three kills against a goal of 2 still pay the 5 fichas only once.
        for (int i = 0; i < 3; i++) killNpc("Bruno");
        assertEquals(5, x("Bruno").fichas);
        assertEquals(1, x("Bruno").missionsDone);
        JsonObject daily = snapshot("Bruno").getAsJsonObject("missions").getAsJsonArray("daily").get(0).getAsJsonObject();
        assertTrue(daily.get("done").getAsBoolean());
        assertEquals("caca", daily.getAsJsonObject("def").get("id").getAsString());
    }

    @Test public void clanMissionPaysEachContributorOnce() {
        ExtraConfig.ClanMission c = reward(new ExtraConfig.ClanMission(), 7);
        c.id = "limpeza";
        c.meta = 2;
        ExtraConfig.DATA.missoes_cla = Arrays.asList(c);
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set clan Carla uchiha");
        // Bruno's single kill does not finish the mission. After Carla's kills, each of them is
        // paid 7 once.
        killNpc("Bruno");
        assertEquals(0, x("Bruno").fichas);
        killNpc("Carla");
        killNpc("Carla");
        assertEquals(7, x("Bruno").fichas);
        assertEquals(7, x("Carla").fichas);
        assertEquals(2, ExtraState.DATA.contributors.get("uchiha:limpeza").size());
        assertTrue(ExtraState.DATA.missionsPaid.contains("uchiha:limpeza"));
    }

    @Test public void eventRunningNowMultipliesMasteryXp() {
        ExtraConfig.EventDef e = new ExtraConfig.EventDef();
        e.id = "treino";
        e.tipo = "XP_MAESTRIA";
        e.valor = 3;
        e.nome = "Treino";
        // The event starts at the current minute in Brasilia. The second one starts six minutes
        // later, so it is announced as coming soon.
        e.inicio = ZonedDateTime.now(ClanTime.BR).format(DateTimeFormatter.ofPattern("HH:mm"));
        ExtraConfig.EventDef soon = new ExtraConfig.EventDef();
        soon.nome = "Festa";
        soon.inicio = ZonedDateTime.now(ClanTime.BR).plusMinutes(6).format(DateTimeFormatter.ofPattern("HH:mm"));
        ExtraConfig.DATA.eventos.add(e);
        ExtraConfig.DATA.eventos.add(soon);
        say("Ana", "/claadmin set clan Bruno uchiha");
        host.tick(40);
        assertEquals(1, heard("Bruno", "Treino comecou!").size());
        assertEquals(1, heard("Bruno", "Festa comeca em").size());
        assertTrue(snapshot("Bruno").getAsJsonArray("events").get(0).getAsJsonObject().get("active").getAsBoolean());
        killNpc("Bruno");
        // A kill gives 3 mastery XP, so with the factor of 3 it gives 9. Once the event is limited
        // to hyuuga, the next kill adds 3, for a total of 12.
        assertEquals(9, x("Bruno").masteryXp);
        e.cla = "hyuuga";
        killNpc("Bruno");
        assertEquals(12, x("Bruno").masteryXp);
    }

    @Test public void clanBossRewardsThoseWhoHitEnough() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set clan Carla uchiha");
        host.move("Ana", 30, 64, 30, null);
        say("Ana", "/claadmin guerra spawn uchiha");
        // With two uchiha members, the boss has 100 + 2 × 50 = 200 health, so 191 is left after
        // Carla's hit of 9.
        ExtraConfig.DATA.chefe.vida_base = 100;
        ExtraConfig.DATA.chefe.vida_por_membro = 50;
        say("Bruno", "/clacentral chefe");
        assertEquals(1, heard("Bruno", "Apenas a staff").size());
        say("Ana", "/clacentral chefe");
        assertEquals(1, heard("Bruno", "apareceu para o cla Uchiha").size());
        host.attack("Carla", "ChefeCla", 9);
        assertEquals(191, snapshot("Carla").getAsJsonObject("boss").get("health").getAsDouble(), 0.01);
        // Bruno's blow kills the boss and pays him 15. Carla's hit of 9 was too little and earns
        // nothing.
        host.attack("Bruno", "ChefeCla", 300);
        assertEquals(15, x("Bruno").fichas);
        assertEquals(0, x("Carla").fichas);
        // The defeat is recorded under clan@week.
        assertTrue(ExtraState.DATA.bossDefeated.contains("uchiha@" + ClanTime.week(System.currentTimeMillis())));
    }

    @Test public void rankingPointsAndTheWeeksTurnPaysTheWinner() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set clan Carla hyuuga");
        killNpc("Bruno");
        assertEquals(1, x("Bruno").weekPoints);
        // An old rank week makes the next second of ticks close the week. Bruno's 30 is below the
        // 35 minimum, while Carla's 40 wins for hyuuga and pays her 10.
        ExtraState.DATA.rankWeek = "2000-W01";
        x("Bruno").weekKey = x("Carla").weekKey = "2000-W01";
        x("Bruno").weekPoints = 30;
        x("Carla").weekPoints = 40;
        x("Carla").weekClan = "hyuuga";
        ExtraConfig.DATA.ranking_clas.minimo_pontos_jogador = 35;
        host.tick(20);
        assertEquals("hyuuga", ExtraState.DATA.lastWinner);
        assertEquals("{hyuuga=40}", ExtraState.DATA.lastPoints.toString());
        assertEquals(10, x("Carla").fichas);
        assertEquals(0, x("Bruno").fichas);
        assertEquals("[Carla]", ExtraState.DATA.rankSuffixHolders.toString());
    }

    private static long br(String local) {
        // Reads a local Brasilia time at the fixed offset -03:00.
        return ZonedDateTime.parse(local + "-03:00[America/Sao_Paulo]").toInstant().toEpochMilli();
    }

    @Test public void dayAndWeekTurnAtBrasiliaMidnight() {
        assertEquals("2025-03-09", ClanTime.day(br("2025-03-09T23:59")));
        assertEquals("2025-03-10", ClanTime.day(br("2025-03-10T00:00")));
        // 02:30 UTC on the 10th is still the 9th in Brasilia
        assertEquals("2025-03-09", ClanTime.day(ZonedDateTime.parse("2025-03-10T02:30Z").toInstant().toEpochMilli()));
        // Weeks start on Monday, so Monday 2025-03-10 begins week 11.
        assertEquals("2025-W10", ClanTime.week(br("2025-03-09T23:59")));
        assertEquals("2025-W11", ClanTime.week(br("2025-03-10T00:00")));
        assertEquals("2025-03-09T23", ClanTime.hour(br("2025-03-09T23:59")));
    }

    @Test public void hourlyCapAndSameVictimWindow() {
        ExtraConfig.DATA.anti_abuso.limite_pontos_hora = 200;
        ExtraConfig.DATA.anti_abuso.minutos_mesmo_alvo = 30;
        ExtraData.Player x = new ExtraData.Player();
        long t = br("2025-03-09T10:10"), min = 60000L;
        // The hour cap is 200: 150 counts at 10:10, only 50 of 100 at 10:11 and nothing at 10:59.
        // At 11:00 a new hour lets the full 100 through.
        assertEquals(150, ClanExtras.capHour(x, 150, t));
        assertEquals(50, ClanExtras.capHour(x, 100, t + min));
        assertEquals(0, ClanExtras.capHour(x, 5, t + 49 * min));
        assertEquals(100, ClanExtras.capHour(x, 100, t + 50 * min));
        // The first kill of Carla only records her. Again within 30 minutes she is a repeat,
        // another victim is not, and at exactly 30 minutes the window has passed.
        assertFalse(ClanExtras.repeatVictim(x, "Carla", t));
        assertTrue(ClanExtras.repeatVictim(x, "Carla", t + 29 * min));
        assertFalse(ClanExtras.repeatVictim(x, "Ana", t + 29 * min));
        assertFalse(ClanExtras.repeatVictim(x, "Carla", t + 30 * min));
    }
}
