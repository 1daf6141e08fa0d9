package com.ixvitor.nationclans.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.clans.ClanManager;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads clans.json into the static state of ClanConfig and ClanManager. The first test checks that
 * a missing file is written with the defaults, that saving again with no change gives the same
 * bytes, and that tuned settings survive a reload. The second test checks that a file that cannot
 * be parsed still leaves the three bundled clans loaded and is not rewritten.
 */
public class ClanConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), Charset.forName("UTF-8")); }

    @Test
    public void defaultsRoundTripAndTunedSettingsSurvive() throws Exception {
        File f = new File(tmp.getRoot(), "clans.json");
        // The file does not exist yet, and load writes it, since it is read right after.
        ClanConfig.load(f);
        String written = read(f);
        assertEquals(3, ClanManager.all().size());
        assertEquals("Mangekyou Sharingan", ClanManager.get("UCHIHA").forms.get(2).name);
        ClanConfig.saveSettings();
        assertEquals(written, read(f));
        ClanConfig.t2Npc = 123;
        ClanConfig.allowChange = true;
        ClanConfig.saveSettings();
        // Zeroing the fields before loading proves that the 123 and the true come from the file.
        ClanConfig.t2Npc = 0;
        ClanConfig.allowChange = false;
        ClanConfig.load(f);
        assertEquals(123, ClanConfig.t2Npc);
        assertTrue(ClanConfig.allowChange);
        assertEquals(3, ClanManager.all().size());
    }

    @Test
    public void brokenFileKeepsBundledClansAndIsNotOverwritten() throws Exception {
        File f = new File(tmp.getRoot(), "clans.json");
        Files.write(f.toPath(), "{ quebrado".getBytes("UTF-8"));
        ClanConfig.load(f);
        assertEquals(3, ClanManager.all().size());
        // The broken text is still there after load.
        assertEquals("{ quebrado", read(f));
        assertFalse(ClanManager.get("hyuuga").forms.isEmpty());
    }
}
