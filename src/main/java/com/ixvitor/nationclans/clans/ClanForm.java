/*
 * Describes one clan form: tier and form numbers, text fields, activation settings, cooldown, ki
 * and stamina cost percentages, requirement strings and a free-form stats object, all read from
 * and written to Gson JSON under snake_case keys. fromJson keeps the field defaults for absent
 * keys, and toJson writes every field, including the top-level cooldown.
 */
package com.ixvitor.nationclans.clans;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class ClanForm {
    public int tier;
    public int form;

    public String name = "";
    public String item = "";
    public String description = "";
    public String abilityKey = "";
    public String abilityName = "";
    public String dbcForm = "";
    public String eye = "";

    public boolean active = false;
    public int chargeTicks = 30;

    public int cooldown = 0;
    public double kiCostPct = 0.0;
    public double staminaCostPct = 0.0;

    public List<String> requirements = new ArrayList<String>();

    public JsonObject stats = new JsonObject();

    /**
     * Only the presence of each key is checked, so a key holding the wrong JSON type makes its
     * getAs call throw, and nothing here catches it.
     */
    public static ClanForm fromJson(JsonObject o) {
        ClanForm f = new ClanForm();
        if (o.has("tier")) f.tier = o.get("tier").getAsInt();
        if (o.has("form")) f.form = o.get("form").getAsInt();
        if (o.has("name")) f.name = o.get("name").getAsString();
        if (o.has("item")) f.item = o.get("item").getAsString();
        if (o.has("description")) f.description = o.get("description").getAsString();
        if (o.has("ability_key")) f.abilityKey = o.get("ability_key").getAsString();
        if (o.has("ability_name")) f.abilityName = o.get("ability_name").getAsString();
        if (o.has("dbc_form")) f.dbcForm = o.get("dbc_form").getAsString();
        if (o.has("eye")) f.eye = o.get("eye").getAsString();

        if (o.has("active")) f.active = o.get("active").getAsBoolean();
        if (o.has("charge_ticks")) f.chargeTicks = o.get("charge_ticks").getAsInt();

        if (o.has("ki_cost_pct")) f.kiCostPct = o.get("ki_cost_pct").getAsDouble();
        if (o.has("stamina_cost_pct")) f.staminaCostPct = o.get("stamina_cost_pct").getAsDouble();

        if (o.has("requirements"))
            for (JsonElement e : o.getAsJsonArray("requirements")) f.requirements.add(e.getAsString());

        // stats is the same JsonObject found in the input, not a copy, so an edit made through
        // either reference is seen by both.
        if (o.has("stats")) f.stats = o.getAsJsonObject("stats");

        // Cooldown em segundos: campo top-level "cooldown" OU stats.cooldown.
        if (o.has("cooldown")) f.cooldown = o.get("cooldown").getAsInt();
        else if (f.stats.has("cooldown")) f.cooldown = f.stats.get("cooldown").getAsInt();
        // Example: {"cooldown":5,"stats":{"cooldown":12}} gives cooldown 5 while stats still holds
        // 12; with only the stats entry cooldown is 12; with neither it stays 0.
        return f;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("tier", tier);
        o.addProperty("form", form);
        o.addProperty("name", name);
        o.addProperty("item", item);
        o.addProperty("description", description);
        o.addProperty("ability_key", abilityKey);
        o.addProperty("ability_name", abilityName);
        o.addProperty("dbc_form", dbcForm);
        o.addProperty("eye", eye);
        o.addProperty("active", active);
        o.addProperty("charge_ticks", chargeTicks);
        // Because cooldown is always written here, a reloaded form takes the top-level branch in
        // fromJson, so a later edit to stats.cooldown alone no longer changes it.
        o.addProperty("cooldown", cooldown);
        o.addProperty("ki_cost_pct", kiCostPct);
        o.addProperty("stamina_cost_pct", staminaCostPct);
        JsonArray reqs = new JsonArray();
        for (String r : requirements) reqs.add(new JsonPrimitive(r));
        o.add("requirements", reqs);
        // The stats object is written back as stored, so all its keys (its own "cooldown" too)
        // round-trip unchanged.
        o.add("stats", stats);
        return o;
    }
}
