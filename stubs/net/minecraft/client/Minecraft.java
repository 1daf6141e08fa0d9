// Stand-in for Minecraft 1.7.10 (host): the integrated client with one local player. It mirrors
// the server's entities of its player's dimension into its own world, runs scheduled tasks, ticks,
// takes key, mouse and typing input, and draws each frame: the world pass (RenderWorldLastEvent
// and RenderPlayerEvent per player, vertices only counted), the HUD between
// RenderGameOverlayEvent Pre and Post, and the open screen, into the host frame, between the
// render tick's START and END.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854, field_71440_d = 480;
    public EntityLivingBase field_71451_h;
    public EntityRenderer field_71460_t = new EntityRenderer();
    public final File field_71412_D;

    private final TextureManager textures = new TextureManager();
    private final SoundHandler sounds = new SoundHandler();
    private final RenderPlayer renderPlayer = new RenderPlayer();
    private final ConcurrentLinkedQueue<ListenableFutureTask<?>> scheduled = new ConcurrentLinkedQueue<ListenableFutureTask<?>>();
    private final Map<Integer, Entity> mirrored = new HashMap<Integer, Entity>();
    private final List<String> chat = new ArrayList<String>();
    private NetHandlerPlayClient net;
    private EntityPlayerMP serverPlayer;
    private int mouseX, mouseY;

    public Minecraft(File dataDir) {
        this.field_71412_D = dataDir;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public static long func_71386_F() { return System.nanoTime() / 1000000L; }

    public TextureManager func_110434_K() { return textures; }

    public SoundHandler func_147118_V() { return sounds; }

    public NetHandlerPlayClient func_147114_u() { return net; }

    public ListenableFuture func_152344_a(Runnable task) {
        // Every task waits in the queue for the next pump, even when called on the client thread;
        // vanilla runs the task at once when called there.
        ListenableFutureTask<Object> f = ListenableFutureTask.create(task, null);
        scheduled.add(f);
        return f;
    }

    public void func_147108_a(GuiScreen screen) {
        // A null screen stays null here; vanilla opens the main menu instead when there is no
        // world, or the game-over screen when the player is dead.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    // ===== host =====

    public void connect(EntityPlayerMP player) {
        serverPlayer = player;
        net = new NetHandlerPlayClient(player);
        field_71441_e = new WorldClient(player.field_71093_bK);
        field_71439_g = new EntityClientPlayerMP(field_71441_e, player.func_70005_c_(), net);
        field_71451_h = field_71439_g;
        mirrored.clear();
        syncWorld();
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent(true));
    }

    public void disconnect() {
        func_147108_a(null);
        field_71441_e = null;
        field_71439_g = null;
        field_71451_h = null;
        serverPlayer = null;
        net = null;
        mirrored.clear();
        SimpleNetworkWrapper.clear();
    }

    public boolean isClientOf(EntityPlayerMP player) { return serverPlayer != null && serverPlayer == player; }

    public EntityPlayerMP serverPlayer() { return serverPlayer; }

    public void receiveChat(IChatComponent message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null) chat.add(event.message.func_150254_d());
    }

    /** Sends this client's chat to the server and runs what the server sent back and scheduled tasks. */
    public void pump() {
        if (net != null) net.deliver();
        SimpleNetworkWrapper.pump(Side.CLIENT);
        MinecraftServer.runTasks(scheduled, "client");
    }

    /** Copies the server's entities of the player's dimension into the client world. */
    private void syncWorld() {
        if (serverPlayer == null) return;
        if (field_71441_e.field_73011_w.field_76574_g != serverPlayer.field_71093_bK) {
            field_71441_e = new WorldClient(serverPlayer.field_71093_bK);
            mirrored.clear();
        }
        net.minecraft.world.World server = serverPlayer.field_70170_p;
        field_71441_e.func_82738_a(server.func_82737_E());
        Map<Integer, Entity> seen = new HashMap<Integer, Entity>();
        for (Object o : server.field_72996_f) {
            Entity s = (Entity) o;
            Entity c = mirrored.get(s.func_145782_y());
            if (c == null) {
                if (s == serverPlayer) c = field_71439_g;
                else if (s instanceof EntityPlayer) c = new EntityOtherPlayerMP(field_71441_e, s.func_70005_c_());
                else if (s instanceof EntityLiving) {
                    c = new EntityLiving(field_71441_e);
                    ((EntityLiving) c).func_94058_c(((EntityLiving) s).func_94057_bL());
                } else continue;
                c.func_145769_d(s.func_145782_y());
                field_71441_e.func_72838_d(c);
            }
            c.field_70169_q = c.field_70165_t; c.field_70167_r = c.field_70163_u; c.field_70166_s = c.field_70161_v;
            c.func_70107_b(s.field_70165_t, s.field_70163_u, s.field_70161_v);
            c.field_70177_z = s.field_70177_z;
            c.field_70125_A = s.field_70125_A;
            if (c instanceof EntityLivingBase && s instanceof EntityLivingBase)
                ((EntityLivingBase) c).func_70606_j(((EntityLivingBase) s).func_110143_aJ());
            seen.put(s.func_145782_y(), c);
        }
        for (Entity c : mirrored.values()) if (!seen.containsKey(c.func_145782_y())) field_71441_e.func_72900_e(c);
        mirrored.clear();
        mirrored.putAll(seen);
    }

    public void runTick() {
        pump();
        if (serverPlayer != null) syncWorld();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) field_71462_r.func_73876_c();
        // Client entities only age by one tick here; no entity update or movement runs, unlike the
        // vanilla world tick.
        if (field_71441_e != null) for (Object o : new ArrayList<Object>(field_71441_e.field_72996_f)) ((Entity) o).field_70173_aa++;
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void renderFrame(float partialTicks) {
        FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        host.Frame.begin(field_71443_c, field_71440_d);
        ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
        GL11.beginFrame(sr.func_78325_e());
        if (field_71441_e != null) {
            GL11.worldPass = true;
            for (Object o : new ArrayList<Object>(field_71441_e.field_73010_i)) {
                EntityPlayer p = (EntityPlayer) o;
                if (p == field_71439_g && field_71474_y.field_74320_O == 0) continue;
                if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, renderPlayer, partialTicks))) {
                    renderPlayer.render(p, partialTicks);
                    MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, renderPlayer, partialTicks));
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new RenderGlobal(), partialTicks));
            GL11.worldPass = false;
        }
        int vertices = GL11.worldVertices;
        GL11.beginFrame(sr.func_78325_e());
        GL11.worldVertices = vertices;
        if ((!field_71474_y.field_74319_N || field_71462_r != null) && field_71441_e != null) {
            RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, sr, mouseX, mouseY);
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.ALL))) {
                int y = sr.func_78328_b() - 48;
                // The HUD here is only the newest five chat lines, with no fading; vanilla also
                // draws the crosshair, hotbar and status bars and fades old chat lines out.
                List<String> last = chat.subList(Math.max(0, chat.size() - 5), chat.size());
                for (int i = last.size() - 1; i >= 0; i--, y -= 9) field_71466_p.func_78261_a(last.get(i), 2, y, 0xFFFFFF);
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.ALL));
            }
        }
        if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
    }

    /** A key goes down and up: to the open screen, else to every key binding on it. */
    public void pressKey(int key, char character, KeyBinding binding) {
        Keyboard.setEvent(key, character, true);
        if (field_71462_r != null) field_71462_r.func_146282_l();
        else {
            List<KeyBinding> hit = new ArrayList<KeyBinding>();
            for (KeyBinding b : KeyBinding.all()) if (b == binding || (binding == null && key != Keyboard.KEY_NONE && b.func_151463_i() == key)) hit.add(b);
            for (KeyBinding b : hit) b.setPressed(true);
            FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            for (KeyBinding b : hit) b.setPressed(false);
        }
        Keyboard.setEvent(key, character, false);
        if (field_71462_r != null) field_71462_r.func_146282_l();
    }

    /** A key held down or let go with no screen open: its bindings follow it and a KeyInputEvent is posted. */
    public void holdKey(int key, KeyBinding binding, boolean down) {
        Keyboard.setEvent(key, (char) 0, down);
        for (KeyBinding b : KeyBinding.all()) if (b == binding || (binding == null && key != Keyboard.KEY_NONE && b.func_151463_i() == key)) b.setPressed(down);
        if (field_71462_r == null) FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
    }

    /** A left click at GUI coordinates: to the open screen, else a MouseEvent. */
    public void click(int x, int y) {
        ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
        mouseX = x;
        mouseY = y;
        int px = x * sr.func_78325_e(), py = field_71440_d - y * sr.func_78325_e() - 1;
        for (boolean down : new boolean[] { true, false }) {
            Mouse.setEvent(px, py, 0, down, 0);
            if (field_71462_r != null) field_71462_r.func_146274_d();
            else MinecraftForge.EVENT_BUS.post(new MouseEvent());
        }
    }

    /** Wheel notches (positive up), 120 each as LWJGL reports them. */
    public void scroll(int notches) {
        ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
        Mouse.setEvent(mouseX * sr.func_78325_e(), field_71440_d - mouseY * sr.func_78325_e() - 1, -1, false, notches * 120);
        if (field_71462_r != null) field_71462_r.func_146274_d();
        else MinecraftForge.EVENT_BUS.post(new MouseEvent());
        Mouse.setEvent(Mouse.getX(), Mouse.getY(), -1, false, 0);
    }
}
