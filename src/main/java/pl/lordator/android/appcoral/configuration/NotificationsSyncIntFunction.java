/*
 * Counterpart for integer results: invoke() unboxes its argument and passes it, with the captured
 * synchronizer and list, to appendTagsSilently or removeTagsFromPpg.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotificationsSyncIntFunction implements Function1 {
    // 0 removes tags, any other value appends them
    public final int variant;
    public final PoliticoNotificationsSynchronizer synchronizer;
    public final List list;

    public NotificationsSyncIntFunction(PoliticoNotificationsSynchronizer politicoNotificationsSynchronizer, List list, int i) {
        this.variant = i;
        this.synchronizer = politicoNotificationsSynchronizer;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Unboxing a null argument throws NullPointerException, so the caller must supply an
        // Integer.
        int intValue = ((Integer) argument).intValue();
        // Only 0 picks removal; for example, variant 1 with argument 3 calls
        // appendTagsSilently(synchronizer, list, 3).
        if (this.variant != 0) {
            return PoliticoNotificationsSynchronizer.appendTagsSilently(this.synchronizer, this.list, intValue);
        }
        return PoliticoNotificationsSynchronizer.removeTagsFromPpg(this.synchronizer, this.list, intValue);
    }
}
