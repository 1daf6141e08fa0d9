/*
 * Holds one clan definition (its id, display text, icon, item, lore lines and list of ClanForm
 * entries) and converts it to and from Gson JSON. fromJson fills defaults for absent keys and
 * hands each form to ClanForm.fromJson, while toJson writes every field back.
 */
package com.ixvitor.nationclans.clans;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Clan {
    public final String id;
    public String display;
    public String icon = "&f*";
    public String item = "";
    public List<String> lore = new ArrayList<String>();
    public List<ClanForm> forms = new ArrayList<ClanForm>();

    /**
     * The id is lowercased with Locale.ROOT to match ClanManager.get, which lowercases its
     * argument the same way before the lookup.
     */
    public Clan(String id) { this.id = id.toLowerCase(Locale.ROOT); }

    public String plainName() { return TextUtil.strip(display); }

    public static Clan fromJson(String id, JsonObject o) {
        Clan c = new Clan(id);
        // An absent display falls back to "&f" plus the id as passed, before lowercasing: id
        // "Fire" gives display "&fFire" while c.id is "fire".
        c.display = o.has("display") ? o.get("display").getAsString() : "&f" + id;
        if (o.has("icon")) c.icon = o.get("icon").getAsString();
        if (o.has("item")) c.item = o.get("item").getAsString();
        if (o.has("lore")) for (JsonElement e : o.getAsJsonArray("lore")) c.lore.add(e.getAsString());
        if (o.has("forms")) {
            for (JsonElement e : o.getAsJsonArray("forms")) c.forms.add(ClanForm.fromJson(e.getAsJsonObject()));
        }
        return c;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("display", display);
        o.addProperty("icon", icon);
        o.addProperty("item", item);
        JsonArray arr = new JsonArray();
        for (String l : lore) arr.add(new JsonPrimitive(l));
        o.add("lore", arr);
        JsonArray fs = new JsonArray();
        for (ClanForm f : forms) fs.add(f.toJson());
        o.add("forms", fs);
        return o;
    }
}
