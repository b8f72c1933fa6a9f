/*
 * Writes and reads the area string under one fixed Bundle key, so a list fragment's arguments
 * carry the area from creation to use.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Keeps a list's advertisement area in its fragment arguments.
 */
public final class AreaBundler {

    private static final String KEY_AREA = "sneak_peek_area";

    private AreaBundler() {
    }

    public static void put(Bundle bundle, @Nullable String area) {
        bundle.putString(KEY_AREA, area);
    }

    @Nullable
    public static String get(@Nullable Bundle bundle) {
        // A null Bundle or an absent key both give null.
        return bundle != null ? bundle.getString(KEY_AREA) : null;
    }
}
