/*
 * Reads the keyword string from a fragment's arguments under one fixed Bundle key; this class
 * offers reading only.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Keeps a list's advertisement keyword in its fragment arguments.
 */
public final class KeywordBundler {

    private static final String KEY_KEYWORD = "sneak_peek_keyword";

    private KeywordBundler() {
    }

    @Nullable
    public static String get(@Nullable Bundle bundle) {
        // A null Bundle or an absent key both give null.
        return bundle != null ? bundle.getString(KEY_KEYWORD) : null;
    }
}
