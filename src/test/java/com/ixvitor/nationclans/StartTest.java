/*
 * Starts the mod in the test Host inside a temporary folder and checks one whole session: start-up
 * writes the three config files, each listed command name is in the server's command map, /clan
 * gives the first joined player the staff help and refuses the second, and quitting writes one
 * save per joined player plus the extras file.
 */
package com.ixvitor.nationclans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** The host loads the mod as FML would, every command registers, and a quit saves the data. */
public class StartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hostLoadsModRegistersCommandsAndSavesOnQuit() throws Exception {
        File run = tmp.getRoot();
        Host host = new Host(run, NationClans.class.getName());
        // The proxy must be the client one, so the host loads the mod with its client side.
        assertTrue(NationClans.instance != null && NationClans.proxy instanceof com.ixvitor.nationclans.client.ClientProxy);
        for (String f : Arrays.asList("clans.json", "extras.json", "premium.json"))
            assertTrue(f, new File(run, "config/NationClans/" + f).isFile());
        Map<?, ?> commands = host.server.func_71187_D().func_71555_a();
        for (String c : Arrays.asList("clan", "clans", "clanadmin", "claadmin", "clacentral", "poder", "poderadmin",
                "uchiha", "susanoo", "uchihatest", "hyuugatest", "uzumakitest"))
            assertTrue(c, commands.containsKey(c));
        host.join("Ana");
        host.join("Bruno");
        // Clearing drops the join output, so the lookups below see only the two /clan replies.
        Transcript.clear();
        host.chat("Ana", "/clan help");
        host.chat("Bruno", "/clan list");
        assertTrue(Transcript.lines().contains("Ana > [NationClans] Comandos da staff:"));
        assertTrue(Transcript.lines().get(Transcript.lines().size() - 1).startsWith("Bruno > [NationClans] Apenas a staff"));
        host.quit();
        String[] saved = new File(run, "world/NationClans/players").list();
        // Two entries, one for each joined player.
        assertEquals(2, saved.length);
        assertTrue(new File(run, "world/NationClans/extra_players.json").isFile());
    }
}
