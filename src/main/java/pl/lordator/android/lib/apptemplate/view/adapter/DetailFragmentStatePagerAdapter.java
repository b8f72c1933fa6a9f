/*
 * Supplies a pager with one fragment per DetailModel: an ArticleFragment for type-0 models not
 * forced to web view, otherwise a RedirectWebViewFragment. replaceArticleFragmentWithWebView
 * forces a model to web view, swaps its URL, records redirect event data keyed by that URL and
 * notifies the pager. getItemPosition then answers POSITION_NONE for that article's fragment, so
 * the pager rebuilds the page through getItem as a web view carrying the stored event data. The
 * ads area and login flag are copied into each fragment's arguments at creation.
 */
package pl.lordator.android.lib.apptemplate.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectEventData;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectWebViewFragment;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

/**
 * Adapter to handle article pager.
 */
public class DetailFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private final List<DetailModel> details = new ArrayList<>();
    /**
     * Keyed by URL, filled when an article is swapped to web view and read by
     * createWebViewFragment; a URL with no entry yields null.
     */
    private final Map<String, RedirectEventData> redirectModels = new HashMap<>();

    /**
     * Starts empty; only fragments created after setAdsArea receive a new value.
     */
    @NonNull
    private String adsArea;

    private boolean isLogged;

    /**
     * Instance of {@code DetailFragmentStatePagerAdapter} class.
     *
     * @param fragmentManager
     *         {@link FragmentManager}.
     */
    public DetailFragmentStatePagerAdapter(FragmentManager fragmentManager, boolean login) {
        super(fragmentManager);
        adsArea = "";
        isLogged = login;
    }

    /**
     * Add detail model to collection.
     *
     * @param detailModel
     *         {@link DetailModel}.
     */
    public void addDetail(@NonNull DetailModel detailModel) {
        // Neither add method notifies the pager; callers must call notifyDataSetChanged for new
        // pages to appear.
        details.add(detailModel);
    }

    public void addDetails(@NonNull List<DetailModel> models) {
        details.addAll(models);
    }

    /**
     * Get count.
     *
     * @return size of detail model.
     */
    @Override
    public int getCount() {
        return details.size();
    }

    /**
     * Get DetailModel by position.
     *
     * @return {@link DetailModel} with params.
     */
    @NonNull
    public DetailModel getDetailModel(int position) {
        // An out-of-range position yields a fresh default model instead of throwing, so getItem
        // always returns a fragment.
        if (position >= 0 && position < details.size()) {
            return details.get(position);
        }

        return new DetailModel.Builder().build();
    }

    /**
     * Get item of fragment.
     *
     * @return {@link Fragment}.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        DetailModel detailModel = getDetailModel(position);

        // E.g. type 0 not forced gives an article; type 0 forced, or any other type, gives a web
        // view.
        if (detailModel.getType() == 0 && !detailModel.isWebViewForced()) {
            return createArticleFragment(detailModel);
        } else {
            return createWebViewFragment(detailModel);
        }
    }

    private ArticleFragment createArticleFragment(DetailModel detailModel) {

        ArticleFragment articleFragment = new ArticleFragment();
        Bundle argumentsBundle = ArticleFragment.createArguments(detailModel.getArticleId(),
                detailModel.getUrl(),
                detailModel.getDateLastModified(),
                adsArea,
                "",
                isLogged,
                detailModel.isFromDeepLink(),
                detailModel.isFromPush()
        );
        articleFragment.setArguments(argumentsBundle);
        return articleFragment;
    }

    private RedirectWebViewFragment createWebViewFragment(DetailModel detailModel) {
        String url = detailModel.getUrl();
        String articleId = detailModel.getArticleId();
        // A null URL is logged and replaced by an empty string, so the map lookup and the
        // arguments get a non-null value.
        if(url == null) {
            RingLogger.error("Create WebViewFragment with empty url" + detailModel);
            url = "";
        }
        // The redirect data is null unless this URL was recorded by
        // replaceArticleFragmentWithWebView.
        RedirectWebViewFragment webViewFragment = new RedirectWebViewFragment(adsArea, null, null, redirectModels.get(url), articleId, url);

        Bundle argumentsBundle = WebViewFragment.createArguments(url, true, "", false);
        webViewFragment.setArguments(argumentsBundle);
        return webViewFragment;
    }

    /**
     * Public entry to the private matcher; a model with a null article id never matches.
     */
    public static boolean matchesArticleId(String id, DetailModel model) {
        return isArticleIdMatch(id, model);
    }

    private static boolean isArticleIdMatch(String id, DetailModel model) {
        return model.getArticleId() != null && model.getArticleId().equals(id);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Only an ArticleFragment whose model is forced to web view gets POSITION_NONE, making the
        // pager destroy it and call getItem again; all others keep the default unchanged position.
        if (object instanceof ArticleFragment) {
            ArticleFragment articleFragment = (ArticleFragment) object;
            if (articleFragment.getArticleId() != null) {
                DetailModel model = getDetailModelForArticleId(articleFragment.getArticleId());
                if (model != null && model.isWebViewForced()) {
                    return POSITION_NONE;
                }
                return super.getItemPosition(object);
            }
        }
        return super.getItemPosition(object);
    }

    /**
     * Linear scan returning the first model with an equal id, or null; later duplicates are never
     * found.
     */
    private DetailModel getDetailModelForArticleId(String articleId) {
        return details.stream()
                .filter(detailModel -> articleId.equals(detailModel.getArticleId()))
                .findFirst()
                .orElse(null);
    }

    public void replaceArticleFragmentWithWebView(ArticleModel articleModel, Event event) {
        // An id with no matching model leaves everything unchanged and sends no notification.
        DetailModel model = getDetailModelForArticleId(articleModel.getId());

        if (model != null) {
            model.setWebViewForced(true);
            model.setUrl(articleModel.getArticleUrl());
            // The original URL is kept only if none is set, so repeated swaps keep the first one.
            if(TextUtils.isEmpty(model.getOriginalUrl()))
                model.setOriginalUrl(articleModel.getArticleUrl());
            // Keyed by the new URL, the same value createWebViewFragment looks up.
            redirectModels.put(model.getUrl(), new RedirectEventData(event.getName(), event.getParameters()));
            notifyDataSetChanged();
        }

    }

    /**
     * Set ads area for articles.
     *
     * @param adsArea
     *         {@link String} ads area for articles.
     */
    public void setAdsArea(@NonNull String adsArea) {
        this.adsArea = adsArea;
    }
}
