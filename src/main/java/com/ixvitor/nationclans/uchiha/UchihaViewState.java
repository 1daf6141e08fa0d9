/*
 * Saves the perspective, the hide-GUI flag, the view entity and the player's yaw on enter, then
 * switches to the front third-person view with the GUI hidden and the camera distance set to 2.4.
 * The renderer's distance fields are reached by reflection and may be missing, in which case only
 * the settings change. beginFrame and endFrame must be paired around each frame: beginFrame saves
 * eight rotation values and sets them to the yaw saved on enter with pitch 0, and endFrame puts
 * them back. exit calls endFrame first, then restores the settings.
 */
package com.ixvitor.nationclans.uchiha;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The awakening scene's camera: enter turns to the front view close to the player with the GUI
 * hidden, beginFrame and endFrame hold the player's rotation still for each frame, exit restores
 * everything.
 */
final class UchihaViewState {
  private EntityLivingBase previousView;
  private EntityPlayer actor;
  private int perspective;
  private boolean hideGui;
  /**
   * Blocks a second beginFrame from overwriting the saved angles before endFrame has restored
   * them.
   */
  private boolean frame;
  private float yaw;
  private float[] angles;
  private Field distance;
  private Field previousDistance;
  private float oldDistance;
  private float oldPreviousDistance;

  UchihaViewState() {
  }

  void enter(Minecraft mc) {
    actor = mc.field_71439_g;
    previousView = mc.field_71451_h;
    perspective = mc.field_71474_y.field_74320_O;
    hideGui = mc.field_71474_y.field_74319_N;
    yaw = actor.field_70177_z;
    mc.field_71474_y.field_74320_O = 2;
    mc.field_71474_y.field_74319_N = true;
    mc.field_71451_h = actor;
    distance = find(mc.field_71460_t.getClass(), "field_78490_B", "thirdPersonDistance");
    previousDistance = find(mc.field_71460_t.getClass(), "field_78491_C", "thirdPersonDistanceTemp");
    try {
      if (distance != null) {
        oldDistance = distance.getFloat(mc.field_71460_t);
        distance.setFloat(mc.field_71460_t, 2.4F);
      }
      if (previousDistance != null) {
        oldPreviousDistance = previousDistance.getFloat(mc.field_71460_t);
        previousDistance.setFloat(mc.field_71460_t, 2.4F);
      }
    } catch (IllegalAccessException e) {
      // After a failure both fields are cleared, so exit writes back neither distance.
      distance = previousDistance = null;
    }
  }

  /**
   * The first declared field of the names given (SRG, then MCP), made accessible, or null.
   */
  private static Field find(Class<?> type, String... names) {
    for (String name : names) {
      try {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
      } catch (NoSuchFieldException e) {
      }
    }
    return null;
  }

  void beginFrame(Minecraft mc, float partial) {
    // Does nothing before enter or after exit, while actor is null.
    if (actor == null || frame) return;
    EntityPlayer a = actor;
    angles = new float[] { a.field_70177_z, a.field_70126_B, a.field_70125_A, a.field_70127_C, a.field_70759_as,
        a.field_70758_at, a.field_70761_aq, a.field_70760_ar };
    a.field_70177_z = a.field_70126_B = a.field_70759_as = a.field_70758_at = a.field_70761_aq = a.field_70760_ar = yaw;
    a.field_70125_A = a.field_70127_C = 0F;
    frame = true;
  }

  void endFrame(Minecraft mc) {
    if (!frame) return;
    EntityPlayer a = actor;
    a.field_70177_z = angles[0];
    a.field_70126_B = angles[1];
    a.field_70125_A = angles[2];
    a.field_70127_C = angles[3];
    a.field_70759_as = angles[4];
    a.field_70758_at = angles[5];
    a.field_70761_aq = angles[6];
    a.field_70760_ar = angles[7];
    frame = false;
  }

  void exit(Minecraft mc) {
    if (actor == null) return;
    endFrame(mc);
    mc.field_71474_y.field_74320_O = perspective;
    mc.field_71474_y.field_74319_N = hideGui;
    // When no view entity was saved, the player becomes the view entity.
    mc.field_71451_h = previousView != null ? previousView : actor;
    try {
      if (distance != null) distance.setFloat(mc.field_71460_t, oldDistance);
      if (previousDistance != null) previousDistance.setFloat(mc.field_71460_t, oldPreviousDistance);
    } catch (IllegalAccessException e) {
      distance = previousDistance = null;
    }
    // With actor cleared, later exit and beginFrame calls do nothing.
    actor = null;
  }
}
