// Stand-in for Minecraft 1.7.10 (host): the integrated server with its worlds, players, commands
// and tick loop.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;

    public WorldServer[] field_71305_c;
    private final ServerConfigurationManager players = new ServerConfigurationManager(this);
    private final ServerCommandManager commands = new ServerCommandManager();
    private int tickCounter;
    private final ConcurrentLinkedQueue<ListenableFutureTask<?>> scheduled = new ConcurrentLinkedQueue<ListenableFutureTask<?>>();

    public MinecraftServer(File worldDir) {
        worldDir.mkdirs();
        field_71305_c = new WorldServer[] { new WorldServer(this, worldDir, 0), new WorldServer(this, worldDir, -1),
                new WorldServer(this, worldDir, 1) };
        instance = this;
    }

    public static MinecraftServer func_71276_C() { return instance; }

    public ServerConfigurationManager func_71203_ab() { return players; }

    public ICommandManager func_71187_D() { return commands; }

    public WorldServer func_71218_a(int dimension) {
        for (WorldServer w : field_71305_c) if (w.field_73011_w.field_76574_g == dimension) return w;
        return field_71305_c[0];
    }

    public int func_71259_af() { return tickCounter; }

    public String func_70005_c_() { return "Server"; }

    public void func_145747_a(IChatComponent message) { host.Transcript.line("Server", message.func_150260_c()); }

    public boolean func_70003_b(int level, String command) { return true; }

    /** Runs the task on the server thread at the next tick (network handlers hand their work on here). */
    public ListenableFuture func_152344_a(Runnable task) {
        ListenableFutureTask<Object> f = ListenableFutureTask.create(task, null);
        scheduled.add(f);
        return f;
    }

    /** True on the server thread; the host runs everything there but the handlers of packets to the server. */
    public boolean func_152345_ab() { return !cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper.onNetworkThread(); }

    /** Host: one server tick. */
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        runTasks(scheduled, "server");
        for (WorldServer w : field_71305_c) w.tick();
        tickCounter++;
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Host: runs the scheduled tasks of one side, logging their failures as the game does. */
    public static void runTasks(java.util.Queue<? extends ListenableFutureTask<?>> queue, String side) {
        ListenableFutureTask<?> task;
        while ((task = queue.poll()) != null) {
            task.run();
            try {
                task.get();
            } catch (Exception e) {
                System.err.println("[" + side + "] Error executing task: " + e.getCause());
                if (e.getCause() != null) e.getCause().printStackTrace();
            }
        }
    }

    /** Host: the server has stopped. */
    public void stop() { if (instance == this) instance = null; }
}
