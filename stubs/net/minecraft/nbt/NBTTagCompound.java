// Stand-in for Minecraft 1.7.10 (host): a named tag map kept with an entity, written and read in
// NBT's binary form (compound, byte and long tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public void func_82580_o(String key) { tags.remove(key); }

    public void func_74782_a(String key, NBTTagCompound value) { tags.put(key, value); }

    public NBTTagCompound func_74775_l(String key) {
        Object o = tags.get(key);
        return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
    }

    public void func_74757_a(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

    public void func_74772_a(String key, long value) { tags.put(key, value); }

    public long func_74763_f(String key) { return number(key).longValue(); }

    /** Host: writes the tags as an NBT compound's payload (each tag's type, name and value; 0 ends it). */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            Object v = e.getValue();
            out.writeByte(v instanceof NBTTagCompound ? 10 : v instanceof Byte ? 1 : 4);
            out.writeUTF(e.getKey());
            if (v instanceof NBTTagCompound) ((NBTTagCompound) v).write(out);
            else if (v instanceof Byte) out.writeByte((Byte) v);
            else out.writeLong(((Number) v).longValue());
        }
        out.writeByte(0);
    }

    /** Host: reads a payload that write made. */
    public void read(DataInput in) throws IOException {
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            if (type == 10) { NBTTagCompound c = new NBTTagCompound(); c.read(in); tags.put(key, c); }
            else tags.put(key, type == 1 ? (Object) in.readByte() : (Object) in.readLong());
        }
    }

    private Number number(String key) {
        Object o = tags.get(key);
        return o instanceof Number ? (Number) o : Integer.valueOf(0);
    }
}
