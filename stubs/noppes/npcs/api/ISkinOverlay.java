// Stand-in for CustomNPC+ (host): a skin overlay texture layered on a player (a class here).
package noppes.npcs.api;

public class ISkinOverlay {
    private final String texture;

    public ISkinOverlay(String texture) { this.texture = texture; }

    public String getTexture() { return texture; }
}
