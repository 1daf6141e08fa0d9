package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The figures of the Uchiha combat effects about the origin (the caller stands it at the player,
 * facing its yaw): dodge afterimages, the genjutsu, the Susanoo and its flames, the chakra guard.
 */
final class UchihaCombatMesh
{
    private UchihaCombatMesh() {
    }

    static void dodge(float width, float alpha, boolean battle) {
        // afterimages left behind: three in battle, each fainter and further back
        for (int i = 1; i <= (battle ? 3 : 2); i++) {
            GL11.glPushMatrix();
            GL11.glTranslatef(0F, 0F, -0.45F * i);
            GL11.glColor4f(0.85F, 0.9F, 1F, alpha * 0.5F / i);
            dodge(width, i * 0.15F, true, null);
            GL11.glPopMatrix();
        }
    }

    static void dodge(float width, float age, boolean world, ResourceLocation skin) {
        // one figure of the player, sinking as it ages (s), in its skin when given, in the current colour
        if (world) begin(false);
        if (skin != null) ChakraSprites.bind(skin);
        else GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 1.5F * width - age * 0.2F, 0F);
        GL11.glScalef(-width, -width, width);
        parts(ghost);
        GL11.glPopMatrix();
        if (world) GL11.glPopAttrib();
    }

    private static void parts(ModelBiped body) {
        body.field_78116_c.func_78785_a(0.0625F);
        body.field_78115_e.func_78785_a(0.0625F);
        body.field_78112_f.func_78785_a(0.0625F);
        body.field_78113_g.func_78785_a(0.0625F);
        body.field_78123_h.func_78785_a(0.0625F);
        body.field_78124_i.func_78785_a(0.0625F);
    }

    private static void arcs(float phase, float age, float curve, int count, float width) {
        // count spiral ribbons turning with phase, reaching out to width as age (s) grows
        double reach = width * Math.min(1, age * 2);
        GL11.glBegin(GL11.GL_QUADS);
        for (int k = 0; k < count; k++)
            for (int i = 0; i < 10; i++) {
                double a = phase + k * TAU / count + i * curve * 0.3, b = a + curve * 0.3, r0 = reach * i / 10, r1 = reach * (i + 1) / 10;
                GL11.glVertex3d(Math.cos(a) * r0, 1.0, Math.sin(a) * r0);
                GL11.glVertex3d(Math.cos(b) * r1, 1.0, Math.sin(b) * r1);
                GL11.glVertex3d(Math.cos(b) * r1, 1.15, Math.sin(b) * r1);
                GL11.glVertex3d(Math.cos(a) * r0, 1.15, Math.sin(a) * r0);
            }
        GL11.glEnd();
    }

    static void genjutsu(float width, float alpha, float age, boolean world) {
        // the turning eye before the caster, the spirals and three crows circling
        if (world) begin(false);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 1.6F, 0.7F);
        GL11.glColor4f(0.75F, 0.05F, 0.1F, alpha);
        iris(age * 3F);
        GL11.glPopMatrix();
        arcs(age * 2F, age, 0.8F, 3, width);
        for (int i = 0; i < 3; i++) {
            GL11.glPushMatrix();
            GL11.glRotatef(i * 120F + age * 70F, 0F, 1F, 0F);
            GL11.glTranslatef(width, 1.3F + 0.2F * (float) Math.sin(age * 3 + i), 0F);
            crow(0.3F, alpha);
            GL11.glPopMatrix();
        }
        if (world) GL11.glPopAttrib();
    }

    private static void iris(float phase) {
        // a disc with three tomoe, turned by phase
        AbilityVfxMesh.orb(0.25F, true);
        GL11.glColor4f(0.05F, 0F, 0F, 0.9F);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < 3; i++) {
            double a = phase + i * TAU / 3;
            GL11.glVertex3d(Math.cos(a) * 0.15, Math.sin(a) * 0.15, -0.01);
            GL11.glVertex3d(Math.cos(a + 0.5) * 0.2, Math.sin(a + 0.5) * 0.2, -0.01);
            GL11.glVertex3d(Math.cos(a) * 0.08, Math.sin(a) * 0.08, -0.01);
        }
        GL11.glEnd();
    }

    private static void crow(float radius, float alpha) {
        // a dark body with two wings beating
        double flap = 0.4 * Math.sin(Minecraft.func_71386_F() / 90.0);
        GL11.glColor4f(0.05F, 0.02F, 0.05F, alpha);
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int side = -1; side <= 1; side += 2) {
            GL11.glVertex3d(0, 0, -radius * 0.5);
            GL11.glVertex3d(0, 0, radius * 0.5);
            GL11.glVertex3d(side * radius, flap * radius, 0);
        }
        GL11.glEnd();
    }

    /**
     * Each susanoo overload adds trailing arguments: viewAngle and state, then growth, then ribs.
     */
    static void susanoo(float width, float age, float alpha, boolean world) {
        susanoo(width, age, alpha, world, 0, SusanooForm.PERFECT);
    }

    static void susanoo(float width, float age, float alpha, boolean world, double viewAngle, SusanooForm state) {
        susanoo(width, age, alpha, world, viewAngle, state, 1F);
    }

    static void susanoo(float width, float age, float alpha, boolean world, double viewAngle, SusanooForm state, float growth) {
        susanoo(width, age, alpha, world, viewAngle, state, growth, UchihaCombatTimeline.guardianRibs(age));
    }

    static void susanoo(float width, float age, float alpha, boolean world, double viewAngle, SusanooForm state, float growth, float ribs) {
        // width: scale; age: seconds in the stage; viewAngle: the camera's angle on it (radians);
        // growth: how far the stage has formed; ribs: how far its ribs have grown
        if (alpha <= 0F) return;
        if (world) begin(false);
        GL11.glColor4f(0.62F, 0.35F, 1F, alpha * 0.6F);
        SusanooRibRig.render(0F, ribs, 0F, width * state.height / SusanooForm.RIBS.height, growth < 1F);
        if (state != SusanooForm.RIBS) {
            GL11.glColor4f(0.6F, 0.4F, 1F, alpha * 0.5F * growth);
            SusanooNarutoRig.render(state, growth, 0F, 0F, width, state == SusanooForm.SKELETON, age, 0.15F * (float) Math.sin(age * 2));
        }
        if (state.ordinal() >= SusanooForm.ARMORED.ordinal())
            SusanooNarutoRig.plume(state.ordinal(), width, age * 40, UchihaCombatTimeline.guardianCrown(age), 0, 0F, 0.35F * width, false);
        SusanooInferno.draw((float) viewAngle, ribs, alpha, false, age, state);
        if (world) GL11.glPopAttrib();
    }

    /**
     * The guardianPeripheral overloads add stage, then growth: the Susanoo's flames alone, as
     * its player sees them around him or as a clan aura.
     */
    static void guardianPeripheral(float width, float age, float alpha, boolean world) {
        guardianPeripheral(width, age, alpha, world, SusanooForm.PERFECT.ordinal());
    }

    static void guardianPeripheral(float width, float age, float alpha, boolean world, int stage) {
        guardianPeripheral(width, age, alpha, world, stage, 1F);
    }

    static void guardianPeripheral(float width, float age, float alpha, boolean world, int stage, float growth) {
        if (alpha <= 0F) return;
        if (world) begin(false);
        GL11.glPushMatrix();
        GL11.glScalef(width, width, width);
        SusanooInferno.draw(0F, UchihaCombatTimeline.guardianEmbers(age, growth), alpha * 0.8F, true, age, SusanooForm.of(stage));
        GL11.glPopMatrix();
        if (world) GL11.glPopAttrib();
    }

    static void guard(float width, float alpha) {
        // a chakra dome over the player
        if (alpha <= 0F) return;
        begin(false);
        GL11.glColor4f(0.55F, 0.8F, 1F, alpha * 0.35F);
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0.9F, 0F);
        AbilityVfxMesh.orb(1.3F * width, false);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    /**
     * The translucent player figure of the afterimages and of the Susanoo's body.
     */
    static final ModelBiped ghost = new ModelBiped(0.25F);

    private static final double TAU = Math.PI * 2.0;

    /**
     * World-pass state of the effects: unlit, two-sided, translucent; additive ones glow and leave
     * the depth buffer alone. The caller pops the attributes.
     */
    static void begin(boolean additive) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, additive ? GL11.GL_ONE : GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDepthMask(!additive);
    }
}
