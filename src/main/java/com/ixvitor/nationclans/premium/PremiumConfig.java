/*
 * Holds the premium settings as public static fields. The static block sets their defaults and
 * load overwrites them from premium.json. load takes only the keys that are present, repairs the
 * three skill arrays slot by slot and clamps every scale. When no file existed, it then writes the
 * resulting values out. allows answers dimension checks from allowAllDimensions and dimensions.
 */
package com.ixvitor.nationclans.premium;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.logging.Logger;

/** Premium configuration. */
public final class PremiumConfig {
    private PremiumConfig() {}

    public static boolean allowAllDimensions;
    /**
     * Consulted only when allowAllDimensions is false.
     */
    public static int[] dimensions;
    public static boolean allowWithoutDBC;
    public static String kuramaBody;

    /**
     * These hold three entries each, one per skill slot, after the static block and after load
     * completes.
     */
    public static double[] skillDamage;
    public static int[] energyCosts;
    public static int[] cooldowns;
    public static double clanPvpScale;
    public static double clanPveScale;

    /**
     * load clamps each scale to 0..10.
     */
    public static double pvpScale;
    public static double pveScale;

    public static double kiCost;

    /**
     * load clamps this to 0..60000.
     */
    public static int globalCooldownMillis;

    /**
     * load clamps this to 0..1.
     */
    public static double activeKiRefund;

    private static final Logger LOG = Logger.getLogger("NationClans");
    /** Per skill slot: damage coefficients, Ki costs and cooldowns (s) by default. */
    private static final double[] DAMAGE = { 1.0, 1.2, 2.5 };
    private static final int[] COSTS = { 150, 250, 600 }, COOLDOWNS = { 14, 18, 40 };

    static {
        allowAllDimensions = true;
        dimensions = new int[] { 0 };
        allowWithoutDBC = false;
        kuramaBody = "";
        // The clones keep the private defaults apart from the public arrays, so writing into
        // skillDamage cannot change the fallbacks.
        skillDamage = DAMAGE.clone();
        energyCosts = COSTS.clone();
        cooldowns = COOLDOWNS.clone();
        clanPvpScale = 0.8;
        clanPveScale = 1.2;
        pvpScale = 1.0;
        pveScale = 1.6;
        kiCost = 1.0;
        globalCooldownMillis = 1200;
        activeKiRefund = 0.0;
    }

