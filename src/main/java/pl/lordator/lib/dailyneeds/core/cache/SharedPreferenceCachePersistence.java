/*
 * Stores cache entries as strings in a private SharedPreferences file named after the widget, so
 * each widget name gets its own file.
 */
package pl.lordator.lib.dailyneeds.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;

class SharedPreferenceCachePersistence implements CachePersistence {

    private final SharedPreferences sharedPreferences;

    public SharedPreferenceCachePersistence(Context context, CacheConfig config) {
        sharedPreferences = context.getSharedPreferences(config.getWidgetName(), Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public Observable<String> get(String key) {
        // The lookup runs when get is called, not on subscription. A missing key and a stored
        // empty string both yield an empty Observable.
        String savedResult = sharedPreferences.getString(key, "");
        return (!TextUtils.isEmpty(savedResult)) ? Observable.fromCallable(() -> savedResult) : Observable.empty();
    }

    @Override
    public Observable<Unit> save(String key, String data) {
        // Nothing is written until the result is subscribed; apply updates memory at once and
        // writes to disk in the background.
        return Observable.fromCallable(() -> {
            sharedPreferences.edit().putString(key, data).apply();
            return Unit.UNIT;
        });
    }
}
