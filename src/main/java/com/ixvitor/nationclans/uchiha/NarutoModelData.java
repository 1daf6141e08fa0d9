package com.ixvitor.nationclans.uchiha;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.opengl.GL11;

/** JSON-authored Naruto model. */
final class NarutoModelData extends ModelBase {
    /**
     * Parts by name, each part's base rotation in radians, and the number of boxes read.
     */
    Map<String, ModelRenderer> parts;
    Map<String, float[]> rotations;
    int boxes;
    private long lastAnimationFrame;

    /**
     * Reads {"texture": [w, h], "parts": {name: {"parent", "pivot": [x, y, z], "rotation": [x, y, z]
     * in degrees, "uv": [u, v], "boxes": [[x, y, z, w, h, d, inflate]]}}, "hidden": [names]} from the
     * class path. A missing or broken file leaves the parts read so far (none when missing).
     */
    NarutoModelData(String path) {
        parts = new LinkedHashMap<String, ModelRenderer>();
        rotations = new HashMap<String, float[]>();
        InputStream in = NarutoModelData.class.getResourceAsStream(path);
        if (in == null) return;
        try {
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            if (root.has("texture")) {
                float[] size = array(root.getAsJsonArray("texture"));
                field_78090_t = (int) size[0];
                field_78089_u = (int) size[1];
            }
            JsonObject all = root.getAsJsonObject("parts");
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                JsonObject spec = e.getValue().getAsJsonObject();
                float[] uv = spec.has("uv") ? array(spec.getAsJsonArray("uv")) : new float[2];
                ModelRenderer part = new ModelRenderer(this, (int) uv[0], (int) uv[1]);
                if (spec.has("pivot")) {
                    float[] p = array(spec.getAsJsonArray("pivot"));
                    part.func_78793_a(p[0], p[1], p[2]);
                }
                float[] r = spec.has("rotation") ? array(spec.getAsJsonArray("rotation")) : new float[3];
                for (int i = 0; i < 3; i++) r[i] = (float) Math.toRadians(r[i]);
                rotations.put(e.getKey(), r);
                if (spec.has("boxes")) for (JsonElement b : spec.getAsJsonArray("boxes")) {
                    float[] v = array(b.getAsJsonArray());
                    part.func_78790_a(v[0], v[1], v[2], (int) v[3], (int) v[4], (int) v[5], v.length > 6 ? v[6] : 0F);
                    boxes++;
                }
                parts.put(e.getKey(), part);
            }
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                JsonElement parent = e.getValue().getAsJsonObject().get("parent");
                if (parent != null && parts.containsKey(parent.getAsString()))
                    parts.get(parent.getAsString()).func_78792_a(parts.get(e.getKey()));
            }
            if (root.has("hidden")) for (JsonElement h : root.getAsJsonArray("hidden")) hide(h.getAsString());
            in.close();
        } catch (Exception e) {
            System.err.println("[NationClans] modelo " + path + " invalido: " + e);
        }
        animate(0F);
    }

    private static float[] array(JsonArray values) {
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) out[i] = values.get(i).getAsFloat();
        return out;
    }

    private void hide(String name) {
        ModelRenderer part = parts.get(name);
        if (part != null) part.field_78807_k = true;
    }

    /**
     * animate sways each part gently about its base rotation, once a frame; anchored draws a part
     * (with its children) in the space of a model part of the player.
     */
    void animate(float partialTicks) {
        long now = Minecraft.func_71386_F();
        if (now == lastAnimationFrame) return;
        lastAnimationFrame = now;
        double t = now / 1000.0;
        int i = 0;
        for (Map.Entry<String, float[]> e : rotations.entrySet()) {
            ModelRenderer part = parts.get(e.getKey());
            float sway = 0.04F * (float) Math.sin(t * 1.7 + i++ * 0.9);
            part.field_78795_f = e.getValue()[0] + sway;
            part.field_78796_g = e.getValue()[1];
            part.field_78808_h = e.getValue()[2] + sway * 0.5F;
        }
    }

    void anchored(String name, ModelRenderer root, float scale, boolean visible) {
        ModelRenderer part = parts.get(name);
        if (part == null) return;
        part.field_78806_j = visible;
        GL11.glPushMatrix();
        root.func_78794_c(scale);
        part.func_78785_a(scale);
        GL11.glPopMatrix();
    }
}
