package com.ixvitor.nationclans.uchiha;

final class SusanooNarutoRig {
    /**
     * UNIT is 0.0625F, which is 1/16.
     */
    private static final float UNIT = 0.0625F;
    private static net.minecraft.util.ResourceLocation SKELETON;
    private static net.minecraft.util.ResourceLocation CLOTHED, WINGED;
    /**
     * These are compile-time String constants, inlined where they are used, so reading them needs
     * no class initialization.
     */
    private static final String HEAD = "field_78116_c", BODY = "field_78115_e",
            EYES = "field_178720_f";
    private static String[] ARMS, LEGS;
    private static String[] WINGS;
    private static String[] RIBS;

    static {
        // This always-throwing block is wrapped in if (true) so that it compiles. Any first active
        // use of the class fails with ExceptionInInitializerError, and later uses fail with
        // NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private SusanooNarutoRig() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * render never reaches its body, because initializing the class throws first.
     */
    static void render(SusanooForm form, float progress, float yaw, float pitch, float radius, boolean skeleton,
                       double assemblyStage, float bonePitch) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static float assembly(float progress, int lane) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void assembled(net.minecraft.client.model.ModelRenderer model, float progress, int style, float dimension,
                                  boolean angle) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }


    private static void pieces(NarutoModelData model, SusanooForm form, float partialTicks, float pitch, float yaw, boolean skeleton,
                               boolean eye, float bonePitch) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void piece(net.minecraft.client.model.ModelRenderer part, float center, float timer, float offset,
                              float now, int chakra, boolean counter, float radius, float fullRigProgress, boolean top) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void ribFire(float now, float time, boolean counter) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void plume(double style, double dimension, double spin, double progress, double yaw, float pitch,
                      float radius, boolean falling) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * These holders are private, and the class never finishes initializing, so they never hold a
     * model.
     */
    private static NarutoModelData skeleton, cage, armored, perfect;
    private static net.minecraft.client.model.ModelRenderer[] feathers;

}
