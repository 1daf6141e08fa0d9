package com.ixvitor.nationclans.uchiha;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * The ability effects of MsgAbilityVfx on the client: kept while they last, drawn in the world
 * pass at their caster (casts) or their point (impacts and path points), posing their caster.
 */
public final class AbilityVfxClient {
	private static List<Effect> EFFECTS;
	private static Object world;

	static {
        EFFECTS = new CopyOnWriteArrayList<Effect>();
    }

	private AbilityVfxClient() {
    }

	/**
	 * A message and when it came.
	 */
	static final class Effect {
		MsgAbilityVfx msg;
		long start;

		Effect() {
        }

		/** How long it lasts: a path point 400 ms, an impact half the kind's cast, a cast its own time. */
		int millis() {
			int duration = AbilityVfxCatalog.duration(msg.kind);
			return msg.stage >= MsgAbilityVfx.POINT ? 400 : msg.stage == MsgAbilityVfx.IMPACT ? duration / 2 : msg.millis > 0 ? msg.millis : duration;
		}
	}

	public static void clear() {
		EFFECTS.clear();
    }

	public static void receive(MsgAbilityVfx msg) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71441_e != world) clear();
		world = mc.field_71441_e;
		if (world == null || msg.dimension != mc.field_71441_e.field_73011_w.field_76574_g || !AbilityVfxCatalog.valid(msg.kind)) return;
		Effect e = new Effect();
		e.msg = msg;
		e.start = Minecraft.func_71386_F();
		EFFECTS.add(e);
		mc.field_71441_e.func_72980_b(msg.x, msg.y, msg.z, AbilityVfxCatalog.sound(msg.kind, msg.stage == MsgAbilityVfx.IMPACT ? 1 : 0), 1F, 1F, false);
    }

	public static boolean posed(int id) {
		// whether entity id is casting
		return kind(id) >= 0;
    }

	private static int kind(int id) {
		// the kind of entity id's newest running cast, -1 without one
		Effect e = cast(id);
		return e == null ? -1 : e.msg.kind;
    }

	public static float pose(int id, int part, int axis, float partial) {
		// the angle (radians) of entity id's body part (2 right arm, 3 left arm) about axis (0 X,
		// 1 Y, 2 Z) from its cast
		Effect e = cast(id);
		return e == null ? 0F : AbilityVfxCatalog.pose(kind(id), (Minecraft.func_71386_F() - e.start) / 50F, part, axis, partial);
    }

	public static void render(float partial) {
		Minecraft mc = Minecraft.func_71410_x();
		if (EFFECTS.isEmpty() || mc.field_71441_e == null) return;
		long now = Minecraft.func_71386_F();
		double[] eye = UchihaCombatEffects.pos(mc.field_71451_h, partial);
		for (Effect e : EFFECTS) {
			MsgAbilityVfx m = e.msg;
			int millis = e.millis(), age = (int) ((now - e.start) / 50L);
			if (now - e.start >= millis) { EFFECTS.remove(e); continue; }
			float ticks = millis / 50F, fade = AbilityVfxCatalog.fade(age / ticks, partial / ticks);
			Entity actor = mc.field_71441_e.func_73045_a(m.actor);
			boolean cast = m.stage < MsgAbilityVfx.IMPACT, inside = actor != null && actor == mc.field_71451_h && mc.field_71474_y.field_74320_O == 0;
			double[] p = cast && actor != null ? UchihaCombatEffects.pos(actor, partial) : new double[] { m.x, m.y, m.z };
			// a cast of a body-shell kind draws stage more shells round its figure, each wider and fainter
			for (int slot = 0; slot <= (cast && AbilityVfxCatalog.bodyShell(m.kind) ? m.stage : 0); slot++) {
				if (cast && AbilityVfxCatalog.hideLocalShell(m.kind, inside, slot)) continue;
				GL11.glPushMatrix();
				GL11.glTranslated(p[0] - eye[0], p[1] - eye[1], p[2] - eye[2]);
				GL11.glRotatef(-(actor != null && cast ? actor.field_70177_z : m.yaw), 0F, 1F, 0F);
				AbilityVfxMesh.draw(m.kind, age, fade / (slot + 1), partial, Math.max(0.2F, m.range) * (1F + 0.15F * slot), 0, 0, 0, cast);
				GL11.glPopMatrix();
			}
		}
    }

	/** Entity id's newest cast still running, or null. */
	private static Effect cast(int id) {
		Effect found = null;
		long now = Minecraft.func_71386_F();
		for (Effect e : EFFECTS)
			if (e.msg.actor == id && e.msg.stage < MsgAbilityVfx.IMPACT && now - e.start < e.millis()) found = e;
		return found;
	}
}
