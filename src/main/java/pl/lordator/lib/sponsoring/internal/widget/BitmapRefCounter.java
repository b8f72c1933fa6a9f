package pl.lordator.lib.sponsoring.internal.widget;

/**
 * Counts the banner views attached to a window; a banner bitmap is recycled only when none is.
 */
public class BitmapRefCounter {

    private static int bitmapUsesCounter = 0;

    private BitmapRefCounter() {
    }

    public static synchronized void increment() {
        bitmapUsesCounter++;
    }

    public static synchronized void decrement() {
        if (bitmapUsesCounter > 0) {
            bitmapUsesCounter--;
        }
    }

    public static synchronized int getBitmapUsesCounter() {
        return bitmapUsesCounter;
    }
}
