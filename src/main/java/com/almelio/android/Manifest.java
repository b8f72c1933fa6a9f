/*
 * Permission-name constants for maps receiving and C2D messaging, each prefixed with this package.
 */
package com.almelio.android;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.almelio.android.permission.MAPS_RECEIVE";
        public static final String C2D_MESSAGE = "com.almelio.android.permission.C2D_MESSAGE";
    }
}
