/*
 * Callbacks the sneak-peek list raises for user actions: opening an article together with a list
 * of selected articles and a layout, optionally with a tag; playing media; sharing; and toggling
 * or editing an item by id.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

public interface SneakPeekListNavigation {

    void openArticle(@NonNull View view, @NonNull SelectedArticle article, List<SelectedArticle> list, @NonNull String layout);

    void openArticle(@NonNull View view, @NonNull SelectedArticle article, List<SelectedArticle> list, String tag, @NonNull String layout);

    void playAudioVideo(SneakPeekVideoModel video);

    void shareArticle(String url, String title);

    void toggleSelector(String id);

    void editArticle(String id);
}
