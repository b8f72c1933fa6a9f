/*
 * Routes results of single-tag operations to PoliticoNotificationsSynchronizer together with a
 * captured JallaVoBulkLabelItem. Four cases are chained by if-tests. Variants 0 and 2 take a Unit
 * result and go to the append and remove Synced handlers. Variant 1 takes an Integer and goes to
 * appendSingleTagToPpg, and every other value takes an Integer and goes to removeSingleTagFromPpg.
 */
package pl.lordator.android.appcoral.configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.labels.JallaVoBulkLabelItem;

public final class PoliticoNotificationsFunction implements Function1 {
    // Selects which synchronizer callback invoke() forwards to
    public final int variant;
    public final PoliticoNotificationsSynchronizer synchronizer;
    public final JallaVoBulkLabelItem callback;

    public PoliticoNotificationsFunction(PoliticoNotificationsSynchronizer politicoNotificationsSynchronizer, JallaVoBulkLabelItem jallaVoBulkLabelItem, int i) {
        this.variant = i;
        this.synchronizer = politicoNotificationsSynchronizer;
        this.callback = jallaVoBulkLabelItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.variant;
        if (variant == 0) {
            return PoliticoNotificationsSynchronizer.appendSingleTagToPpgSynced(this.synchronizer, this.callback, (Unit) argument);
        }
        if (variant == 1) {
            int intValue = ((Integer) argument).intValue();
            return PoliticoNotificationsSynchronizer.appendSingleTagToPpg(this.synchronizer, this.callback, intValue);
        }
        // Tested before the check for 2, so values such as 3 or -1 fall into removal with a code,
        // and only exactly 2 reaches the final return.
        if (variant != 2) {
            int intValue = ((Integer) argument).intValue();
            return PoliticoNotificationsSynchronizer.removeSingleTagFromPpg(this.synchronizer, this.callback, intValue);
        }
        return PoliticoNotificationsSynchronizer.removeSingleTagFromPpgSynced(this.synchronizer, this.callback, (Unit) argument);
    }
}
