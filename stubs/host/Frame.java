// Host stand-in: the client's frame buffer. GUI, font and tessellator output is drawn into an image
// through the GL11 stand-in's transform, colour and scissor; the texts drawn are kept.
package host;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public final class Frame {
    private static BufferedImage image = new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB);
    private static Graphics2D g = image.createGraphics();
    private static final List<String> TEXTS = new ArrayList<String>();

    private Frame() {}

    public static void begin(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setColor(new Color(0x3A5A7A));
        g.fillRect(0, 0, width, height);
        g.setComposite(AlphaComposite.SrcOver);
        TEXTS.clear();
    }

    private static void clip() {
        int[] s = GL11.scissorBox();
        g.setClip(null);
        if (s != null) g.setClip(s[0], image.getHeight() - s[1] - s[3], s[2], s[3]);
    }

    private static int[] point(double[] m, double x, double y) {
        return new int[] { (int) Math.round(m[0] * x + m[2] * y + m[4]), (int) Math.round(m[1] * x + m[3] * y + m[5]) };
    }

    /** A filled quad of GUI coordinates {x, y, ...} in the given colour. */
    public static void fillQuad(List<double[]> corners, int argb) {
        if ((argb >>> 24) == 0) return;
        double[] m = GL11.transform();
        Polygon poly = new Polygon();
        for (double[] c : corners) {
            int[] p = point(m, c[0], c[1]);
            poly.addPoint(p[0], p[1]);
        }
        clip();
        g.setColor(new Color(argb, true));
        g.fillPolygon(poly);
    }

    /** A quad of GUI coordinates {x, y, u, v} showing part of a texture, or its colour when none. */
    public static void texturedQuad(List<double[]> corners, BufferedImage texture, int tint) {
        if (texture == null) { fillQuad(corners, tint); return; }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        double minU = 1, minV = 1, maxU = 0, maxV = 0;
        for (double[] c : corners) {
            minX = Math.min(minX, c[0]); maxX = Math.max(maxX, c[0]); minY = Math.min(minY, c[1]); maxY = Math.max(maxY, c[1]);
            minU = Math.min(minU, c[2]); maxU = Math.max(maxU, c[2]); minV = Math.min(minV, c[3]); maxV = Math.max(maxV, c[3]);
        }
        int tw = texture.getWidth(), th = texture.getHeight();
        int sx1 = (int) Math.floor(minU * tw), sy1 = (int) Math.floor(minV * th);
        int sx2 = Math.max(sx1 + 1, (int) Math.ceil(maxU * tw)), sy2 = Math.max(sy1 + 1, (int) Math.ceil(maxV * th));
        double[] m = GL11.transform();
        clip();
        AffineTransform saved = g.getTransform();
        g.transform(new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]));
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.drawImage(texture, (int) Math.round(minX), (int) Math.round(minY), (int) Math.round(maxX), (int) Math.round(maxY),
                sx1, sy1, sx2, sy2, null);
        g.setTransform(saved);
    }

    /** Text at GUI coordinates; every § code switches colour. Each character takes 6 units. */
    public static void text(String s, double x, double y, int rgb, boolean shadow) {
        TEXTS.add(net.minecraft.util.EnumChatFormatting.func_110646_a(s));
        double[] m = GL11.transform();
        double scale = Math.sqrt(Math.abs(m[0] * m[3] - m[1] * m[2]));
        int alpha = (rgb >>> 24) == 0 ? 255 : rgb >>> 24;
        int color = rgb & 0xFFFFFF;
        clip();
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.max(1, (int) Math.round(8 * scale))));
            double cx = x;
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                // Only the sixteen colour codes and r take effect here; Minecraft's font renderer
                // also applies the style codes k to o, which this stub skips without any effect on
                // the drawn text.
                if (ch == '\u00a7' && i + 1 < s.length()) {
                    int idx = "0123456789abcdef".indexOf(Character.toLowerCase(s.charAt(++i)));
                    if (idx >= 0) color = PALETTE[idx];
                    else if (Character.toLowerCase(s.charAt(i)) == 'r') color = rgb & 0xFFFFFF;
                    continue;
                }
                int[] p = point(m, cx, y + 7);
                if (shadow) {
                    g.setColor(new Color((color & 0xFCFCFC) >> 2 | alpha << 24, true));
                    g.drawString(String.valueOf(ch), p[0] + (int) scale, p[1] + (int) scale);
                }
                g.setColor(new Color(color | alpha << 24, true));
                g.drawString(String.valueOf(ch), p[0], p[1]);
                // Every character moves the pen a fixed 6 units, whereas Minecraft's font renderer
                // advances by each glyph's own width, so text drawn here can end wider or narrower
                // than in the game.
                cx += 6;
            }
        } catch (Throwable noFonts) {
            // Text is still recorded when this machine has no fonts to draw it with.
        }
    }

    private static final int[] PALETTE = { 0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF };

    public static List<String> texts() { return new ArrayList<String>(TEXTS); }

    public static BufferedImage image() { return image; }

    public static void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        ImageIO.write(image, "png", file);
    }
}
