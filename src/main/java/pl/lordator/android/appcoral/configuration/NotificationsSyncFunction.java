/*
 * Kotlin Function1 that receives a Unit result and forwards it to
 * PoliticoNotificationsSynchronizer's append or remove continuation. The postponed flag and the
 * list go along with it. The variant given at construction picks the branch. The flag and list are
 * fixed when the function is built and reused on every invoke.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsSyncFunction implements Function1 {
    // 0 removes tags, any other value appends them
    public final int variant;
    public final boolean postponed;
    public final PoliticoNotificationsSynchronizer synchronizer;
    public final List list;

    public NotificationsSyncFunction(boolean z, PoliticoNotificationsSynchronizer politicoNotificationsSynchronizer, List list, int i) {
        this.variant = i;
        this.postponed = z;
        this.synchronizer = politicoNotificationsSynchronizer;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // Any argument other than a Unit or null fails here with ClassCastException.
        Unit unit = (Unit) it;
        if (this.variant != 0) {
            return PoliticoNotificationsSynchronizer.appendTagsThen(this.postponed, this.synchronizer, this.list, unit);
        }
        return PoliticoNotificationsSynchronizer.removeTagsThen(this.postponed, this.synchronizer, this.list, unit);
    }
}
