// Stand-in for FML 1.7.10 (host): creates message channels.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    /**
     * Reusing a name gives a second channel here; FML rejects an already registered channel name.
     */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (name.length() > 20) throw new IllegalArgumentException("Channel name " + name + " is longer than 20 characters");
        return new SimpleNetworkWrapper(name);
    }

    public static class TargetPoint {
        public final double x, y, z, range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension; this.x = x; this.y = y; this.z = z; this.range = range;
        }
    }
}