    /**
     * Reads premium.json, written with the defaults above when missing; bad values fall back.
     */
    public static void load(File file) {
        // Starts empty, so a missing or unreadable file leaves every has() false. A key absent
        // from the file keeps the field's current value, which after an earlier reload is that
        // load's value rather than the default.
        JsonObject o = new JsonObject();
        if (file.exists()) {
            try {
                Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8");
                // finally closes the reader even when parsing fails. A top level that is not an
                // object also throws into the catch.
                try { o = new JsonParser().parse(r).getAsJsonObject(); } finally { r.close(); }
            } catch (Exception ex) {
                LOG.severe("[NationClans] premium.json invalido, usando o padrao: " + ex);
            }
        }
        Gson gson = new Gson();
        if (o.has("allow_all_dimensions")) allowAllDimensions = o.get("allow_all_dimensions").getAsBoolean();
        if (o.has("dimensions")) dimensions = gson.fromJson(o.get("dimensions"), int[].class);
        if (o.has("allow_without_dbc")) allowWithoutDBC = o.get("allow_without_dbc").getAsBoolean();
        if (o.has("kurama_body")) kuramaBody = o.get("kurama_body").getAsString();
        if (o.has("skill_damage")) skillDamage = gson.fromJson(o.get("skill_damage"), double[].class);
        if (o.has("energy_costs")) energyCosts = gson.fromJson(o.get("energy_costs"), int[].class);
        if (o.has("cooldowns")) cooldowns = gson.fromJson(o.get("cooldowns"), int[].class);
        // A short list keeps the defaults for its missing slots (no skill becomes free).
        double[] damage = DAMAGE.clone();
        int[] costs = COSTS.clone(), times = COOLDOWNS.clone();
        for (int i = 0; i < 3; i++) {
            // Damage is clamped to 0..100, costs below 0 become 0 and cooldowns below 1 become 1.
            // Example: skill_damage [2.0] with cooldowns [0, 5] gives damage {2.0, 1.2, 2.5} and
            // cooldowns {1, 5, 40}.
            if (i < skillDamage.length) damage[i] = bounded(skillDamage[i], 0.0, 100.0, 1.0);
            if (i < energyCosts.length) costs[i] = Math.max(0, energyCosts[i]);
            if (i < cooldowns.length) times[i] = Math.max(1, cooldowns[i]);
        }
        skillDamage = damage;
        energyCosts = costs;
        cooldowns = times;
        // Each scalar takes the file value if present, else its current value, and then passes
        // through bounded. The fallback applies only to NaN or infinity; pve_scale 15 becomes 10,
        // for example.
        clanPvpScale = bounded(o.has("clan_pvp_scale") ? o.get("clan_pvp_scale").getAsDouble() : clanPvpScale, 0.0, 10.0, 0.8);
        clanPveScale = bounded(o.has("clan_pve_scale") ? o.get("clan_pve_scale").getAsDouble() : clanPveScale, 0.0, 10.0, 1.2);
        pvpScale = bounded(o.has("pvp_scale") ? o.get("pvp_scale").getAsDouble() : pvpScale, 0.0, 10.0, 1.0);
        pveScale = bounded(o.has("pve_scale") ? o.get("pve_scale").getAsDouble() : pveScale, 0.0, 10.0, 1.6);
        kiCost = bounded(o.has("ki_cost") ? o.get("ki_cost").getAsDouble() : kiCost, 0.0, 10.0, 1.0);
        // The value is bounded as a double and then truncated, so 1500.9 becomes 1500.
        globalCooldownMillis = (int) bounded(o.has("global_cooldown_millis") ? o.get("global_cooldown_millis").getAsDouble() : globalCooldownMillis, 0, 60000, 1200);
        activeKiRefund = bounded(o.has("active_ki_refund") ? o.get("active_ki_refund").getAsDouble() : activeKiRefund, 0.0, 1.0, 0.0);
        // The file is written only when it did not exist; an existing but invalid file is left as
        // it is.
        if (!file.exists()) {
            JsonObject out = new JsonObject();
            out.addProperty("allow_all_dimensions", allowAllDimensions);
            out.add("dimensions", gson.toJsonTree(dimensions));
            out.addProperty("allow_without_dbc", allowWithoutDBC);
            out.addProperty("kurama_body", kuramaBody);
            out.add("skill_damage", gson.toJsonTree(skillDamage));
            out.add("energy_costs", gson.toJsonTree(energyCosts));
            out.add("cooldowns", gson.toJsonTree(cooldowns));
            out.addProperty("clan_pvp_scale", clanPvpScale);
            out.addProperty("clan_pve_scale", clanPveScale);
            out.addProperty("pvp_scale", pvpScale);
            out.addProperty("pve_scale", pveScale);
            out.addProperty("ki_cost", kiCost);
            out.addProperty("global_cooldown_millis", globalCooldownMillis);
            out.addProperty("active_ki_refund", activeKiRefund);
            try {
                Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                // The defaults are written in indented form, and finally closes the writer even if
                // writing fails.
                try { new GsonBuilder().setPrettyPrinting().create().toJson(out, w); } finally { w.close(); }
            } catch (Exception ex) {
                LOG.severe("[NationClans] FALHA salvando " + file + ": " + ex);
            }
        }
    }

    public static boolean allows(int dimension) {
        if (allowAllDimensions) return true;
        // With allowAllDimensions false and the default {0}, only dimension 0 passes; an empty
        // list lets no dimension pass.
        for (int d : dimensions) if (d == dimension) return true;
        return false;
    }

    /** A finite value clamped to min..max; NaN or infinite gives the fallback. */
    private static double bounded(double value, double min, double max, double fallback) {
        // Math.max and Math.min would pass NaN through unchanged, which is why this check comes
        // before them.
        if (Double.isNaN(value) || Double.isInfinite(value)) return fallback;
        return Math.max(min, Math.min(max, value));
    }
}
