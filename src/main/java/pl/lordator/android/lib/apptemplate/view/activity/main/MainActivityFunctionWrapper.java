/*
 * Adapts two static MainActivity URL handlers to a Kotlin Function1, picking one by the
 * constructor's variant and returning that handler's result as the function's value.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import kotlin.jvm.functions.Function1;

public final class MainActivityFunctionWrapper implements Function1 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityFunctionWrapper(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MainActivity.onAccountDashboardUrl(this.activity, (String) obj);
            default:
                // Every variant except 0 lands here; the argument is cast to String, so a
                // non-String input throws ClassCastException.
                return MainActivity.handleNewWindowUrl(this.activity, (String) obj);
        }
    }
}
