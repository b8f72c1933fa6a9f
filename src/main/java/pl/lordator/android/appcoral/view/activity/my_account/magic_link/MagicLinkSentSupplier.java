/*
 * Presents one of two MagicLinkSentActivity value providers as a no-argument Kotlin function,
 * picked by kind.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import kotlin.jvm.functions.Function0;

public final class MagicLinkSentSupplier implements Function0 {
    public final int kind;
    public final MagicLinkSentActivity activity;

    public MagicLinkSentSupplier(MagicLinkSentActivity magicLinkSentActivity, int i) {
        this.kind = i;
        this.activity = magicLinkSentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns the first provider's value, and any other number returns the second.
        switch (this.kind) {
            case 0:
                return MagicLinkSentActivity.provideFirstValue(this.activity);
            default:
                return MagicLinkSentActivity.provideSecondValue(this.activity);
        }
    }
}
