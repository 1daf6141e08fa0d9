/*
 * Draws animated eye sprites on a player's head model with immediate-mode GL11. The static block
 * builds the texture path and UV rectangle of each frame, and style maps a server eye family and
 * tier to a frame. render saves all GL attributes and then calls renderStyle for both eyes.
 * renderStyle applies the head's transform, draws the eye (rotating sprite, additive glow, blood),
 * adds veins, flame ribbons and an eyelid quad, and pops its matrix. The static option flags
 * decide whether blinking, rotation, strain and flames appear.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The eyes drawn on a player's head. Styles are frames: 0 normal, 1-3 Sharingan (one to three
 * tomoe), 4 Mangekyou, 5 eternal Mangekyou, 6 Byakugan, 7 Rinnegan, 8 Tenseigan. Eye families
 * (the server's): 0 normal, 1 Sharingan, 2 Mangekyou, 3 eternal Mangekyou, 4 Byakugan.
 */
final class OcularMotion {
    static {
        // All four client options start on until the client configuration changes them.
        animated = reactions = flames = normalEyes = true;
        FULL_UV = new double[] { 0, 0, 1, 1 };
        BYAK_OUTER_UV = new double[] { 0, 0, 0.5, 1 };
        BYAK_INNER_UV = new double[] { 0.5, 0, 1, 1 };
        BLOOD_UV = new double[] { 0, 0, 1, 0.5 };
        FRAMES = new String[] { "normal", "sharingan1", "sharingan2", "sharingan3", "mangekyou", "eternal", "byakugan",
                "rinnegan", "tenseigan" };
        TEXTURES = new String[OcularMotion.FRAMES.length];
        UV = new double[OcularMotion.FRAMES.length][];
        for (int i = 0; i < OcularMotion.FRAMES.length; i++) {
            OcularMotion.TEXTURES[i] = "eyes/" + OcularMotion.FRAMES[i];
            // The Byakugan frame (index 6) uses only the left half of its texture here, and
            // byakuganFrame draws the right half as a separate inner sprite. Every other frame
            // uses the whole texture.
            OcularMotion.UV[i] = i == 6 ? OcularMotion.BYAK_OUTER_UV : OcularMotion.FULL_UV;
        }
    }

    /**
     * Holds only static helpers and is never instantiated.
     */
    private OcularMotion() {
    }

    /**
     * The client options (UchihaClient's configuration): animation, reactions (strain, blood),
     * flame ribbons and the normal eyes of players without an awakened state.
     */
    static boolean animated, reactions, flames, normalEyes;

    /**
     * style gives the frame of an eye family at a tier for a clan code (the Uzumaki show the
     * Rinnegan once awakened).
     */
    static int style(int tier, int family, int clan) {
        // A Sharingan at tier 0 or 1 gets frame 1 and any higher tier gets frame 3, so tier 2
        // gives 3.
        if (family == 1) return tier <= 1 ? 1 : 3;
        // Family 2 maps to frame 4 and family 3 to frame 5.
        if (family == 2 || family == 3) return family + 2;
        // A Byakugan at tier 3 shows frame 8; every other tier shows frame 6.
        if (family == 4) return tier == 3 ? 8 : 6;
        // Any other family shows the Rinnegan (7) only for clan 3 at tier 4 or above; otherwise it
        // shows the normal eye (0).
        return clan == 3 && tier >= 4 ? 7 : 0;
    }

    /** The glow colour of a frame. */
    static int color(int frame) {
        // Frames 6, 7, 8 and 0 have their own colour, and frames 1 to 5 share the red 0xE01818.
        return frame == 6 ? 0xE8E4FF : frame == 7 ? 0xB9A3FF : frame == 8 ? 0x6FD8FF : frame == 0 ? 0x3A2A2A : 0xE01818;
    }

    static int frameFor(int style) {
        // Clamps a style into the frame table's range, so -3 gives 0 and 12 gives 8.
        return Math.max(0, Math.min(FRAMES.length - 1, style));
    }

    static float opening(int style, double now) {
        if (!animated) return 1F;
        // Blinks repeat every 4.2 s, and style * 0.37 shifts the phase so different styles do not
        // blink together. During the first 0.16 s the value runs 1 → 0 at t = 0.08 → 1 again; t =
        // 0.04 gives 0.5.
        double t = (now + style * 0.37) % 4.2;
        return t < 0.16 ? (float) Math.abs(t / 0.08 - 1.0) : 1F;
    }

    static float blinkOffset(float partialTicks) {
        // Uses style 0's blink phase and divides partialTicks by 20 ticks per second. A fully
        // closed eye lowers the normal-eye sprite by 0.04.
        return (1F - opening(0, Minecraft.func_71386_F() / 1000.0 + partialTicks / 20.0)) * 0.04F;
    }

    static float irritation(int style, double now) {
        // Only styles 4 and 5 strain, and only with reactions on. The value swings between 0 and 1
        // over about 7.85 s (2π / 0.8).
        return reactions && (style == 4 || style == 5) ? 0.5F + 0.5F * (float) Math.sin(now * 0.8) : 0F;
    }

