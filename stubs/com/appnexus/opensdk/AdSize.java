// Stand-in for AdSize of the AppNexus (Xandr) mobile SDK, which no registry here serves: a banner
// size in dp.
package com.appnexus.opensdk;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
