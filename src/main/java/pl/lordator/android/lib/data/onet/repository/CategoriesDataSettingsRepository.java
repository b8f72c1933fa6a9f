/*
 * Persists two user lists of categories, their order and the hidden set, as JSON strings in the
 * app's default SharedPreferences file. Each public method wraps its read or write in
 * Observable.fromCallable, so storage is touched only on subscription, on whatever thread the
 * subscriber uses. Both lists share one Moshi adapter for List<Category> and differ only by
 * preference key.
 */
package pl.lordator.android.lib.data.onet.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.domain.onet.model.Category;
import pl.lordator.android.lib.domain.onet.repository.CategoriesSettingsRepository;
import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;

public class CategoriesDataSettingsRepository implements CategoriesSettingsRepository {

    /**
     * The parts join with no separator, giving
     * "pl.lordator.android.lib.data.onetcategories_settings_fixed". Changing either key loses
     * previously stored settings.
     */
    private static final String CATEGORIES_ORDER_KEY = "pl.lordator.android.lib.data.onet" + "categories_settings_fixed";
    private static final String CATEGORIES_HIDDEN_KEY = "pl.lordator.android.lib.data.onet" + "categories_visibility_fixed";

    private final SharedPreferences sharedPreferences;
    /**
     * Raw adapter built for List<Category>; because the type is raw, reads cast the result back to
     * List.
     */
    private final JsonAdapter adapter;

    @Inject
    public CategoriesDataSettingsRepository(Context context) {
        // Opening the default preferences file by name means these keys live alongside any other
        // values the app keeps in PreferenceManager's default file.
        sharedPreferences = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE);

        ParameterizedType type = Types.newParameterizedType(List.class, Category.class);
        Moshi moshi = new Moshi.Builder().build();
        adapter = moshi.adapter(type);
    }

    @Override
    public Observable<Unit> setOrderedCategories(List<Category> orderedCategories) {
        // The write happens on subscription, and the emitted Unit signals that the commit call has
        // returned.
        return Observable.fromCallable(() -> writeOrderedCategories(orderedCategories));
    }

    @Override
    public Observable<List<Category>> getOrderedCategories() {
        return Observable.fromCallable(this::readOrderedCategories);
    }

    @Override
    public Observable<Unit> setHiddenCategories(List<Category> orderedCategories) {
        // Whatever list is passed here is stored under the hidden key and is read back by
        // getHiddenCategories.
        return Observable.fromCallable(() -> writeHiddenCategories(orderedCategories));
    }

    @Override
    public Observable<List<Category>> getHiddenCategories() {
        return Observable.fromCallable(this::readHiddenCategories);
    }

    private List<Category> readHiddenCategories() throws Exception {
        return restoreCategories(CATEGORIES_HIDDEN_KEY);
    }

    private List<Category> readOrderedCategories() throws Exception {
        return restoreCategories(CATEGORIES_ORDER_KEY);
    }

    private Unit writeHiddenCategories(List<Category> orderedCategories) throws Exception {
        storeCategories(CATEGORIES_HIDDEN_KEY, orderedCategories);
        return Unit.UNIT;
    }

    private Unit writeOrderedCategories(List<Category> orderedCategories) throws Exception {
        storeCategories(CATEGORIES_ORDER_KEY, orderedCategories);
        return Unit.UNIT;
    }

    @Nullable
    private List<Category> restoreCategories(String key) {
        // A missing key reads as an empty string. Both that case and a stored empty string return
        // an empty immutable list rather than null.
        String savedCategoriesSettings = sharedPreferences.getString(key, "");

        if (!savedCategoriesSettings.isEmpty()) {
            return deserializeSavedCategoriesSettings(savedCategoriesSettings);
        }

        return Collections.emptyList();
    }

    private void storeCategories(String key, List<Category> orderedCategories) {
        String serializedCategoriesSettings = adapter.toJson(orderedCategories);
        // commit writes synchronously on the subscribing thread, and its boolean result is not
        // checked before Unit is emitted.
        sharedPreferences.edit().putString(key, serializedCategoriesSettings).commit();
    }

    @Nullable
    private List<Category> deserializeSavedCategoriesSettings(@NonNull String savedSettings) {
        try {
            // Malformed JSON raises an IOException, which is rethrown unchecked so fromCallable
            // delivers it to onError. A stored literal null deserializes to null.
            return (List) adapter.fromJson(savedSettings);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
