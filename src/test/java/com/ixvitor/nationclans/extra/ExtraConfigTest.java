/*
 * Tests loading, saving and replacing extras.json through ExtraConfig. Load writes defaults, or
 * reads the file, fills missing sections and normalizes values. A save reproduces the same text. A
 * file that fails to parse leaves the defaults in DATA and the file untouched. replace parses the
 * given text and, on success, swaps DATA and saves, returning null. On failure it returns a
 * non-null result and keeps the old DATA.
 */
package com.ixvitor.nationclans.extra;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtraConfigTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The written file starts with // header lines, so they are stripped before Gson parses the
     * rest.
     */
    private static JsonObject json(File f) throws Exception {
        return new JsonParser().parse(ExtraConfig.read(f).replaceFirst("^(//[^\n]*\n)*", "")).getAsJsonObject();
    }

    /**
     * Loading an empty folder writes the defaults with a header. Loading that file and saving
     * again gives identical text, so a round trip changes nothing.
     */
    @Test public void defaultsRoundTripThroughLoadAndSave() throws Exception {
        File dir = tmp.getRoot(), f = new File(dir, "extras.json");
        ExtraConfig.load(dir);
        String written = ExtraConfig.read(f);
        assertTrue(written.startsWith("// ====="));
        ExtraConfig.load(dir);
        ExtraConfig.save();
        assertEquals(written, ExtraConfig.read(f));
        ExtraConfig.Data d = ExtraConfig.DATA;
        // The awakening forms keep their written order: uchiha, hyuuga, uzumaki.
        assertEquals(Arrays.asList("uchiha", "hyuuga", "uzumaki"), Arrays.asList(d.despertar.formas.keySet().toArray()));
        assertEquals("GOUKAKYUU", d.habilidades.get("uchiha").get(0).chave);
        assertTrue(Arrays.asList(ExtraConfig.MISSION_TYPES).containsAll(Arrays.asList("GUERRA_KILL", "GUERRA_VITORIA", "GUERRA_PARTICIPAR")));
    }

    @Test public void handEditsSurviveAndAreNormalized() throws Exception {
        File dir = tmp.getRoot(), f = new File(dir, "extras.json");
        ExtraConfig.load(dir);
        JsonObject o = json(f);
        // The edits cover four cases: a kept value (48), a value below its floor (minimo_clas 0,
        // raised to 2), a lowercase mission type (upper-cased) and a daily mission with id
        // diaria_online (dropped).
        o.getAsJsonObject("guerra").addProperty("sufixo_horas", 48);
        o.getAsJsonObject("guerra").addProperty("minimo_clas", 0);
        JsonArray daily = o.getAsJsonObject("missoes").getAsJsonArray("diarias");
        daily.get(0).getAsJsonObject().addProperty("tipo", "npc");
        JsonObject retired = new JsonObject();
        retired.addProperty("id", "diaria_online");
        daily.add(retired);
        // The removed chefe section is refilled with defaults, whose first schedule starts at
        // 16:00, and the file is rewritten to include it.
        o.remove("chefe");
        ExtraConfig.write(f, "// editado\n" + o);
        ExtraConfig.load(dir);
        ExtraConfig.Data d = ExtraConfig.DATA;
        assertEquals(48, d.guerra.sufixo_horas);
        assertEquals(2, d.guerra.minimo_clas);
        assertEquals("NPC", d.missoes.diarias.get(0).tipo);
        assertNull(d.missoes.diarias.stream().filter(m -> m.id.equals("diaria_online")).findAny().orElse(null));
        assertEquals("16:00", d.chefe.horarios.get(0).inicio);
        // the missing section was filled, so the file was rewritten with it
        assertTrue(json(f).has("chefe"));
        assertEquals(48, json(f).getAsJsonObject("guerra").get("sufixo_horas").getAsInt());
    }

    @Test public void brokenFileKeepsDefaultsAndIsNotOverwritten() throws Exception {
        File dir = tmp.getRoot(), f = new File(dir, "extras.json");
        // The JSON is cut off mid-object; load keeps the default sufixo_horas of 24 and leaves the
        // file byte for byte as written.
        ExtraConfig.write(f, "// cabecalho\n{ \"guerra\": { \"sufixo_horas\": 48 ");
        ExtraConfig.load(dir);
        assertEquals(24, ExtraConfig.DATA.guerra.sufixo_horas);
        assertEquals("// cabecalho\n{ \"guerra\": { \"sufixo_horas\": 48 ", ExtraConfig.read(f));
    }

    @Test public void replaceRefusesBadTextAndSavesGoodText() throws Exception {
        File dir = tmp.getRoot(), f = new File(dir, "extras.json");
        ExtraConfig.load(dir);
        ExtraConfig.Data before = ExtraConfig.DATA;
        // A JSON array and a truncated object are both refused, and DATA stays the same instance.
        assertNotNull(ExtraConfig.replace("[1, 2]"));
        assertNotNull(ExtraConfig.replace("{ \"guerra\": "));
        assertSame(before, ExtraConfig.DATA);
        JsonObject o = json(f);
        // Valid text with dias_guardar 3 is applied to DATA and saved to the file.
        o.getAsJsonObject("logs").addProperty("dias_guardar", 3);
        assertNull(ExtraConfig.replace(o.toString()));
        assertEquals(3, ExtraConfig.DATA.logs.dias_guardar);
        assertEquals(3, json(f).getAsJsonObject("logs").get("dias_guardar").getAsInt());
    }
}
