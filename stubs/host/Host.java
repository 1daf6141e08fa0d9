// Host stand-in: the start. It boots the stand-in integrated server with one local client and
// loads the mod as FML would, in a run folder of its own (config/ and world/), then takes the host
// actions of the console: players joining, typing, moving, fighting, ticks, keys, clicks, typing
// on screens, scrolling, screenshots and quitting.
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class Host {
    public final File runDir;
    public final Minecraft mc;
    public final MinecraftServer server;
    public final Loader loader;
    private final List<EntityLiving> npcs = new ArrayList<EntityLiving>();
    private String owner;

    public Host(File runDir, String modClass) throws ReflectiveOperationException {
        this.runDir = runDir;
        File config = new File(runDir, "config");
        config.mkdirs();
        // A new game in this JVM: nothing of an earlier one stays subscribed or queued.
        MinecraftForge.EVENT_BUS.clear();
        FMLCommonHandler.instance().bus().clear();
        SimpleNetworkWrapper.clear();
        kamkeel.npcdbc.scripted.ScriptDBCAddon.PLAYERS.clear();
        kamkeel.npcdbc.api.AbstractDBCAPI.FORMS.clear();
        MinecraftForge.EVENT_BUS.register(new kamkeel.npcdbc.scripted.ScriptDBCAddon.Hurt());
        mc = new Minecraft(runDir);
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage message) { shown(to, message); }
        };
        loader = new Loader(modClass, Side.CLIENT);
        loader.preInit(config);
        server = new MinecraftServer(new File(runDir, "world"));
        loader.fire(new FMLServerStartingEvent(server));
        loader.fire(new FMLServerStartedEvent());
    }

    /** Action bars and titles sent to a player go to the transcript as that player's client shows them. */
    private static void shown(EntityPlayerMP to, IMessage message) {
        String type = message.getClass().getSimpleName();
        try {
            if (type.endsWith("ActionBar"))
                Transcript.line(to.func_70005_c_(), "[action bar] " + message.getClass().getField("text").get(message));
            else if (type.endsWith("Title"))
                Transcript.line(to.func_70005_c_(), "[title] " + message.getClass().getField("title").get(message) + " / "
                        + message.getClass().getField("subtitle").get(message));
        } catch (ReflectiveOperationException ignored) {}
    }

    public EntityPlayerMP player(String name) {
        EntityPlayerMP p = server.func_71203_ab().func_152612_a(name);
        if (p == null) throw new IllegalArgumentException("no player " + name + " online");
        return p;
    }

    private Entity entity(String name) {
        EntityPlayerMP p = server.func_71203_ab().func_152612_a(name);
        if (p != null) return p;
        for (EntityLiving n : npcs) if (!n.field_70128_L && n.func_94057_bL().equalsIgnoreCase(name)) return n;
        for (WorldServer w : server.field_71305_c)
            for (Object o : w.field_72996_f)
                if (o instanceof EntityLiving && !((EntityLiving) o).field_70128_L && ((EntityLiving) o).func_94057_bL().equalsIgnoreCase(name)) return (Entity) o;
        throw new IllegalArgumentException("no player or NPC " + name);
    }

    /** Hands packets, chat and scheduled tasks on until both sides are idle. */
    public void pump() {
        for (int i = 0; i < 64; i++) {
            int moved = SimpleNetworkWrapper.pump(Side.SERVER);
            mc.pump();
            moved += SimpleNetworkWrapper.pump(Side.SERVER);
            if (moved == 0) return;
        }
    }

    /** A player logs in; the first one is the local client's player and the server owner (operator). */
    public EntityPlayerMP join(String name) {
        // The local client belongs to the first player who joins (also when that player comes back).
        if (owner == null) owner = name;
        boolean first = mc.serverPlayer() == null && owner.equalsIgnoreCase(name);
        if (first) server.func_71203_ab().setOp(name, 4);
        EntityPlayerMP p = server.func_71203_ab().connect(name);
        if (first) mc.connect(p);
        FMLCommonHandler.instance().firePlayerLoggedIn(p);
        pump();
        return p;
    }

    public void leave(String name) {
        EntityPlayerMP p = player(name);
        if (mc.isClientOf(p)) mc.disconnect();
        server.func_71203_ab().logout(p);
    }

    public void chat(String name, String text) {
        EntityPlayerMP p = player(name);
        if (mc.isClientOf(p)) mc.field_71439_g.func_71165_d(text);
        else p.field_71135_a.chat(text);
        pump();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            pump();
            server.tick();
            pump();
            mc.runTick();
            mc.renderFrame(0.0F);
        }
        pump();
    }

    public void move(String name, double x, double y, double z, Integer dim) {
        Entity e = entity(name);
        if (dim != null && dim != e.field_71093_bK && e instanceof EntityPlayerMP) server.func_71203_ab().func_72356_a((EntityPlayerMP) e, dim);
        e.func_70012_b(x, y, z, e.field_70177_z, e.field_70125_A);
        pump();
    }

    /** A living NPC with that name, at the given place or beside the first player. */
    public EntityLiving spawn(String name, Double x, Double y, Double z) {
        List<?> online = server.func_71203_ab().field_72404_b;
        Entity near = online.isEmpty() ? null : (Entity) online.get(0);
        WorldServer world = near == null ? server.func_71218_a(0) : (WorldServer) near.field_70170_p;
        EntityLiving npc = new EntityLiving(world);
        npc.func_94058_c(name);
        npc.func_70012_b(x != null ? x : near == null ? 0.5 : near.field_70165_t + 2, y != null ? y : near == null ? 64 : near.field_70163_u,
                z != null ? z : near == null ? 0.5 : near.field_70161_v, 0, 0);
        world.func_72838_d(npc);
        npcs.add(npc);
        return npc;
    }

    /** The attacker hurts the victim through attackEntityFrom. */
    public boolean attack(String attackerName, String victimName, float amount) {
        Entity attacker = entity(attackerName);
        Entity victim = entity(victimName);
        DamageSource source = attacker instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) attacker)
                : DamageSource.func_76358_a((EntityLivingBase) attacker);
        boolean hit = victim.func_70097_a(source, amount);
        pump();
        return hit;
    }

    /** The local client presses a key binding (by its name) or a key (by its LWJGL name, e.g. ESCAPE, R). */
    public void key(String name) { key(name, null); }

    /** down true/false holds the key down or lets it go; null presses and releases it. */
    public void key(String name, Boolean down) {
        KeyBinding binding = null;
        for (KeyBinding b : KeyBinding.all()) if (b.func_151464_g().equalsIgnoreCase(name)) binding = b;
        int key = binding != null ? binding.func_151463_i() : Keyboard.getKeyIndex(name);
        if (binding == null && key == Keyboard.KEY_NONE) throw new IllegalArgumentException("no key binding or key " + name);
        char character = name.length() == 1 ? Character.toLowerCase(name.charAt(0)) : 0;
        if (down != null) mc.holdKey(key, binding, down);
        else mc.pressKey(key, character, binding);
        pump();
    }

    public void click(int x, int y) { mc.click(x, y); pump(); }

    public void type(String text) {
        for (char c : text.toCharArray()) {
            String n = c == ' ' ? "SPACE" : String.valueOf(c);
            mc.pressKey(Keyboard.getKeyIndex(n), c, null);
        }
        pump();
    }

    public void scroll(int notches) { mc.scroll(notches); pump(); }

    /** Draws a frame, saves it and returns the texts drawn; the world-pass vertex count is last. */
    public List<String> screen(File file) throws IOException {
        mc.renderFrame(0.0F);
        if (file != null) Frame.save(file);
        List<String> out = Frame.texts();
        out.add(String.valueOf(GL11.worldVertices));
        return out;
    }

    /** Stops the server as the integrated server does: FMLServerStoppingEvent, then every player leaves. */
    public void quit() {
        loader.fire(new FMLServerStoppingEvent());
        for (Object o : new ArrayList<Object>(server.func_71203_ab().field_72404_b)) leave(((EntityPlayerMP) o).func_70005_c_());
        server.stop();
    }
}
