// Stand-in for Minecraft 1.7.10 (host): the world renderer's camera distance in third person and
// its camera setup (the stand-in's 3D only records, so the setup loads no matrix).
package net.minecraft.client.renderer;

public class EntityRenderer {
    private float field_78490_B = 4.0F, field_78491_C = 4.0F;

    private void func_78479_a(float partialTicks, int pass) {}
}
