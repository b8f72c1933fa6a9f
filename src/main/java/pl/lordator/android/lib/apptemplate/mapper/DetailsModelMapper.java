/*
 * Turns selected articles and related-article models into DetailModel and DetailsModel objects for
 * the article details screen. The list mappers first drop null or empty entries, then drop entries
 * whose URL or external URL the injected PaywallManager flags as a subscription URL, and then map
 * each remaining entry with mapDetail. The static isArticleNotEmpty and isNotSubscriptionUrl
 * bridges expose the private checks to DetailsModelFunction. paywallManager is injected after
 * construction, so it must be set before any list is mapped or the subscription check is called.
 */
package pl.lordator.android.lib.apptemplate.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
public class DetailsModelMapper {
    /**
     * Set by field injection after the no-argument constructor runs; it stays null until then.
     */
    @Inject
    PaywallManager paywallManager;

    @NonNull
    public DetailModel mapDetail(@NonNull SelectedArticle selectedArticle) {
        // Copies only the id, URL and last-modified date; other fields of the article are dropped.
        return new DetailModel.Builder()
                .articleId(selectedArticle.getArticleId())
                .url(selectedArticle.getUrl())
                .dateLastModified(selectedArticle.getDateLastModified())
                .build();
    }

    @NonNull
    private List<DetailModel> mapDetail(@Nullable List<SelectedArticle> list) {
        // The emptiness filter runs first, so the subscription check, which calls getters without
        // a null test, only sees non-null articles. For example, [id "1"; only a subscription URL;
        // null] gives one DetailModel, the one for id "1".
        return Stream.of(filterEmpty(list))
                .filter(selectedArticle -> isNotSubscriptionUrl(this, selectedArticle))
                .map(selectedArticle -> mapDetail(selectedArticle))
                .collect(Collectors.toList());
    }

    @Inject
    public DetailsModelMapper() {
    }

    /**
     * Static bridge to the private check, so that DetailsModelFunction can call it with a mapper
     * instance.
     */
    public static boolean isNotSubscriptionUrl(DetailsModelMapper detailsModelMapper, SelectedArticle selectedArticle) {
        return detailsModelMapper.isNotSubscription(selectedArticle);
    }

    @NonNull
    private List<SelectedArticle> filterEmpty(@Nullable List<SelectedArticle> list) {
        // A null list becomes an empty list, so callers always receive a list; an empty input
        // produces an empty result.
        if (list != null) {
            return Stream.of(list).filter(selectedArticle -> isArticleNotEmpty(this, selectedArticle)).collect(Collectors.toList());
        }

        return Collections.emptyList();
    }

    private boolean isArticle(@NonNull SelectedArticle selectedArticle) {
        return !TextUtils.isEmpty(selectedArticle.getArticleId());
    }

    public static boolean isArticleNotEmpty(DetailsModelMapper detailsModelMapper, SelectedArticle selectedArticle) {
        return detailsModelMapper.isNotEmpty(selectedArticle);
    }

    private boolean isNotEmpty(SelectedArticle selectedArticle) {
        // Keeps an article that has either a non-empty id or a non-empty URL; a null entry is
        // rejected before the getters are called.
        return selectedArticle != null && (isArticle(selectedArticle) || isWebView(selectedArticle));
    }

    private boolean isSubscriptionUrl(@NonNull SelectedArticle selectedArticle) {
        // Checks the external URL first and then the URL, short-circuiting on the first match; a
        // null URL is skipped rather than passed to the paywall manager.
        return (selectedArticle.getExternalUrl() != null && paywallManager.isSubscriptionUrl(selectedArticle.getExternalUrl())) || (selectedArticle.getUrl() != null && paywallManager.isSubscriptionUrl(selectedArticle.getUrl()));
    }

    private boolean isWebView(@NonNull SelectedArticle selectedArticle) {
        return !TextUtils.isEmpty(selectedArticle.getUrl());
    }

    private boolean isNotSubscription(SelectedArticle selectedArticle) {
        return !isSubscriptionUrl(selectedArticle);
    }

    @NonNull
    public DetailsModel mapDetails(@NonNull RelatedModel relatedModel) {
        // Builds a DetailsModel whose only set field is the current detail, taken from the related
        // model's id, URL and modification date.
        return new DetailsModel.Builder()
                .currentDetail(new DetailModel.Builder()
                        .articleId(relatedModel.getId())
                        .url(relatedModel.getUrl())
                        .dateLastModified(relatedModel.getDateModified())
                        .build())
                .build();
    }

    @NonNull
    public DetailsModel mapFiniteList(@Nullable List<SelectedArticle> list, @NonNull SelectedArticle selectedArticle) {
        // The current article is mapped without the filters, so it appears even if the filtered
        // list excludes it.
        return new DetailsModel.Builder()
                .allDetails(mapDetail(list))
                .currentDetail(mapDetail(selectedArticle))
                .build();
    }

    @NonNull
    public DetailsModel mapRollingList(@NonNull SelectedArticle selectedArticle, @Nullable List<SelectedArticle> list, @Nullable String nextPageCursor) {
        return new DetailsModel.Builder()
                .categoryName(selectedArticle.getCategoryName() != null ? selectedArticle.getCategoryName() : selectedArticle.getCanonicalCategory())
                .nextPageCursor(nextPageCursor)
                .allDetails(mapDetail(list))
                .currentDetail(mapDetail(selectedArticle))
                .build();
    }
}
