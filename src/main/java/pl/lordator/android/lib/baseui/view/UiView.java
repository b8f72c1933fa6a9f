package pl.lordator.android.lib.baseui.view;

import androidx.annotation.NonNull;

/**
 * A view driven by a presenter.
 */
public interface UiView {

    void showError(@NonNull Object error);
}
