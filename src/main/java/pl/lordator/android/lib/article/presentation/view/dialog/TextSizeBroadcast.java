/*
 * Wraps one LocalBroadcastManager receiver for the text-size action, so a single listener at a
 * time gets the factor carried in the extra. register replaces any earlier receiver and unregister
 * removes it; the receiver field is the only state they share. While a receiver is registered, the
 * manager holds it and, through it, the listener.
 */
package pl.lordator.android.lib.article.presentation.view.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

/**
 * Hears, within the app, the reader's choice of text size.
 */
public class TextSizeBroadcast {

    public static final String ACTION_TEXT_SIZE_CHANGED = "pl.lordator.android.lib.article.TEXT_SIZE_CHANGED";
    public static final String EXTRA_TEXT_SIZE_FACTOR = "text_size_factor";

    public interface OnTextSizeListener {
        void onTextSizeFactorChanged(@IntRange(from = -3, to = 3) int textSizeFactor);
    }

    @NonNull
    private final LocalBroadcastManager localBroadcastManager;
    /**
     * Null while nothing is registered; both register and unregister check it, so neither call
     * ever unregisters the same receiver twice.
     */
    @Nullable
    private BroadcastReceiver receiver;

    @Inject
    public TextSizeBroadcast(@NonNull LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    public void register(@NonNull OnTextSizeListener listener) {
        // Dropping the previous receiver first keeps a second register call from leaving two
        // receivers that would both notify listeners.
        unregister();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields 0; a value outside the annotated -3..3
                // range is passed on unchecked.
                listener.onTextSizeFactorChanged(intent.getIntExtra(EXTRA_TEXT_SIZE_FACTOR, 0));
            }
        };
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(ACTION_TEXT_SIZE_CHANGED));
    }

    public void unregister() {
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
