package pl.lordator.android.lib.apptemplate.paywall.composer;

import pl.lordator.android.lib.paywall.composer.data.ComposerResults;

/**
 * What a compose request reports back to its caller (Composer, GenericComposerManager,
 * PaidActivity.PaywallSubscriber).
 */
public interface ComposerCallback {
    void onComposerResults(ComposerResults composerResults);

    void onError(Throwable error);
}
