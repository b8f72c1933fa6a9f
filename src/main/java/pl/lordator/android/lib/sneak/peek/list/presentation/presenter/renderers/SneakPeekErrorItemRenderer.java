/*
 * Inflates the error row's layout and wires its ErrorView's retry button to an optional action
 * passed in through setUp. render does nothing, because the row shows no item data. The callback
 * reads the field only when the button is pressed, so setUp may run before or after hookListeners.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pedrogomez.renderers.Renderer;

import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.lib.sneak.peek.list.R;

import rx.functions.Action0;

/**
 * The error row of an empty list; its retry button runs the retry action set up by the list.
 */
public class SneakPeekErrorItemRenderer extends Renderer {

    @Nullable
    private Action0 retry;

    public void setUp(@Nullable Action0 retry) {
        this.retry = retry;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.sneak_peek_error_item, container, false);
    }

    @Override
    public void hookListeners(View rootView) {
        ErrorView errorView = rootView.findViewById(R.id.sneak_peek_error_view);
        errorView.setRetryButtonCallback(() -> {
            // With no action set, pressing retry does nothing.
            if (retry != null) {
                retry.call();
            }
        });
    }

    @Override
    public void render() {
    }
}