    static boolean rotating(int frame) {
        // Frames 1 to 5 and 8 spin; 0, 6 and 7 stay still.
        return frame >= 1 && frame <= 5 || frame == 8;
    }

    static float rotation(int style, double now, float partialTicks) {
        if (!animated || !rotating(frameFor(style))) return 0F;
        // Turns 90° per second, and partialTicks * 4.5 adds 90 / 20 degrees per tick. The modulo
        // comes before the halving for styles 4 and up, so those never exceed 180°. For example,
        // now = 5 gives 450 % 360 = 90, and style 4 gives 45.
        return (float) ((now * 90.0 + partialTicks * 4.5) % 360.0) * (style >= 4 ? 0.5F : 1F);
    }

    static float strength(int style, double now) {
        // Glow alpha is centred on 0.55 for styles 4 and up and on 0.35 below, and swings ±0.15.
        return (style >= 4 ? 0.55F : 0.35F) + 0.15F * (float) Math.sin(now * 3.0);
    }

    static float front(int frame) {
        // The Byakugan's stacked sprites sit a little further out from the face plane at z = -0.25
        // than other eyes.
        return frame == 6 ? 0.004F : 0.002F;
    }

    static void render(UchihaClient.Session session, ModelRenderer head, float partialTicks) {
        // Styles 0 and below draw nothing here; renderNormal is the separate path for plain eyes.
        if (session.eyeStyle <= 0) return;
        double now = Minecraft.func_71386_F() / 1000.0;
        // Saves every attribute, so the lighting, blend, colour and blend-function changes below
        // are all undone at glPopAttrib.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        // Side -1 is the left eye, drawn mirrored, and side 1 is the right.
        for (int side = -1; side <= 1; side += 2)
            renderStyle(session.eyeStyle, side, session.progress(), now, head, NarutoVisuals.eyeY());
        GL11.glPopAttrib();
    }

    static void renderNormal(int side, ModelRenderer head, float partialTicks) {
        GL11.glPushMatrix();
        head.func_78794_c(0.0625F);
        // Each eye sits 0.125 left or right of centre, lowered by the blink offset. Unlike render,
        // this path saves no GL attributes.
        GL11.glTranslatef(side * 0.125F, NarutoVisuals.eyeY() + blinkOffset(partialTicks), -0.25F - front(0));
        sprite(NarutoVisuals.texture(TEXTURES[0]), 0.06F, 0F, 0F, side < 0, FULL_UV);
        GL11.glPopMatrix();
    }

    static void renderStyle(int style, int side, float progress, double now, ModelRenderer head, float eyeY) {
        int frame = frameFor(style);
        // the eyes open as the awakening scene begins (progress is the scene's)
        float open = opening(style, now) * UchihaTimeline.smooth(progress * 4F);
        GL11.glPushMatrix();
        head.func_78794_c(0.0625F);
        GL11.glTranslatef(side * 0.125F, eyeY, -0.25F - front(frame));
        // The frame is passed as the glow frame, and partialTicks 0 makes the spin depend on now
        // alone.
        eye(frame, 0F, now, irritation(style, now), style, side < 0);
        if (frame == 6 || frame == 8) veins(color(frame), eyeY, style, now);
        if (flames && (frame == 4 || frame == 5)) ribbons(color(frame), now, progress, style, true);
        // Draws the eyelid only while the eye is not fully open, covering the missing fraction.
        if (open < 1F) skinCover(1F - open, eyeY);
        GL11.glPopMatrix();
    }

    private static void skinCover(float closed, float eyeY) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        ChakraEvolutionVfx.tint(0xC89A7A, 1F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(-0.08, -0.06, -0.001);
        GL11.glVertex3d(0.08, -0.06, -0.001);
        // The lid grows upward from y = -0.06 by 0.12 * closed, so closed = 0.5 tops out at 0 and
        // closed = 1 covers the whole 0.12 height.
        GL11.glVertex3d(0.08, -0.06 + 0.12 * closed, -0.001);
        GL11.glVertex3d(-0.08, -0.06 + 0.12 * closed, -0.001);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    static void eye(int glowFrame, float partialTicks, double now, float irritation, int style, boolean left) {
        int frame = frameFor(style);
        GL11.glPushMatrix();
        // The left eye spins the opposite way so the pair mirror each other.
        GL11.glRotatef(rotation(style, now, partialTicks) * (left ? -1F : 1F), 0F, 0F, 1F);
        if (frame == 6) {
            byakuganFrame((float) now, frame, false);
            byakuganFrame((float) now, frame, true);
        } else sprite(NarutoVisuals.texture(TEXTURES[frame]), 0.07F, 0F, 0F, left, UV[frame], 0xFFFFFFFF);
        GL11.glPopMatrix();
        // The glow is drawn after the matrix pop so it does not spin with the iris.
        glow(color(glowFrame), 1F, 1F, 1F, strength(style, now));
        if (irritation > 0F) blood(irritation, style, now);
    }

    private static void byakuganFrame(float now, int frame, boolean inner) {
        // The inner Byakugan ring pulses between 0.03 and 0.04, while the outer ring keeps 0.07 at
        // alpha 0xCC.
        float size = inner ? 0.035F + 0.005F * (float) Math.sin(now * 4F) : 0.07F;
        sprite(NarutoVisuals.texture(TEXTURES[frame]), size, 0F, 0F, false, inner ? BYAK_INNER_UV : BYAK_OUTER_UV,
                inner ? 0xFFFFFFFF : 0xCCFFFFFF);
    }

    /**
     * The six-argument sprite draws in the current colour; the seven-argument one sets an ARGB
     * colour first.
     */
    private static void sprite(ResourceLocation texture, float size, float x, float y, boolean mirror, double[] uv) {
        ChakraSprites.bind(texture);
        // Mirroring swaps the left and right U coordinates, which flips the texture horizontally.
        double u0 = mirror ? uv[2] : uv[0], u1 = mirror ? uv[0] : uv[2];
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u0, uv[1]);
        GL11.glVertex3d(x - size, y - size, 0);
        GL11.glTexCoord2d(u1, uv[1]);
        GL11.glVertex3d(x + size, y - size, 0);
        GL11.glTexCoord2d(u1, uv[3]);
        GL11.glVertex3d(x + size, y + size, 0);
        GL11.glTexCoord2d(u0, uv[3]);
        GL11.glVertex3d(x - size, y + size, 0);
        GL11.glEnd();
    }

