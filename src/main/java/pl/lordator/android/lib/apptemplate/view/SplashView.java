package pl.lordator.android.lib.apptemplate.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.baseui.view.UiView;

/**
 * The launcher screen as its presenter drives it.
 */
public interface SplashView extends UiView {
    void onPartnerTextUpdate(@NonNull String partnerName, @Nullable String partnerColor);

    void openWebView(@Nullable String url);

    void goToNextStep();
}
