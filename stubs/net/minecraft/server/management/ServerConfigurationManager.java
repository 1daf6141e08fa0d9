// Stand-in for Minecraft 1.7.10 (host): online players, logins and logouts (each player's data read
// from and written to the world's playerdata/UUID.dat), operators, dimension transfers and broadcast chat.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
    public final List field_72404_b = new ArrayList();
    private final MinecraftServer server;
    private final Map<String, Integer> ops = new HashMap<String, Integer>();

    public ServerConfigurationManager(MinecraftServer server) { this.server = server; }

    public EntityPlayerMP func_152612_a(String name) {
        for (Object o : field_72404_b) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    public void func_148539_a(IChatComponent message) {
        host.Transcript.line("*", message.func_150260_c());
        for (Object o : new ArrayList<Object>(field_72404_b)) ((EntityPlayerMP) o).func_145747_a(message);
    }

    /** Host: operator level of a name (0 when not an operator). */
    public int opLevel(String name) {
        Integer level = ops.get(name.toLowerCase());
        return level == null ? 0 : level;
    }

    public void setOp(String name, int level) { ops.put(name.toLowerCase(), level); }

    /** Host: a player connects and enters the overworld spawn; the login event follows. */
    public EntityPlayerMP connect(String name) {
        if (func_152612_a(name) != null) throw new IllegalStateException(name + " is already online");
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP p = new EntityPlayerMP(server, world, name);
        File file = playerFile(p);
        if (file.exists()) try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            NBTTagCompound tag = new NBTTagCompound();
            in.readByte();
            in.readUTF();
            tag.read(in);
            p.func_70020_e(tag);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        new NetHandlerPlayServer(p);
        // Every login lands at this fixed spot, even after the file is loaded. Minecraft instead
        // keeps the position saved in the player's data.
        p.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_72838_d(p);
        field_72404_b.add(p);
        return p;
    }

    /** Host: a player disconnects. */
    public void logout(EntityPlayerMP p) {
        FMLCommonHandler.instance().firePlayerLoggedOut(p);
        File file = playerFile(p);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            NBTTagCompound tag = new NBTTagCompound();
            p.func_70109_d(tag);
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        p.field_70170_p.func_72900_e(p);
        field_72404_b.remove(p);
        p.field_71135_a = null;
    }

    /** Host: the player's file in the world, where the game keeps it. */
    private File playerFile(EntityPlayerMP p) {
        return new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "playerdata/" + p.func_110124_au() + ".dat");
    }

    /**
     * Only the world lists change here: the coordinates are kept as they were. Minecraft's
     * transfer also runs a teleporter and scales coordinates between dimensions.
     */
    public void func_72356_a(EntityPlayerMP p, int dimension) {
        int from = p.field_71093_bK;
        p.field_70170_p.func_72900_e(p);
        server.func_71218_a(dimension).func_72838_d(p);
        FMLCommonHandler.instance().firePlayerChangedDimensionEvent(p, from, dimension);
    }
}
