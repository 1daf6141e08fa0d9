// Stand-in for Minecraft 1.7.10 (host): the player model's head, body, arms and legs.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Unlike Minecraft's ModelBiped, which first poses the head and limbs from swing, yaw and pitch,
 * this stub ignores those arguments and the entity and draws the parts as they stand.
 */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i;

    public ModelBiped() { this(0.0F); }

    public ModelBiped(float inflate) {
        field_78116_c = new ModelRenderer(this, 0, 0);
        field_78116_c.func_78790_a(-4, -8, -4, 8, 8, 8, inflate);
        field_78114_d = new ModelRenderer(this, 32, 0);
        field_78114_d.func_78790_a(-4, -8, -4, 8, 8, 8, inflate + 0.5F);
        field_78115_e = new ModelRenderer(this, 16, 16);
        field_78115_e.func_78790_a(-4, 0, -2, 8, 12, 4, inflate);
        field_78112_f = new ModelRenderer(this, 40, 16);
        field_78112_f.func_78790_a(-3, -2, -2, 4, 12, 4, inflate);
        field_78112_f.func_78793_a(-5, 2, 0);
        field_78113_g = new ModelRenderer(this, 40, 16);
        field_78113_g.func_78790_a(-1, -2, -2, 4, 12, 4, inflate);
        field_78113_g.func_78793_a(5, 2, 0);
        field_78123_h = new ModelRenderer(this, 0, 16);
        field_78123_h.func_78790_a(-2, 0, -2, 4, 12, 4, inflate);
        field_78123_h.func_78793_a(-1.9F, 12, 0);
        field_78124_i = new ModelRenderer(this, 0, 16);
        field_78124_i.func_78790_a(-2, 0, -2, 4, 12, 4, inflate);
        field_78124_i.func_78793_a(1.9F, 12, 0);
    }

    public void func_78088_a(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale) {
        field_78116_c.func_78785_a(scale);
        field_78115_e.func_78785_a(scale);
        field_78112_f.func_78785_a(scale);
        field_78113_g.func_78785_a(scale);
        field_78123_h.func_78785_a(scale);
        field_78124_i.func_78785_a(scale);
        field_78114_d.func_78785_a(scale);
    }
}
