// Stand-in for Minecraft 1.7.10 (host): "domain:path" of an asset under /assets/<domain>/<path>.
package net.minecraft.util;

/**
 * Split at the first colon; without one the domain is minecraft, and locations compare by their
 * domain:path text.
 */
public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) { this.domain = domain.toLowerCase(); this.path = path; }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.domain = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    public String func_110624_b() { return domain; }

    public String func_110623_a() { return path; }

    public String toString() { return domain + ":" + path; }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode() { return toString().hashCode(); }
}
