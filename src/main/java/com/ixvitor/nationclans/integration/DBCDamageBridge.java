package com.ixvitor.nationclans.integration;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Adjusts the damage Dragon Block C deals to a player: the DBC addon's DamagedEvent goes through
 * the mod's own hurt handlers (clan passives, war rules, bonuses) as a LivingHurtEvent, and its
 * damage becomes theirs.
 */
public final class DBCDamageBridge {

    private static DBCDamageBridge INSTANCE;

    private Class<?> damagedType;

    private Method getPlayer, getMCEntity, getDamage, setDamage, getDamageSource, getTrueSource;

    private boolean posting;

    private DBCDamageBridge() throws ReflectiveOperationException {
        damagedType = Class.forName("kamkeel.npcdbc.scripted.DBCPlayerEvent$DamagedEvent");
        Class<?> entityType = Class.forName("noppes.npcs.api.entity.IEntity");
        getPlayer = damagedType.getMethod("getPlayer");
        getMCEntity = entityType.getMethod("getMCEntity");
        getDamage = damagedType.getMethod("getDamage");
        setDamage = damagedType.getMethod("setDamage", float.class);
        getDamageSource = damagedType.getMethod("getDamageSource");
        getTrueSource = Class.forName("noppes.npcs.api.IDamageSource").getMethod("getTrueSource");
    }

    public static void register() {
        try {
            INSTANCE = new DBCDamageBridge();
            MinecraftForge.EVENT_BUS.register(INSTANCE);
        } catch (ReflectiveOperationException absent) {
            // Without the DBC addon there is no DBC damage to adjust.
        }
    }

    /** True when this player's hits reach the hurt handlers through DBC's damage event (outside its own post). */
    public static boolean handles(EntityPlayerMP mp) {
        return INSTANCE != null && !INSTANCE.posting && DBCFormBridge.isPresent(mp);
    }

    /**
     * LOWEST priority runs after the other handlers for an event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDamage(Event event) {
        if (!damagedType.isInstance(event)) return;
        try {
            Object victim = getMCEntity.invoke(getPlayer.invoke(event));
            if (!(victim instanceof EntityPlayerMP)) return;
            Object source = getDamageSource.invoke(event);
            Object by = source == null ? null : getTrueSource.invoke(source);
            Object attacker = by == null ? null : getMCEntity.invoke(by);
            DamageSource cause = attacker instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) attacker)
                    : attacker instanceof EntityLivingBase ? DamageSource.func_76358_a((EntityLivingBase) attacker)
                    : DamageSource.field_76377_j;
            LivingHurtEvent hurt = new LivingHurtEvent((EntityPlayerMP) victim, cause, (Float) getDamage.invoke(event));
            posting = true;
            try {
                setDamage.invoke(event, MinecraftForge.EVENT_BUS.post(hurt) ? 0.0F : hurt.ammount);
            } finally {
                posting = false;
            }
        } catch (ReflectiveOperationException e) {
            // an addon version with other names: its damage stays as DBC made it
        }
    }

}
