// Stand-in for Minecraft 1.7.10 (host): a named tag map kept with an entity.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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

    private Number number(String key) {
        Object o = tags.get(key);
        return o instanceof Number ? (Number) o : Integer.valueOf(0);
    }
}
