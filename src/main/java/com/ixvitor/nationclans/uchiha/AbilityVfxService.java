package com.ixvitor.nationclans.uchiha;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;

public final class AbilityVfxService {
	private static Map<UUID, long[]> IMPACTS;

	static {
        // The guarded throw keeps this compilable. Any call to impact, emit or point fails in
        // class initialization with ExceptionInInitializerError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private AbilityVfxService() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static void impact(EntityPlayerMP caster, int kind, EntityLivingBase target) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * All three entry points accept only EntityPlayerMP, the server-side player type.
	 */
	public static void emit(EntityPlayerMP owner, int kind, int durationTicks, EntityLivingBase target, int shellCount,
			double scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static void point(EntityPlayerMP owner, int kind, int point, int points, double currentX, double currentY,
			double currentZ, int targetId, double scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
