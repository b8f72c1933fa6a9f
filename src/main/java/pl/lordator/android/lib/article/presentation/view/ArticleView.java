/*
 * Declares what an article screen must offer on top of UiView for ArticleModel and TextSizeFactor.
 * This covers checking whether a ContentSite can be shown natively, paid content loading and
 * refresh, paywall and success page display, adult and login prompts, audio state, and scrolling.
 */
package pl.lordator.android.lib.article.presentation.view;

import androidx.annotation.NonNull;

import com.evrolio.tracking.delegate.EvroLioTrackingKeepAliveDataSource;

import java.util.Map;

import content.ContentSite;

import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.text.TextSizeFactor;

public interface ArticleView extends UiView<ArticleModel>, TextSizeFactor {
    boolean canCreateNativeArticle(ContentSite contentSite);

    EvroLioTrackingKeepAliveDataSource getEvroLioTrackingKeepAliveDataSource();

    void initializePayableContent(@NonNull ArticleModel articleModel);

    void initializeSuccessPage(@NonNull ArticleModel articleModel);

    /**
     * The proxy URL is marked non-null, while customVariables carries no such mark.
     */
    void loadUrlToPaidView(@NonNull String proxyTargetUrl, Map<String, String> customVariables);

    void openForcedWebView(ArticleModel articleModel, Event event);

    void refreshContentVisibility();

    void refreshPaidContent(Map<String, String> map);

    void refreshSuccessPage();

    void renderPaidContent();

    void scrollArticleToTop();

    void showAdult();

    void showAudioDisabled();

    void showAudioEnabled();

    void showLogin();

    void showPaywallDialogAfterScroll();

    void showPaywallDialogImmediately();

    /**
     * Only the model is marked non-null; orderUrl has no annotation.
     */
    void showSuccessPage(String orderUrl, @NonNull ArticleModel articleModel);

    void updateInjections();
}
