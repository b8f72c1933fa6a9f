/*
 * Base for list screens: subclasses supply the layout through getContentView. This class answers
 * the list and magazine fragments' callbacks by opening articles, sharing links, following sponsor
 * banners and starting SubcategoryActivity. onCreate sets the layout, registers the back-press
 * listener, builds the article opener from the injected factory, and registers a launcher whose
 * results go to onAuthorizationResult. It never injects itself, so its @Inject fields must be
 * filled before onCreate runs.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.LinkShare;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;

public abstract class BaseListActivity extends AppCompatActivity implements SneakPeekListNavigation, NewsListFragment.OnNewsListFragmentListener, MagazineFragment.OnMagazineFragmentListener {

    /**
     * Set in onCreate; subclasses launch it and receive the outcome in onAuthorizationResult.
     */
    protected ActivityResultLauncher<Intent> authorizationActivityResult;
    @Inject
    public GenericComposerManager genericComposerManager;
    @Inject
    OnetAnalytics onetAnalytics;
    @Inject
    AppTemplateViewConfiguration.ListArticleOpenerFactory listArticleOpenerFactory;
    @Inject
    ArticleBridge articleBridge;
    @Inject
    AppTemplateAdvertisementConfiguration.Advertisement advertisement;
    /**
     * Built once in onCreate; both openArticle overloads use it, so they must not run before
     * onCreate.
     */
    private AppTemplateViewConfiguration.ListArticleOpenerFactory.ListArticleOpener listArticleOpener;

    @Override
    public void editArticle(String id) {
    }

    /**
     * Opens with the full article list and the optional selected sneak peek index.
     */
    @Override
    public void openArticle(@NonNull View view, @NonNull SelectedArticle selectedArticle, List<SelectedArticle> articles, @Nullable String selectedSneakyPeekIndex) {
        listArticleOpener.openWithArticles(articleBridge, this, selectedArticle, articles, selectedSneakyPeekIndex);
    }

    /**
     * Variant for search results, which passes the search term and the tab id on to the opener.
     */
    @Override
    public void openArticle(@NonNull View view, @NonNull SelectedArticle selectedArticle, @NonNull List<SelectedArticle> articles, String searchTerm, @NonNull String selectedSneakyPeekItemsTabId) {
        listArticleOpener.openWithQuery(articleBridge, this, selectedArticle, articles, searchTerm, selectedSneakyPeekItemsTabId);
    }

    @Override
    public void playAudioVideo(SneakPeekVideoModel sneakPeekVideoModel) {
        // Empty
    }

    @Override
    public void shareArticle(String title, String url) {
        LinkShare.startIntent(this, title, url);
    }

    @Override
    public void toggleSelector(String url) {

    }

    /**
     * The result code and data are forwarded unchanged to onAuthorizationResult, which subclasses
     * may override.
     */
    private void registerAuthorizeResultLauncher() {
        authorizationActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            onAuthorizationResult(result.getResultCode(), result.getData());

        });
    }

    public void onAuthorizationResult(int resultCode, Intent intent) {
        //implement the method if the need be.
    }

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    @LayoutRes
    public abstract int getContentView();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // The method reference dispatches virtually, so a subclass override of onBackButtonClicked
        // is what runs on back.
        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);
        // Needs listArticleOpenerFactory already injected; if onCreate runs before injection, this
        // line fails with a NullPointerException.
        listArticleOpener = listArticleOpenerFactory.createArticleOpener();
        // Registering in onCreate meets the AndroidX rule that result launchers are registered
        // before the activity is started.
        registerAuthorizeResultLauncher();
    }

    @Override
    public void onListTouched() {
        //Empty
    }

    public void onBackButtonClicked() {
        finish();
    }


    @Override
    public void onSponsoringBannerClicked(@NonNull SponsoringBannerModel sponsoringBannerModel) {
        // The click URL is opened with a plain ACTION_VIEW intent, leaving the choice of app to
        // the system.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(sponsoringBannerModel.getOnClickUrl()));
        startActivity(intent);
    }

    @Override
    public void onSubcategoryClicked(@NonNull SubcategoriesModel.SubcategoryModel model) {
        startActivity(SubcategoryActivity.createIntent(this, model));
    }
}
