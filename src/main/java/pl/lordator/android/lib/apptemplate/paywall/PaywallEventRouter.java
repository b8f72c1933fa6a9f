/*
 * Lets a PaywallManager serve as a Kotlin one-argument function callback. The kind fixed at
 * construction picks which static PaywallManager handler receives the stored manager together with
 * each invoked argument.
 */
package pl.lordator.android.lib.apptemplate.paywall;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent;

public final /* synthetic */ class PaywallEventRouter implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PaywallManager paywallManager;

    public /* synthetic */ PaywallEventRouter(PaywallManager paywallManager, int i) {
        this.kind = i;
        this.paywallManager = paywallManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a Map and any other kind an AccountEvent. An argument of the wrong type
        // fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return PaywallManager.onActiveFunctionalityChanged(this.paywallManager, (Map) obj);
            default:
                return PaywallManager.onAccountEvent(this.paywallManager, (AccountEvent) obj);
        }
    }
}
