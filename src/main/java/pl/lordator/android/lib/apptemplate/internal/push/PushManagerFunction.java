/*
 * Adapts a PushManager callback to a no-argument Kotlin function. invoke calls
 * onUnregisterCompleted with the stored manager when functionId is 0, and calls
 * onRegisterCompleted for any other id.
 */
package pl.lordator.android.lib.apptemplate.internal.push;

import kotlin.jvm.functions.Function0;

public final class PushManagerFunction implements Function0 {

    public final int functionId;
    public final PushManager INSTANCE;

    public PushManagerFunction(PushManager pushManager, int i) {
        functionId = i;
        INSTANCE = pushManager;
    }

    @Override
    public final Object invoke() {
        switch (functionId) {
            case 0:
                return PushManager.onUnregisterCompleted(INSTANCE);
            default:
                return PushManager.onRegisterCompleted(INSTANCE);
        }
    }
}
