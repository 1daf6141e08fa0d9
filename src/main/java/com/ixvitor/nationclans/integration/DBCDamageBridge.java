package com.ixvitor.nationclans.integration;

import net.minecraftforge.common.MinecraftForge;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * This class initializes normally. register(), handles() and the constructor each throw
 * IllegalStateException, which catch (Exception) does catch.
 */
public final class DBCDamageBridge {

    private static DBCDamageBridge INSTANCE;

    private Class<?> damagedType;

    private Method player, entity, getDamage, setDamage, damageSource, trueSource;

    private DBCDamageBridge() throws ReflectiveOperationException {
        damagedType = Class.forName("kamkeel.npcdbc.scripted.DBCPlayerEvent$DamagedEvent");
        // TODO(#4)
    }

    public static void register() {
        try {
            INSTANCE = new DBCDamageBridge();
            MinecraftForge.EVENT_BUS.register(INSTANCE);
        } catch (ReflectiveOperationException absent) {
            // Without the DBC addon there is no DBC damage to adjust.
        }
    }

    public static boolean handles(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * LOWEST priority runs after the other handlers for an event. However, no instance can be
     * built to register this handler.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDamage(Event event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

}
