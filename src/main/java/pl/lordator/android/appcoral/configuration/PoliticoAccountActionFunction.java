/*
 * Wraps six PoliticoAccount callbacks in one Function1 keyed by variant. Variants 0, 2 and 4 take
 * typed success results, Unit or LoginResponse. Variants 1 and 3 and the default take an Integer
 * code that is unboxed before forwarding. Reset password, refresh and magic link each get one
 * success and one error handler.
 */
package pl.lordator.android.appcoral.configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.lordator.android.appcoral.account.login.LoginResponse;

public final class PoliticoAccountActionFunction implements Function1 {
    // Selects which PoliticoAccount callback invoke() forwards to
    public final int variant;
    public final PoliticoAccount account;

    public PoliticoAccountActionFunction(PoliticoAccount politicoAccount, int i) {
        this.variant = i;
        this.account = politicoAccount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared by the three Integer branches only; the typed branches never touch it.
        int intValue;
        switch (this.variant) {
            case 0:
                return PoliticoAccount.onResetPasswordSent(this.account, (Unit) obj);
            case 1:
                intValue = ((Integer) obj).intValue();
                return PoliticoAccount.onResetPasswordError(this.account, intValue);
            case 2:
                return PoliticoAccount.onRefreshSuccess(this.account, (LoginResponse) obj);
            case 3:
                intValue = ((Integer) obj).intValue();
                return PoliticoAccount.onRefreshError(this.account, intValue);
            case 4:
                return PoliticoAccount.onMagicLinkSent(this.account, (Unit) obj);
            // Any variant outside 0 to 4, such as 5 or -1, lands here and must receive an Integer.
            default:
                intValue = ((Integer) obj).intValue();
                return PoliticoAccount.onMagicLinkError(this.account, intValue);
        }
    }
}
