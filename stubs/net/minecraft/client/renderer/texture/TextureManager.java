// Stand-in for Minecraft 1.7.10 (host): binds textures read from /assets/<domain>/<path> on the
// class path; a missing file binds nothing and is drawn in the current colour.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private static final Map<ResourceLocation, BufferedImage> CACHE = new HashMap<ResourceLocation, BufferedImage>();
    private static BufferedImage bound;

    public void func_110577_a(ResourceLocation location) { bound = load(location); }

    /** Host: the image of a texture, or null when it cannot be read. */
    public static synchronized BufferedImage load(ResourceLocation location) {
        if (location == null) return null;
        if (CACHE.containsKey(location)) return CACHE.get(location);
        BufferedImage image = null;
        InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in != null) {
            try {
                image = ImageIO.read(in);
                in.close();
            } catch (Exception ignored) {}
        }
        CACHE.put(location, image);
        return image;
    }

    /** Host: the texture bound now. */
    public static BufferedImage bound() { return bound; }
}
