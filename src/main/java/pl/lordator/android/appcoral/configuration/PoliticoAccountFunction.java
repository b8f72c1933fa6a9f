/*
 * Routes login-related results to PoliticoAccount together with a captured Runnable. Variant 0
 * treats the argument as a LoginResponse, and variant 1 as a UserProfile. Any other value is
 * unboxed as an Integer error code for the profile request.
 */
package pl.lordator.android.appcoral.configuration;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.appcoral.account.login.LoginResponse;
import pl.lordator.android.appcoral.account.login.UserProfile;

public final class PoliticoAccountFunction implements Function1 {
    // Selects which PoliticoAccount callback invoke() forwards to
    public final int variant;
    public final PoliticoAccount account;
    public final Runnable callback;

    public PoliticoAccountFunction(PoliticoAccount politicoAccount, Runnable runnable, int i) {
        this.variant = i;
        this.account = politicoAccount;
        this.callback = runnable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object response) {
        int variant = this.variant;
        if (variant == 0) {
            return PoliticoAccount.onLoginResponse(this.account, this.callback, (LoginResponse) response);
        }
        // Tested before the UserProfile case, so every value other than 0 and 1, for example 2,
        // takes the error path. The final return is reached only for exactly 1.
        if (variant != 1) {
            int intValue = ((Integer) response).intValue();
            return PoliticoAccount.onUserProfileError(this.account, this.callback, intValue);
        }
        return PoliticoAccount.onUserProfile(this.account, this.callback, (UserProfile) response);
    }
}
