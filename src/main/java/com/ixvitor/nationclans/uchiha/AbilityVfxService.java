package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;

/** MsgAbilityVfx of the casts of clan abilities and premium skills (kinds and stages: see MsgAbilityVfx). */
public final class AbilityVfxService {
	/** Caster -> time (ms) of the last impact of each kind. */
	private static Map<UUID, long[]> IMPACTS;

	static {
        IMPACTS = new ConcurrentHashMap<UUID, long[]>();
    }

	private AbilityVfxService() {
    }

	/** A player who leaves (null: the server stops) is forgotten. */
	static void forget(UUID id) {
		if (id == null) IMPACTS.clear();
		else IMPACTS.remove(id);
	}

	/** An impact on target, at most one of each kind per caster every 250 ms. */
	public static void impact(EntityPlayerMP caster, int kind, EntityLivingBase target) {
        if (kind < 0 || kind >= MsgAbilityVfx.KINDS) return;
        long[] last = IMPACTS.get(caster.func_110124_au());
        if (last == null) IMPACTS.put(caster.func_110124_au(), last = new long[MsgAbilityVfx.KINDS]);
        long now = System.currentTimeMillis();
        if (now - last[kind] < 250) return;
        last[kind] = now;
        send(caster, kind, MsgAbilityVfx.IMPACT, 0, target.field_70165_t, target.field_70163_u + target.field_70131_O / 2,
                target.field_70161_v, target.func_145782_y(), 1);
    }

	public static void emit(EntityPlayerMP owner, int kind, int durationTicks, EntityLivingBase target, int shellCount,
			double scale) {
        send(owner, kind, Math.max(0, Math.min(7, shellCount)), durationTicks * 50, owner.field_70165_t, owner.field_70163_u,
                owner.field_70161_v, target == null ? -1 : target.func_145782_y(), scale);
    }

	public static void point(EntityPlayerMP owner, int kind, int point, int points, double x, double y,
			double z, int targetId, double scale) {
        send(owner, kind, MsgAbilityVfx.POINT + point, points, x, y, z, targetId, scale);
    }

	private static void send(EntityPlayerMP owner, int kind, int stage, int millis, double x, double y, double z, int target,
			double scale) {
        MsgAbilityVfx m = new MsgAbilityVfx();
        m.actor = owner.func_145782_y(); m.target = target; m.dimension = owner.field_71093_bK; m.kind = kind; m.stage = stage;
        m.millis = millis; m.x = x; m.y = y; m.z = z; m.yaw = owner.field_70177_z; m.pitch = owner.field_70125_A; m.range = (float) scale;
        UchihaService.visuals.sendToAllAround(m, new NetworkRegistry.TargetPoint(m.dimension, x, y, z, 64));
    }
}
