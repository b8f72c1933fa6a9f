package pl.lordator.android.lib.apptemplate.paywall.subscription;

import pl.lordator.android.lib.baseui.view.UiView;

/**
 * A screen showing paid content, told when the user's access changed.
 */
public interface SubscriptionView extends UiView {
    void refreshPayableContent();

    void refreshSuccessPage();
}
