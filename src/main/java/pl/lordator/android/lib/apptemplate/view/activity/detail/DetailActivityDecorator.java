/*
 * Hooks the article screen calls on the app's decorator, on top of the shared lifecycle hooks;
 * every method has a default, so an implementation overrides only what it needs. All but one do
 * nothing by default; getComposerCustomVariables returns an empty map, so a caller gets no
 * variables rather than null.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import pl.lordator.android.lib.apptemplate.view.activity.BaseActivityDecorator;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;

/**
 * The app's hooks into the article pager: bookmarks, login, the article shown and the values it
 * hands to the paywall composer.
 */
public interface DetailActivityDecorator extends BaseActivityDecorator {

    default void onBookmarkUpdate(boolean isBookmarked, @NonNull Activity activity, boolean showPopup) {
    }

    /**
     * The app gets the screen's launcher, so a login screen it starts returns its result to the
     * callback registered with that launcher.
     */
    default void onLoginRequiredForBookmark(@NonNull Activity activity, @NonNull ActivityResultLauncher<Intent> resultLauncher) {
    }

    default void onLoginRequired(@NonNull Activity activity, @NonNull ActivityResultLauncher<Intent> resultLauncher, boolean fromRegister) {
    }

    default void onSuccessfulRegistrationFlow() {
    }

    default void onAuthorizationActivityResult(@NonNull ActivityResult result) {
    }

    default void onArticleChanged(@NonNull ArticleModel article, boolean pageChanged) {
    }

    default void onArticleDataUpdated(@NonNull String uuid, @NonNull Map<String, String> clientSpecificData) {
    }

    default void onCustomWebViewEvent(@NonNull Map<String, ? extends Object> data) {
    }

    @NonNull
    default Map<String, String> getComposerCustomVariables() {
        // Collections.emptyMap is immutable, so a caller that wants to add entries must copy it
        // first.
        return Collections.emptyMap();
    }
}
