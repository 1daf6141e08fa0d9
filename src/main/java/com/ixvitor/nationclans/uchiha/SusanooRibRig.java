package com.ixvitor.nationclans.uchiha;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The crystal rib cage of the Susanoo's first form, read from its model JSON and compiled into two
 * display lists (plates and edges); it rises from the ground as it forms (the REVEAL clip plane).
 */
final class SusanooRibRig {
    private static final String ASSET = "/assets/nationclans/naruto/susanoo-crystal-cage.json";
    private static int plates, edges;
    private static ResourceLocation ATLAS;
    private static DoubleBuffer REVEAL;

    static {
        ATLAS = new ResourceLocation("nationclans", "textures/fx/susanoo-crystal.png");
        REVEAL = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asDoubleBuffer();
        load();
    }

    private SusanooRibRig() {
    }

    /**
     * load reads {"core": [[height, radius, width, sweep in degrees], ...]}, one rib each (an empty
     * cage when the file is missing or broken); compile makes the display list of the plates
     * (filled) or of their edges.
     */
    private static void load() {
        JsonArray core = new JsonArray();
        InputStream in = SusanooRibRig.class.getResourceAsStream(ASSET);
        if (in != null) try {
            core = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject().getAsJsonArray("core");
            in.close();
        } catch (Exception e) {
            System.err.println("[NationClans] modelo " + ASSET + " invalido: " + e);
        }
        plates = compile(core, true);
        edges = compile(core, false);
    }

    private static int compile(JsonArray core, boolean filled) {
        int list = GL11.glGenLists(1);
        GL11.glNewList(list, GL11.GL_COMPILE);
        for (JsonElement e : core) {
            JsonArray r = e.getAsJsonArray();
            double y = r.get(0).getAsDouble(), radius = r.get(1).getAsDouble(), w = r.get(2).getAsDouble();
            double sweep = Math.toRadians(r.get(3).getAsDouble());
            // each rib wraps round from the back (-Z), dipping towards its open front ends
            GL11.glBegin(filled ? GL11.GL_QUADS : GL11.GL_LINES);
            for (int i = 0; i < 12; i++) {
                double a = -Math.PI / 2 - sweep / 2 + sweep * i / 12, b = a + sweep / 12;
                double ya = y - 0.2 * Math.abs(i / 6.0 - 1), yb = y - 0.2 * Math.abs((i + 1) / 6.0 - 1);
                GL11.glVertex3d(Math.cos(a) * radius, ya, Math.sin(a) * radius);
                GL11.glVertex3d(Math.cos(b) * radius, yb, Math.sin(b) * radius);
                if (!filled) continue;
                GL11.glVertex3d(Math.cos(b) * radius, yb - w, Math.sin(b) * radius);
                GL11.glVertex3d(Math.cos(a) * radius, ya - w, Math.sin(a) * radius);
            }
            GL11.glEnd();
        }
        GL11.glEndList();
        return list;
    }

    /**
     * yaw, pitch: the cage's turn and lean (degrees); progress: how much of it has risen (0..1);
     * scale: its size; bright: the flash of a new stage.
     */
    static void render(float yaw, float progress, float pitch, float scale, boolean bright) {
        // the plates in the caller's colour, their edges glowing over them (white in a flash)
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glPushMatrix();
        GL11.glRotatef(yaw, 0F, 1F, 0F);
        GL11.glRotatef(pitch, 1F, 0F, 0F);
        GL11.glScalef(scale, scale, scale);
        // keep what lies below 2.2 x progress
        REVEAL.clear();
        REVEAL.put(new double[] { 0, -1, 0, 2.2 * progress }).flip();
        GL11.glClipPlane(GL11.GL_CLIP_PLANE0, REVEAL);
        GL11.glEnable(GL11.GL_CLIP_PLANE0);
        ChakraSprites.bind(ATLAS);
        GL11.glCallList(plates);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        if (bright) GL11.glColor4f(1F, 1F, 1F, 0.7F);
        GL11.glCallList(edges);
        GL11.glDisable(GL11.GL_CLIP_PLANE0);
        float now = Minecraft.func_71386_F() / 1000F;
        flankFire(-1, 3, progress, now);
        flankFire(1, 3, progress, now);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    private static void flankFire(int side, int count, float height, float now) {
        // count tongues of flame licking up one flank (side -1 left, 1 right), height tall
        GL11.glColor4f(0.7F, 0.4F, 1F, 0.5F);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < count; i++) {
            double z = -0.4 + i * 0.35, h = height * (0.6 + 0.25 * Math.sin(now * 6 + i * 2 + side));
            GL11.glVertex3d(side * 0.95, 0.2, z - 0.15);
            GL11.glVertex3d(side * 0.95, 0.2, z + 0.15);
            GL11.glVertex3d(side * 1.05, 0.2 + h, z);
        }
        GL11.glEnd();
    }
}
