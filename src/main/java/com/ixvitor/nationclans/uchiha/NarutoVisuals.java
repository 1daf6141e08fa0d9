/*
 * Draws the Naruto forms on the player model. In pass 0 it draws the Tenseigan robe (form 1) or
 * the additive Kurama cloak (form 2) on the body part; in pass 1 it draws the Tenseigan head
 * shells and, for every form, the eyes via OcularMotion. Models, head boxes and textures are built
 * once in the static block, and each draw wraps its GL changes in attribute pushes.
 */
package com.ixvitor.nationclans.uchiha;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

final class NarutoVisuals {
    /**
     * The Tenseigan robe and Kurama cloak models, the Tenseigan head shells, and the textures of
     * textures/naruto/ by name.
     */
    private static NarutoModelData tenseigan;
    private static NarutoModelData kurama;
    private static ModelRenderer tenseiganHead;
    private static ModelRenderer tenseiganHeadBase;
    private static Map<String, ResourceLocation> TEXTURES;
    private static ResourceLocation ROBE;
    private static ResourceLocation CLOAK;
    private static ResourceLocation CHAKRA;

    static {
        // This map must be created first, because texture() puts into it and would throw
        // NullPointerException while it is still null.
        TEXTURES = new HashMap<String, ResourceLocation>();
        ROBE = texture("robe");
        CLOAK = texture("cloak");
        CHAKRA = texture("chakra");
        tenseigan = new NarutoModelData("/assets/nationclans/naruto/tenseigan.json");
        kurama = new NarutoModelData("/assets/nationclans/naruto/kurama.json");
        tenseiganHeadBase = new ModelRenderer(new NarutoHeadModel(), 0, 0);
        // Both shells share the 8x8x8 head box at the same origin. An inflate of 0.7 against 0.3
        // puts the additive outer shell over the base shell, and texture offsets 0,0 and 32,0 pick
        // the two halves of the 64x32 head texture.
        tenseiganHeadBase.func_78790_a(-4F, -8F, -4F, 8, 8, 8, 0.3F);
        tenseiganHead = new ModelRenderer(new NarutoHeadModel(), 32, 0);
        tenseiganHead.func_78790_a(-4F, -8F, -4F, 8, 8, 8, 0.7F);
    }

    NarutoVisuals() {
    }

    static float eyeY() {
        // Minus 3.5 pixels in block units, with 16 pixels to a unit: -0.21875.
        return -3.5F / 16F;
    }
    static float cloakAlpha(float partialTicks) {
        // Pulses between 0.30 and 0.60 at 3 radians per second, about one cycle every 2.1 seconds.
        // partialTicks adds only 0.15 times its value to the phase.
        return 0.45F + 0.15F * (float) Math.sin(Minecraft.func_71386_F() / 1000.0 * 3.0 + partialTicks * 0.15);
    }

    static ResourceLocation texture(String name) {
        ResourceLocation texture = TEXTURES.get(name);
        if (texture == null)
            TEXTURES.put(name, texture = new ResourceLocation("nationclans", "textures/naruto/" + name + ".png"));
        return texture;
    }

    /**
     * pass 0 (the default) draws the form's body model on the body part, 1 the head (the Tenseigan
     * head and the eyes). Form 1 is the Tenseigan, 2 the Kurama cloak, 0 eyes only.
     */
    static void render(UchihaClient.Session s, int form, ModelRenderer root, float partialTicks) {
        render(s, form, root, partialTicks, 0);
    }

    static void render(UchihaClient.Session s, int form, ModelRenderer root, float partialTicks, int pass) {
        if (pass == 1) {
            if (form == 1) blueHead(root, partialTicks);
            eyes(s, root, partialTicks);
            return;
        }
        NarutoModelData data = form == 1 ? tenseigan : form == 2 ? kurama : null;
        if (data == null) return;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        ChakraSprites.bind(form == 1 ? ROBE : CLOAK);
        if (form == 2) {
            GL11.glEnable(GL11.GL_BLEND);
            // With GL_ONE as the destination factor the cloak adds light and brightens what lies
            // behind it instead of covering it.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            ChakraEvolutionVfx.tint(0xFF8A2A, cloakAlpha(partialTicks));
        }
        data.animate(partialTicks);
        data.anchored(bodyRoot(form), root, 0.0625F, true);
        GL11.glPopAttrib();
    }

    private static String bodyRoot(int form) {
        return form == 1 ? "robe" : "cloak";
    }

    private static void blueHead(ModelRenderer root, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        root.func_78794_c(0.0625F);
        ChakraSprites.bind(CHAKRA);
        ChakraEvolutionVfx.tint(0xBFEFFF, 1F);
        tenseiganHeadBase.func_78785_a(0.0625F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        // The outer shell is drawn at 60% of the cloak pulse, so its alpha swings between 0.18 and
        // 0.36.
        ChakraEvolutionVfx.tint(0x66CCFF, cloakAlpha(partialTicks) * 0.6F);
        tenseiganHead.func_78785_a(0.0625F);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
    private static void eyes(UchihaClient.Session s, ModelRenderer root, float partialTicks) {
        OcularMotion.render(s, root, partialTicks);
    }

    /**
     * The texture name of the eyes a clan (its code) shows at a tier, or of an explicit style above 0.
     */
    static String eyeTextureName(int clan, int tier, int style) {
        // Without a style, the second argument is the eye family: clan 1 uses tier - 1 but at
        // least 1, clan 2 always uses 4, and any other clan uses 0. For example, clan 1 at tier 3
        // gives family 2, and at tier 1 gives family 1.
        int frame = style > 0 ? style : OcularMotion.style(tier, clan == 1 ? Math.max(1, tier - 1) : clan == 2 ? 4 : 0, clan);
        return OcularMotion.TEXTURES[OcularMotion.frameFor(frame)];
    }
}
