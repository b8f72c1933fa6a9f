/*
 * Holds one non-final static int, so any code may reassign it.
 */
package com.evrolio.player;

public final class PlayerLayoutIds {
    public static int player_layout = 2131624271;
    private PlayerLayoutIds() {}
}
