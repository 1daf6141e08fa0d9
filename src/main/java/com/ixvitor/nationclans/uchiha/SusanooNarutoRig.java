package com.ixvitor.nationclans.uchiha;

import java.util.Arrays;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The Susanoo's body from its second form on: the parts of the ghost figure
 * (UchihaCombatMesh.ghost, reached by their 1.7.10 field names) assembling, the form's model pieces
 * anchored to them, the wings of the perfect form and the crown plume.
 */
final class SusanooNarutoRig {
    /**
     * The scale the model parts are drawn at: one model unit is 1/16 of the figure's scale.
     */
    private static final float UNIT = 0.0625F;
    private static ResourceLocation SKELETON;
    private static ResourceLocation CLOTHED, WINGED;
    /**
     * Parts of the ghost figure by their field names.
     */
    private static final String HEAD = "field_78116_c", BODY = "field_78115_e",
            EYES = "field_78114_d";
    private static String[] ARMS, LEGS;
    private static String[] WINGS;
    private static String[] RIBS;

    /** The arms' swing of the figure being drawn (radians). */
    private static float swing;

    static {
        SKELETON = new ResourceLocation("nationclans", "textures/fx/susanoo-skeleton.png");
        CLOTHED = new ResourceLocation("nationclans", "textures/fx/susanoo-clothed.png");
        WINGED = new ResourceLocation("nationclans", "textures/fx/susanoo-winged.png");
        ARMS = new String[] { "field_78112_f", "field_78113_g" };
        LEGS = new String[] { "field_78123_h", "field_78124_i" };
        // model pieces drawn at the body
        WINGS = new String[] { "wing_left", "wing_right" };
        RIBS = new String[] { "rib_0", "rib_1", "rib_2" };
        skeleton = new NarutoModelData("/assets/nationclans/naruto/susanoo-skeleton.json");
        cage = new NarutoModelData("/assets/nationclans/naruto/susanoo-cage.json");
        armored = new NarutoModelData("/assets/nationclans/naruto/susanoo-armored.json");
        perfect = new NarutoModelData("/assets/nationclans/naruto/susanoo-perfect.json");
        feathers = new ModelRenderer[4];
        for (int i = 0; i < 4; i++) SusanooNarutoRig.feathers[i] = new ModelRenderer(SusanooNarutoRig.perfect, 0, 0).func_78789_a(-1F, 0F, -0.5F, 2, 14 - i * 3, 1);
    }

    private SusanooNarutoRig() {
    }

    /**
     * progress: how far the form has assembled (0..1); yaw, pitch: its turn and lean (degrees);
     * radius: its scale; skeleton: bones only; age: seconds in the form; armSwing: the arms' swing
     * (radians).
     */
    static void render(SusanooForm form, float progress, float yaw, float pitch, float radius, boolean skeleton,
                       double age, float armSwing) {
        float scale = radius * form.height / 2F;
        swing = armSwing;
        ChakraSprites.bind(skeleton ? SKELETON : form == SusanooForm.PERFECT ? WINGED : CLOTHED);
        GL11.glPushMatrix();
        GL11.glRotatef(yaw, 0F, 1F, 0F);
        GL11.glRotatef(pitch, 1F, 0F, 0F);
        // it stands just behind its player, model units 1/16 of its scale, y down
        GL11.glTranslatef(0F, 1.5F * scale, -0.3F * scale);
        GL11.glScalef(-scale, -scale, scale);
        int style = skeleton ? 0 : 1, lane = 0;
        assembled(part(BODY), assembly(progress, lane++), style, 16F, false);
        assembled(part(HEAD), assembly(progress, lane++), style, 16F, false);
        for (String arm : ARMS) assembled(part(arm), assembly(progress, lane++), style, 16F, true);
        if (form == SusanooForm.PERFECT) for (String leg : LEGS) assembled(part(leg), assembly(progress, lane++), style, 16F, false);
        NarutoModelData model = form == SusanooForm.SKELETON ? SusanooNarutoRig.skeleton : form == SusanooForm.HUMANOID ? cage : form == SusanooForm.ARMORED ? armored : perfect;
        pieces(model, form, (float) age, pitch, yaw, skeleton, form.ordinal() >= SusanooForm.ARMORED.ordinal(), armSwing);
        GL11.glPopMatrix();
    }

    private static float assembly(float progress, int lane) {
        // the parts come one after another, each over half the assembly
        return UchihaCombatTimeline.smooth((progress - lane * 0.1F) / 0.5F);
    }

