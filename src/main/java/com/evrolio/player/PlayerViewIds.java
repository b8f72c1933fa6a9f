/*
 * Holds five non-final static ints; the private constructor blocks instances, but any code may
 * still reassign the values.
 */
package com.evrolio.player;

public final class PlayerViewIds {
    private PlayerViewIds() {}
    public static int loading_indicator = 2131428154;
    public static int placeholder = 2131428472;
    public static int playIcon = 2131428473;
    public static int ixrilio = 2131427961;
    public static int refreshIcon = 2131428515;
}
