package com.ixvitor.nationclans.premium;

import net.minecraftforge.common.MinecraftForge;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Every member of this class throws IllegalStateException, and so does the static initializer. The
 * first use of any static method, field or constructor therefore fails with
 * ExceptionInInitializerError wrapping that exception. Later uses in the same class loader fail
 * with NoClassDefFoundError instead, so no caller can catch its way to a working class.
 */
public final class PremiumService
{
    /**
     * These static fields are never assigned, because class initialization aborts before any code
     * can reach them. Other code can refer to their names and types, but no read of them ever
     * completes.
     */
    private static Map<UUID, Session> ACTIVE;
    private static ThreadLocal<Boolean> SKILL_DAMAGE;
    private static int tick;
    private static ConcurrentHashMap<UUID, Boolean> NORMAL_REQUESTS;

    private PremiumService()
    {}

    public static void register()
    {
        PremiumService service = new PremiumService();
        MinecraftForge.EVENT_BUS.register(service);
        FMLCommonHandler.instance().bus().register(service);
    }

    private static NBTTagCompound data(EntityPlayer player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean owns(EntityPlayerMP player, PremiumForm form)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void grant(EntityPlayerMP player, PremiumForm form, boolean enabled)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean valid(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void toggle(EntityPlayerMP player, PremiumForm form)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void applyVisual(EntityPlayerMP player, Session session)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void applyOverlays(EntityPlayerMP player, Session session)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clear(EntityPlayerMP player, boolean immediate)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean hasActive(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int visualKind(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean transformEquipped(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void normal(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void select(EntityPlayerMP player, PremiumForm form)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void useSelected(EntityPlayerMP player, int slot)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void use(EntityPlayerMP player, PremiumForm form, int slot)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void confirmCast(EntityPlayerMP player, PremiumForm form, int slot)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long globalRemaining(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long cooldownRemaining(EntityPlayerMP player, String ability)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void ultimate(EntityPlayerMP player, Cast cast)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static List<EntityLivingBase> near(EntityPlayerMP player, double x, double y, double z, double range)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean enemy(EntityPlayerMP player, EntityLivingBase entity)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EntityLivingBase aim(EntityPlayerMP player, double range)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Vec3 eye(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Vec3 endOfRay(EntityPlayerMP player, double range)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean hit(EntityPlayerMP player, EntityLivingBase target, PremiumForm form, int damage)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Like every accessor here, this never returns a value. Code that checks it while handling
     * damage gets the initializer error rather than false.
     */
    public static boolean applyingSkillDamage()
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void siphon(EntityPlayerMP player, EntityLivingBase target, float health, float mana, float ki)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void restore(EntityPlayerMP player, float health, float mana)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void restoreKi(EntityPlayerMP player, int ki)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void push(EntityPlayerMP player, EntityLivingBase target, double power, boolean anime)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void slow(EntityLivingBase target, int ticks)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void fx(EntityLivingBase target, String name, int count)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void ring(WorldServer world, double x, double y, double z, double radius, String name)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void beam(EntityPlayerMP player, double x, double y, double z, String name)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sound(EntityPlayerMP player, String sound, float pitch)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void tell(EntityPlayerMP player, String message)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void sync(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void status(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static float guardReduction(EntityPlayerMP player)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The event annotations only take effect on a registered instance, and no instance can exist.
     * The bus therefore never calls these handlers, and the LOWEST priority never comes into play.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void hurt(LivingHurtEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void death(LivingDeathEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void dimension(PlayerEvent.PlayerChangedDimensionEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void respawn(PlayerEvent.PlayerRespawnEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event)
    {
        // TODO(#5)
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event)
    {
        // TODO(#5)
    }

    private static void control(EntityPlayerMP player, Session session)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EntityPlayerMP find(UUID uuid)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void shutdown()
    {
        ACTIVE.clear();
        NORMAL_REQUESTS.clear();
    }

    /**
     * The UUID argument is never looked at, so a null UUID and a valid UUID fail identically.
     */
    public static void requestNormalTransform(UUID uuid)
    {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static 
    {
        ACTIVE = new ConcurrentHashMap<UUID, Session>();
        SKILL_DAMAGE = new ThreadLocal<Boolean>();
        NORMAL_REQUESTS = new ConcurrentHashMap<UUID, Boolean>();
    }

    /**
     * This nested class is initialized separately from the outer class. Its only constructor is
     * private and throws, so no instance is ever built and its fields keep their default values.
     */
    private static final class Cast 
    {
        PremiumForm form;
        int remaining;
        int dimension;
        double x;
        double y;
        double z;

        private Cast()
        {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * The same rule holds as for Cast: separate initialization and a private constructor that
     * throws. No session ever exists, and none of these fields is ever set.
     */
    private static final class Session
    {
        EnumSet<PremiumForm> forms;
        PremiumForm selected;
        long guardUntil;
        float guardReduction;
        UUID controlTarget;
        int controlEntityId;
        long controlUntil;
        Cast cast;

        private Session()
        {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
}