    private static void assembled(ModelRenderer model, float progress, int style, float distance,
                                  boolean swings) {
        // a part rising into place from distance model units below; style 0 thins it to a bone;
        // swings: it swings with the arms
        if (model == null || progress <= 0F) return;
        float saved = model.field_78795_f;
        if (swings) model.field_78795_f = saved + swing;
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, (1F - progress) * distance, 0F);
        if (style == 0) GL11.glScalef(0.5F, 1F, 0.5F);
        model.func_78785_a(UNIT);
        GL11.glPopMatrix();
        model.field_78795_f = saved;
    }


    private static void pieces(NarutoModelData model, SusanooForm form, float age, float pitch, float yaw, boolean skeleton,
                               boolean eye, float armSwing) {
        // age: seconds in the form; each piece is drawn at the ghost part its name gives
        // (ribs and wings at the body), the eyes' glow only with eye
        model.animate(age);
        for (String name : model.parts.keySet()) {
            boolean wing = Arrays.asList(WINGS).contains(name), rib = Arrays.asList(RIBS).contains(name);
            ModelRenderer root = part(wing || rib ? BODY : name);
            if (root != null) model.anchored(name, root, UNIT, !(skeleton && wing) && (eye || !EYES.equals(name)));
        }
        if (form == SusanooForm.PERFECT && !skeleton)
            for (int i = 0; i < feathers.length; i++) {
                piece(feathers[i], 20F + i * 22F, age * 3F, 3F, age, 0xB080FF, false, 1F, UchihaCombatTimeline.smooth(age), i % 2 == 0);
                piece(feathers[i], 20F + i * 22F, age * 3F, 3F, age, 0xB080FF, true, 1F, UchihaCombatTimeline.smooth(age), i % 2 == 0);
            }
        if (skeleton) {
            ribFire(age, armSwing, false);
            ribFire(age, armSwing, true);
        }
    }

    private static void piece(ModelRenderer part, float center, float timer, float offset,
                              float now, int color, boolean counter, float scale, float fullRigProgress, boolean top) {
        // one feather of a wing, fanned out by center (degrees) as the wing opens (fullRigProgress)
        // and beating with timer; counter: the left wing; top: an upper feather
        float side = counter ? -1F : 1F;
        GL11.glPushMatrix();
        GL11.glTranslatef(side * offset, top ? 1F : 3F, 2.5F);
        GL11.glRotatef(side * ((center + 6F * (float) Math.sin(timer)) * fullRigProgress + 90F), 0F, 0F, 1F);
        ChakraEvolutionVfx.tint(color, 0.5F + 0.2F * (float) Math.sin(now * 4));
        part.func_78785_a(UNIT * scale);
        GL11.glPopMatrix();
    }

    private static void ribFire(float now, float armSwing, boolean counter) {
        // flames along one side of the spine (counter: the left), leaning with armSwing
        float side = counter ? -1F : 1F;
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < 4; i++) {
            double y = 1 + i * 2.5, h = 2 + Math.sin(now * 5 + i) + armSwing * 4;
            GL11.glVertex3d(side * 1.5, y, 2.5);
            GL11.glVertex3d(side * 3.5, y + 1, 2.5);
            GL11.glVertex3d(side * (3 + h), y - h, 2.5);
        }
        GL11.glEnd();
    }

    static void plume(int form, double scale, double spin, double progress, double yaw, float pitch,
                      float radius, boolean falling) {
        // the flame crest over the head of form (its ordinal) at scale; spin (degrees)
        // turns it, progress raises it; yaw, pitch lean it; falling points its tongues down
        double top = SusanooForm.of(form).height * scale, h = (falling ? -0.5 : 0.8) * radius * progress;
        GL11.glPushMatrix();
        GL11.glTranslated(0, top, -0.3 * scale);
        GL11.glRotated(yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1F, 0F, 0F);
        GL11.glRotated(spin, 0, 1, 0);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < 6; i++) {
            double a = i * Math.PI / 3, b = a + Math.PI / 3;
            GL11.glVertex3d(Math.cos(a) * radius, 0, Math.sin(a) * radius);
            GL11.glVertex3d(Math.cos(b) * radius, 0, Math.sin(b) * radius);
            GL11.glVertex3d(0, h, 0);
        }
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    /** A part of the ghost figure by its field name, null when the model has no such field. */
    private static ModelRenderer part(String name) {
        try {
            return (ModelRenderer) ModelBiped.class.getField(name).get(UchihaCombatMesh.ghost);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The model of each form's pieces, and the perfect form's wing feathers.
     */
    private static NarutoModelData skeleton, cage, armored, perfect;
    private static ModelRenderer[] feathers;

}
