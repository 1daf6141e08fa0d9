// Stand-in for Minecraft 1.7.10 (host): a model made of ModelRenderer parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public int field_78090_t = 64, field_78089_u = 32;
    public List field_78092_r = new ArrayList();

    public void func_78088_a(Entity entity, float limbSwing, float limbAmount, float age, float yaw, float pitch, float scale) {}
}