    private static void sprite(ResourceLocation texture, float size, float x, float y, boolean mirror, double[] uv,
                               int color) {
        // Splits an ARGB int into alpha and RGB; 0xCCFFFFFF gives white at 204 / 255 = 0.8 alpha.
        ChakraEvolutionVfx.tint(color & 0xFFFFFF, (color >>> 24) / 255F);
        sprite(texture, size, x, y, mirror, uv);
    }

    private static void blood(float irritation, int style, double now) {
        // The drop slides from 0 to 0.02 and back every two seconds.
        float drop = 0.02F * (float) ((now * 0.5 + style) % 1.0);
        // Alpha is irritation * 200, so full strain gives 200 of 255 in dark red 0xA00000.
        sprite(NarutoVisuals.texture("eyes/blood"), 0.04F, 0F, 0.08F + drop, false, BLOOD_UV,
                (int) (irritation * 200F) << 24 | 0xA00000);
    }

    private static void veins(int color, float eyeY, int style, double now) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // Vein alpha swings between 0.2 and 0.6.
        ChakraEvolutionVfx.tint(color, 0.4F + 0.2F * (float) Math.sin(now * 2.0 + style));
        GL11.glBegin(GL11.GL_LINES);
        for (int i = 0; i < 6; i++) {
            // Draws six spokes 60° apart, offset by 0.3 rad. Each runs from the iris edge at 0.07
            // out to between 0.07 and 0.11.
            double a = i * Math.PI / 3.0 + 0.3, length = 0.09 + 0.02 * Math.sin(now * 3.0 + i);
            GL11.glVertex3d(Math.cos(a) * 0.07, Math.sin(a) * 0.07, -0.001);
            GL11.glVertex3d(Math.cos(a) * length, Math.sin(a) * length, -0.001);
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void glow(int color, float red, float green, float blue, float alpha) {
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glColor4f((color >> 16 & 255) / 255F * red, (color >> 8 & 255) / 255F * green, (color & 255) / 255F * blue,
                alpha);
        sprite(NarutoVisuals.texture("chakra"), 0.13F, 0F, 0F, false, FULL_UV);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    private static void ribbons(int color, double now, float progress, int style, boolean mangekyo) {
        // Amaterasu: dark flame tongues rising from the eye
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // With mangekyo set, the tint is near-black whatever color is. Alpha rises with progress
        // and reaches 0.7 at progress 0.5.
        ChakraEvolutionVfx.tint(mangekyo ? 0x120006 : color, 0.7F * Math.min(1F, progress * 2F));
        GL11.glBegin(GL11.GL_QUAD_STRIP);
        for (int i = 0; i <= 6; i++) {
            // Seven vertex pairs make a strip whose half-width narrows from 0.03 to 0 at the tip,
            // swaying sideways by up to 0.03.
            double h = i / 6.0, sway = 0.03 * Math.sin(now * 6.0 + h * 5.0 + style), w = 0.03 * (1.0 - h);
            GL11.glVertex3d(sway - w, -0.05 - h * 0.2, -0.002);
            // The strip runs from y = -0.05 to y = -0.25.
            GL11.glVertex3d(sway + w, -0.05 - h * 0.2, -0.002);
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Texture parts (u0, v0, u1, v1), the frame names, their textures and each frame's part.
     */
    private static double[] FULL_UV;
    private static double[] BYAK_OUTER_UV;
    private static double[] BYAK_INNER_UV;
    private static double[] BLOOD_UV;
    private static String[] FRAMES;
    static String[] TEXTURES;
    /**
     * UV rows share the FULL_UV and BYAK_OUTER_UV arrays, so changing one of those arrays changes
     * every frame that points to it.
     */
    private static double[][] UV;
}
