/*
 * Central entry point for opening articles, paywalls and external links from any activity. The
 * public open methods log the request, check for subscription URLs or the URL filter, and then
 * either show the paywall, open the web handler, or start DetailActivity. A DetailsModel for
 * DetailActivity comes from the mapper, and an optional analytics event is tracked first. Fields
 * are filled by Dagger field injection after construction.
 */
package pl.lordator.android.lib.apptemplate.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

@Singleton
public class ArticleBridge {

  /**
   * These fields are null during the constructor and are set only afterwards by member injection,
   * so the constructor must not use them.
   */
  @Inject PaywallManager paywallManager;
  @Inject AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
  @Inject DetailsModelMapper detailsModelMapper;
  @Inject EventFactory eventFactory;
  @Inject OnetAnalytics onetAnalytics;
  @Inject MainUrlHandler mainUrlHandler;
  private final AppTemplateViewConfiguration.ArticleFilterFactory.ArticleFilter articleFilter;

  @Inject
  public ArticleBridge(@NonNull AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory) {
    // The filter is created once here, and every later filterUrl call reuses it.
    this.articleFilter = articleFilterFactory.createArticleFilter();
  }

  private boolean hasSubscriptionUrl(@NonNull SelectedArticle selectedArticle) {
    // Checks externalUrl first and then url, skipping null values; either match counts as a
    // subscription URL.
    return (selectedArticle.getExternalUrl() != null && paywallManager.isSubscriptionUrl(
        selectedArticle.getExternalUrl())) || (selectedArticle.getUrl() != null
        && paywallManager.isSubscriptionUrl(selectedArticle.getUrl()));
  }

  private void openArticle(
      @NonNull Activity activity,
      @NonNull DetailsModel detailsModel,
      @Nullable Event eventOfArticleOpening,
      @Nullable String area) {
    // The event is tracked before the activity starts, and a null event means nothing is tracked.
    if (eventOfArticleOpening != null) {
      onetAnalytics.trackEvent(eventOfArticleOpening);
    }
    RingLogger.info("Article bridge openArticle detailsModel:" + detailsModel);
    // A null area falls back to the configured default area.
    activity.startActivity(
        DetailActivity.createIntentFromDetailsModel(
            activity,
            detailsModel,
            area == null ? appConfiguration.getDefaultArea() : area,
            false));
  }

  public void openArticleFromUrl(@NonNull Activity activity, @NonNull String url, @NonNull String sourcePath) {
    // The article opens in-app only when the filter accepts the URL and the URL handler also
    // allows it; otherwise the URL is opened through the web handler. In the in-app case
    // sourcePath is passed on as the area.
    if(filterUrl(url) && mainUrlHandler.isAllowedToOpenInApp(url)) {
      RingLogger.info("Article bridge openArticleFromUrl found filter for url=" + url);
      openArticle(activity, url, sourcePath);
    } else {
      RingLogger.info("Article bridge openArticleFromUrl not found filter for url=" + url);
      openUrlInWeb(activity, url);
    }
  }

  public boolean filterUrl(@NonNull String url) {
    return articleFilter.filter(url);
  }

  public void openArticle(@NonNull Activity activity, @NonNull String url, @Nullable String area) {
    RingLogger.info("Article bridge openArticle url:" + url);
    activity.startActivity(
        DetailActivity.createIntentFromUrl(
            activity,
            url,
            area == null ? appConfiguration.getDefaultArea() : area,
            false));
  }

  /**
   * Maps with no list and no query, so the detail view holds only this article, and the caller's
   * event is tracked.
   */
  public void openArticle(
      @NonNull Activity activity, @NonNull SelectedArticle selectedArticle, @Nullable Event event) {
    RingLogger.info("Article bridge open selected Article=" + selectedArticle);
    openArticle(
        activity,
        detailsModelMapper.mapRollingList(selectedArticle, null, null),
        event,
        selectedArticle.getArea());
  }

  public void openArticleWithArticles(
      @NonNull Activity activity,
      @NonNull SelectedArticle selectedArticle,
      @NonNull List<SelectedArticle> articles,
      @Nullable String sourcePath) {
    // Subscription links show the paywall instead, and no open event is tracked for them.
    if (hasSubscriptionUrl(selectedArticle)) {
      RingLogger.info("Article bridge open paywall for SelectedArticle:" + selectedArticle);
      openPaywall(activity);
    } else {
      RingLogger.info("Article bridge open article with articles. SelectedArticle:" + selectedArticle);
      openArticle(
          activity,
          detailsModelMapper.mapFiniteList(articles, selectedArticle),
          eventFactory.buildOpenSelectedArticle(selectedArticle, sourcePath),
          selectedArticle.getArea());
    }
  }

  public void openArticleWithQuery(
      @NonNull Activity activity,
      @NonNull SelectedArticle selectedArticle,
      @Nullable List<SelectedArticle> articles,
      @Nullable String query,
      @NonNull String sourcePath) {
    if (hasSubscriptionUrl(selectedArticle)) {
      RingLogger.info("Article bridge open paywall for SelectedArticle:" + selectedArticle);
      openPaywall(activity);
    } else {
      RingLogger.info("Article bridge open article with query selectedArticle=" + selectedArticle + " query:" + query);
      openArticle(
          activity,
          detailsModelMapper.mapRollingList(selectedArticle, articles, query),
          eventFactory.buildOpenSelectedArticle(selectedArticle, sourcePath),
          selectedArticle.getArea());
    }
  }

  public void openArticleWithRelated(
      @NonNull Activity activity, @NonNull RelatedModel relatedModel, @NonNull String area) {
    RingLogger.info("Article bridge open article with related relatedModel" + relatedModel);
    // Related articles open without any analytics event.
    openArticle(activity, detailsModelMapper.mapDetails(relatedModel), null, area);
  }


  public void openPaywall(@NonNull Activity activity) {
    // The second argument is always null from this bridge.
    paywallManager.showPaywall(activity, null);
  }

  public void openUrlInWeb(@NonNull Context context, @NonNull String url) {
    RingLogger.info("Article bridge openUrlInWeb url=" + url);
    mainUrlHandler.openLinkClickedByUser(context, url);
  }
}
