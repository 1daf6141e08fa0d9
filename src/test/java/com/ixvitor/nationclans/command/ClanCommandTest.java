/*
 * Runs the /clan command through a host with Ana and Bruno and reads every answer from the
 * transcript. Each transcript line has the form "<receiver> > <text>". ClanConfig values are
 * static and are changed here through the command and the file, so the test puts t3Boss back when
 * it is done. The second test runs a table of bad arguments and checks that each gets its own
 * message and that no setting changes.
 */
package com.ixvitor.nationclans.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** /clan: the staff subcommands answer with the right figures; errors and non-staff get a message. */
public class ClanCommandTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        host.join("Ana");
        host.join("Bruno");
        // Clearing drops the join output, so the lines that follow are only command answers.
        Transcript.clear();
    }

    @After
    public void quit() { host.quit(); }

    /** Ana (operator) runs the command; returns the last line anyone received. */
    private String clan(String args) {
        host.chat("Ana", "/clan " + args);
        List<String> l = Transcript.lines();
        // Throws if no line was received at all.
        return l.get(l.size() - 1);
    }

    /**
     * Reads Bruno's stored clan data from PlayerDataStore, keyed by the value his player entity
     * returns.
     */
    private PlayerClanData bruno() { return PlayerDataStore.get(host.player("Bruno").func_110124_au()); }

    @Test
    public void staffSubcommandsAnswerWithTheirFigures() throws Exception {
        assertEquals("Ana > [NationClans] Bruno agora e do cla Hyuuga.", clan("set Bruno hyuuga"));
        clan("set Ana uchiha");
        // List prints one line per clan. Uzumaki, with no members, comes last.
        assertEquals("Ana > uzumaki (Uzumaki): 0 membros", clan("list"));
        assertTrue(Transcript.lines().contains("Ana > hyuuga (Hyuuga): 1 membros"));
        // Two test raids at medium difficulty with a best time of 95 s print as 1m 35s.
        assertEquals("Ana > [NationClans] Raids de teste de Bruno (medium): 2 raids, melhor tempo 1m 35s.", clan("test Bruno medium 2 95"));
        clan("req Bruno");
        List<String> l = Transcript.lines();
        // The tier line comes second to last in the req output. It shows the test raids counted as
        // 2/3 and the medium best as 1m 35s.
        assertEquals("Ana > Tier 2: NPCs 0/200 Chefes 0/5 Raids facil+media 2/3 Melhor facil -/10m 00s Melhor media 1m 35s/15m 00s ",
                l.get(l.size() - 2));
        assertEquals("Ana > [NationClans] Bruno agora esta no tier 3.", clan("setform Bruno 3"));
        assertEquals(3, bruno().tier);
        assertEquals("Ana > [NationClans] Bruno saiu do cla.", clan("clear Bruno"));
        assertEquals("", bruno().clanId);
        clan("reward Bruno");
        assertTrue(Transcript.lines().contains("Bruno > [NationClans] Buff de recompensa (staff): +10% de dano por 300s."));
        // Tune saves to config/NationClans/clans.json under the temporary root. The test then
        // edits the file from 7 to 9, and reload must read the 9 back.
        assertEquals("Ana > [NationClans] t3_boss = 7 salvo no clans.json.", clan("tune t3_boss 7"));
        File json = new File(tmp.getRoot(), "config/NationClans/clans.json");
        String text = new String(Files.readAllBytes(json.toPath()), "UTF-8");
        assertTrue(text.contains("\"t3_boss\": 7"));
        Files.write(json.toPath(), text.replace("\"t3_boss\": 7", "\"t3_boss\": 9").getBytes("UTF-8"));
        assertEquals("Ana > [NationClans] clans.json recarregado: 3 clas.", clan("reload"));
        assertEquals(9, ClanConfig.t3Boss);
        // Tab completion filters subcommands, clan names and tune keys by the prefix typed.
        assertEquals(Arrays.asList("set", "setform"), host.server.func_71187_D().func_71558_b(host.player("Ana"), "/clan se"));
        assertEquals(Arrays.asList("uchiha", "uzumaki"), host.server.func_71187_D().func_71558_b(host.player("Ana"), "/clan set Bruno u"));
        assertEquals(Arrays.asList("t3_boss"), host.server.func_71187_D().func_71558_b(host.player("Ana"), "/clan tune t3_b"));
        // A non-staff player is refused, and Bruno's clan stays empty.
        host.chat("Bruno", "/clan set Bruno uchiha");
        assertTrue(Transcript.lines().get(Transcript.lines().size() - 1).startsWith("Bruno > [NationClans] Apenas a staff"));
        assertEquals("", bruno().clanId);
        // The static value is put back so later tests in the same run do not see the 9.
        ClanConfig.t3Boss = 20;
    }

    @Test
    public void commandErrorsAnswerWithAMessage() {
        // Each row pairs the arguments with the exact error message expected.
        String[][] cases = {
                { "set Zed uchiha", "Jogador nao encontrado (online): Zed" },
                { "set Bruno konoha", "Cla desconhecido: konoha. Clas: uchiha, hyuuga, uzumaki" },
                { "set Bruno", "Uso: /clan set <jogador> <cla>" },
                { "setform Bruno x", "Numero invalido: x" },
                { "setform Bruno 5", "O tier vai de 1 a 3." },
                { "setform Bruno 2", "Bruno nao tem cla." },
                { "clear Bruno", "Bruno nao tem cla." },
                { "reward", "Uso: /clan reward <jogador>" },
                { "test Bruno hard dez", "Numero invalido: dez" },
                { "test Bruno hard 1 x", "Numero invalido: x" },
                { "tune t2_npc muitos", "Valor invalido para t2_npc: muitos" },
                { "tune allow_change talvez", "Valor invalido para allow_change: talvez" },
        };
        for (String[] c : cases) assertEquals(c[0], "Ana > [NationClans] " + c[1], clan(c[0]));
        assertTrue(clan("tune cor azul").startsWith("Ana > [NationClans] Chave desconhecida: cor. Chaves: [allow_change, eye_default, t2_npc"));
        // Run from the server console, the answer is addressed to "Server".
        host.server.func_71187_D().func_71556_a(host.server, "clan req");
        assertTrue(Transcript.lines().contains("Server > [NationClans] Uso: /clan req <jogador>"));
        // The failed tunes left both settings at their earlier values.
        assertFalse(ClanConfig.allowChange);
        assertEquals(200, ClanConfig.t2Npc);
        for (String line : Transcript.lines()) assertFalse(line, line.contains("unknown error"));
    }
}
