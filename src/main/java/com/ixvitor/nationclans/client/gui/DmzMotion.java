package com.ixvitor.nationclans.client.gui;

/** The content's slide-in after a swap: a tab change, the clan/own missions toggle or the details toggle. */
final class DmzMotion {
    private static final float MS = 180F;
    private long at;

    /** Runs the swap at once; the new content then slides in for MS milliseconds. */
    void swap(Runnable change) {
        at = System.currentTimeMillis();
        change.run();
    }

    /** How far the content still stands from its place, eased out: distance at the swap, 0 at the end. */
    int offset(int distance) {
        float p = 1F - Math.min(1F, (System.currentTimeMillis() - at) / MS);
        return (int) (distance * p * p);
    }
}
