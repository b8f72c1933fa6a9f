/*
 * Turns two MyAccountActivity callbacks into Kotlin's one-argument function type, picking one by
 * the kind given at construction.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent;

public final class MyAccountCallback implements Function1 {
    public final int kind;
    public final MyAccountActivity activity;

    public MyAccountCallback(MyAccountActivity myAccountActivity, int i) {
        this.kind = i;
        this.activity = myAccountActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a Unit argument, and any other kind casts the argument to AccountEvent,
        // so a different type throws ClassCastException. The handler's return value is passed back
        // unchanged.
        switch (this.kind) {
            case 0:
                return MyAccountActivity.onUnitEmitted(this.activity, (Unit) obj);
            default:
                return MyAccountActivity.onAccountEvent(this.activity, (AccountEvent) obj);
        }
    }
}
