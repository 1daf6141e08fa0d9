// Stand-in for Minecraft 1.7.10 (host): the inventory screen's entity drawing.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class GuiInventory {
    /** The entity with its feet at x, y, scale units a block, turned toward the mouse offsets (a player by its model). */
    public static void func_147046_a(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        float yaw = entity.field_70177_z, pitch = entity.field_70125_A;
        entity.field_70177_z = (float) Math.atan(mouseX / 40.0F) * 40.0F;
        entity.field_70125_A = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y - scale * 1.25F, 50.0F);
        GL11.glScalef(scale, scale, scale);
        if (entity instanceof EntityPlayer) new RenderPlayer().render((EntityPlayer) entity, 1.0F);
        GL11.glPopMatrix();
        entity.field_70177_z = yaw;
        entity.field_70125_A = pitch;
    }
}
