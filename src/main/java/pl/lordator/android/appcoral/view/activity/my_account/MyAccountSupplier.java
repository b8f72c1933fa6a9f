/*
 * Wraps one of three LoginRegisterDialog value providers as a no-argument Kotlin function, picked
 * by kind.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import kotlin.jvm.functions.Function0;

public final class MyAccountSupplier implements Function0 {
    public final int kind;
    public final LoginRegisterDialog target;

    public MyAccountSupplier(LoginRegisterDialog loginRegisterDialog, int i) {
        this.kind = i;
        this.target = loginRegisterDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 select the first and second providers; any other value, such as 5, returns
        // the third provider's result.
        switch (this.kind) {
            case 0:
                return LoginRegisterDialog.provideFirstValue(this.target);
            case 1:
                return LoginRegisterDialog.provideSecondValue(this.target);
            default:
                return LoginRegisterDialog.provideThirdValue(this.target);
        }
    }
}
