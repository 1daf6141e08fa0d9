// Stand-in for Minecraft 1.7.10 (host): draws a player with its biped model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;

public class RenderPlayer {
    public ModelBiped field_77109_a = new ModelBiped(0.0F);

    /** Host: the player's model drawn (its parts as the model holds them now). */
    public void render(EntityPlayer player, float partialTicks) {
        field_77109_a.func_78088_a(player, 0, 0, player.field_70173_aa + partialTicks, 0, player.field_70125_A, 0.0625F);
    }
}
