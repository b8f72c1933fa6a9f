/*
 * Builds analytics Event objects for opening articles and web views. Each event has a fixed name
 * and takes its parameters from the arguments. buildOpenArticleFromTag reuses
 * buildOpenSelectedArticle with a fixed type name.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

public class EventFactory {
    @Inject
    public EventFactory() {
    }

    /**
     * Values are passed through unchanged, so tapType is reported under the SORT_TYPE key.
     */
    public Event buildOpenArticleFromSearch(String webLink, String userPhrase, String tapType) {
        return Event.builder().name("SEARCH_RESULT_TAPPED")
                .parameter("ARTICLE_URL", webLink)
                .parameter("PHRASE", userPhrase)
                .parameter("SORT_TYPE", tapType)
                .build();
    }

    /**
     * The type name is a non-null literal, so the null branch of buildOpenSelectedArticle is not
     * taken here.
     */
    public Event buildOpenArticleFromTag(SelectedArticle selectedArticle) {
        return buildOpenSelectedArticle(selectedArticle, "TAG_RESULT_TAPPED");
    }

    /**
     * Returns null instead of an event when typeName is null; otherwise typeName becomes the event
     * name and five article fields become its parameters.
     */
    @Nullable
    public Event buildOpenSelectedArticle(@NonNull SelectedArticle selectedArticle, @Nullable String typeName) {
        if (typeName == null) {
            return null;
        }

        return Event.builder().name(typeName)
                .parameter("TITLE", selectedArticle.getTitle())
                .parameter("DETAIL_UUID", selectedArticle.getArticleId())
                .parameter("URL", selectedArticle.getUrl())
                .parameter("LIST_NAME", selectedArticle.getCanonicalCategory())
                .parameter("LIST_POSITION", selectedArticle.getListPosition())
                .build();
    }

    public Event buildOpenUrlInWebView(String webUrl) {
        return Event.builder().name("WEBVIEW_OPENED").parameter("URL", webUrl).build();
    }
}
