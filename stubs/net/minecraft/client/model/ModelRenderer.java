// Stand-in for Minecraft 1.7.10 (host): a model part of boxes; rendering one box draws its 6 faces
// (24 vertices), counted in the world pass.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_82906_o, field_82908_p, field_82907_q;
    public boolean field_78806_j = true, field_78807_k, field_78809_i;
    public List field_78804_l = new ArrayList();
    public List field_78805_m;
    public float field_78801_a = 64, field_78799_b = 32;

    public ModelRenderer(ModelBase model, String name) {
        if (model != null) {
            field_78801_a = model.field_78090_t;
            field_78799_b = model.field_78089_u;
            model.field_78092_r.add(this);
        }
    }

    public ModelRenderer(ModelBase model) { this(model, null); }

    public ModelRenderer(ModelBase model, int textureX, int textureY) {
        this(model);
        func_78784_a(textureX, textureY);
    }

    /**
     * Ignores the offset and just returns this, whereas Minecraft stores it to choose each box's
     * texture area.
     */
    public ModelRenderer func_78784_a(int x, int y) { return this; }

    public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) {
        field_78804_l.add(new float[] { x, y, z, w, h, d });
        return this;
    }

    public void func_78790_a(float x, float y, float z, int w, int h, int d, float inflate) {
        field_78804_l.add(new float[] { x - inflate, y - inflate, z - inflate, w + 2 * inflate, h + 2 * inflate, d + 2 * inflate });
    }

    public void func_78793_a(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) field_78805_m = new ArrayList();
        field_78805_m.add(child);
    }

    /**
     * Ignores the rotation point and angles, which Minecraft applies through GL before drawing the
     * boxes.
     */
    public void func_78785_a(float scale) {
        if (field_78807_k || !field_78806_j) return;
        Tessellator t = Tessellator.field_78398_a;
        for (Object o : field_78804_l) {
            float[] b = (float[]) o;
            t.func_78382_b();
            for (int face = 0; face < 6; face++)
                for (int corner = 0; corner < 4; corner++)
                    t.func_78377_a((b[0] + (corner % 2) * b[3]) * scale, (b[1] + (corner / 2) * b[4]) * scale, (b[2] + face % 2 * b[5]) * scale);
            t.func_78381_a();
        }
        if (field_78805_m != null) for (Object c : field_78805_m) ((ModelRenderer) c).func_78785_a(scale);
    }

    public void func_78791_b(float scale) { func_78785_a(scale); }

    /**
     * Empty in this stub; Minecraft moves the GL matrix to this part's rotation point and angles.
     */
    public void func_78794_c(float scale) {}
}
