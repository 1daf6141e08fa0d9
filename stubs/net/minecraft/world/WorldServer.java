// Stand-in for Minecraft 1.7.10 (host): a server dimension saved in the world folder.
package net.minecraft.world;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.ISaveHandler;

public class WorldServer extends World {
    private final ISaveHandler saveHandler;

    public WorldServer(MinecraftServer server, final File worldDir, int dimension) {
        super(dimension, false);
        this.saveHandler = new ISaveHandler() {
            public File func_75765_b() { return worldDir; }
        };
    }

    public ISaveHandler func_72860_G() { return saveHandler; }

    /** Sends particles to the players near the point (the host draws none). */
    public void func_147487_a(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

}
