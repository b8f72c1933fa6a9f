/*
 * Builds the fragment for one category tab from its content type and the app configuration.
 * Magazine categories get a MagazineFragment, plain categories a NewsListFragment whose layout
 * comes from the category's single-section widget, and web categories a RedirectWebViewFragment
 * set up from the web widget. Child categories become a SubcategoriesModel passed in the fragment
 * arguments. Any case that cannot be built falls back to an empty Fragment, so callers always
 * receive a non-null fragment.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.category.CategoryDefinition;
import app.category.SingleSectionCategoryWidget;
import app.category.WebCategoryWidget;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.config.AppConfig;
import app.config.NewsSection;

import java.util.List;

import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectWebViewFragment;
import pl.lordator.android.lib.apptemplate.model.CategoryUtilKt;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.model.ViewLayoutSerializableKt;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

public final class FragmentFactory {
    private FragmentFactory() {
    }

    /**
     * Returns a plain Fragment when the content type is null, matches none of the three cases, or
     * is WEB without a web widget in appConfig; extra is passed unchanged into magazine and news
     * arguments.
     */
    public static Fragment createByCategory(@NonNull CategoryDefinition categoryDefinition, @NonNull AppConfig appConfig, @Nullable String extra) {
        if (categoryDefinition.getContentType() == null) {
            return new Fragment();
        }
        switch (categoryDefinition.getContentType()) {
            case MAGAZINE: {
                return FragmentFactory.createMagazineFragment(categoryDefinition, extra);
            }
            case CATEGORY: {
                // Without a single-section widget the news list uses the StandardNews layout.
                SingleSectionCategoryWidget singleSectionCategoryWidget = CategoryUtilKt.getSingleSectionCategory(categoryDefinition, appConfig);
                return FragmentFactory.createNewsFragment(categoryDefinition, singleSectionCategoryWidget != null ? singleSectionCategoryWidget.getViewLayout() : NewsSection.StandardNews.INSTANCE, extra);
            }
            case WEB: {
                WebCategoryWidget webCategoryWidget = CategoryUtilKt.getWebCategory(categoryDefinition, appConfig);
                // With no widget, control drops out of the switch to the fallback below.
                if (webCategoryWidget != null) {
                    return FragmentFactory.createWebViewContentFragment(categoryDefinition, webCategoryWidget);
                }
            }
        }
        return new Fragment();
    }

    /**
     * Any layout other than StandardNews disables native ads, and the same flag and layout are
     * copied into every subcategory; for example a LifestyleNews category with three children
     * gives a LIFESTYLE list whose three subcategories all have native ads disabled.
     */
    private static NewsListFragment createNewsFragment(@NonNull CategoryDefinition categoryDefinition, NewsSection newsSection, @Nullable String extra) {
        NewsListFragment newsListFragment = new NewsListFragment();
        boolean nativeAdsDisabled = !newsSection.equals(NewsSection.StandardNews.INSTANCE);
        newsListFragment.setDisplayType(FragmentFactory.mapDisplayType(newsSection));
        newsListFragment.setArguments(NewsListFragment.createArguments(categoryDefinition, nativeAdsDisabled, FragmentFactory.mapSubcategories(categoryDefinition, nativeAdsDisabled, newsSection), extra));
        return newsListFragment;
    }

    private static int mapDisplayType(NewsSection newsSection) {
        // LifestyleNews maps to display type LIFESTYLE; every other layout maps to SIMPLE.
        if (newsSection instanceof NewsSection.LifestyleNews) {
            return BaseSneakPeekModel.DisplayType.LIFESTYLE;
        }
        return BaseSneakPeekModel.DisplayType.SIMPLE;
    }

    /**
     * Returns null when the category has no children, so the fragment gets no subcategories model;
     * otherwise each child maps to one SubcategoryModel in the same order.
     */
    @Nullable
    private static SubcategoriesModel mapSubcategories(@NonNull CategoryDefinition categoryDefinition, boolean nativeAdsDisabled, NewsSection newsSection) {
        List<CategoryDefinition> children = categoryDefinition.getChildren();
        if (children.isEmpty()) {
            return null;
        }
        List<SubcategoriesModel.SubcategoryModel> subcategories = Stream.of(children).map(child -> FragmentFactory.mapSubcategoryWithFlags(nativeAdsDisabled, newsSection, child)).collect(Collectors.toList());
        if (subcategories.isEmpty()) {
            return null;
        }
        SubcategoriesModel subcategoriesModel = new SubcategoriesModel();
        subcategoriesModel.setSubcategories(subcategories);
        return subcategoriesModel;
    }

    /**
     * Builds the news page for one subcategory, turning its stored serializable layout back into a
     * NewsSection to choose the display type.
     */
    public static NewsListFragment createNewsFragment(@NonNull SubcategoriesModel.SubcategoryModel subcategoryModel) {
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setDisplayType(FragmentFactory.mapDisplayType(ViewLayoutSerializableKt.toViewLayout(subcategoryModel.getViewLayout())));
        newsListFragment.setArguments(NewsListFragment.createArguments(subcategoryModel));
        return newsListFragment;
    }

    /**
     * Magazine subcategories keep native ads enabled and carry a null layout.
     */
    private static MagazineFragment createMagazineFragment(@NonNull CategoryDefinition categoryDefinition, @Nullable String extra) {
        MagazineFragment magazineFragment = new MagazineFragment();
        magazineFragment.setArguments(MagazineFragment.createArguments(categoryDefinition, FragmentFactory.mapSubcategories(categoryDefinition, false, null), extra));
        return magazineFragment;
    }

    /**
     * Reorders the arguments so the stream lambda in mapSubcategories can reach mapSubcategory.
     */
    private static SubcategoriesModel.SubcategoryModel mapSubcategoryWithFlags(boolean nativeAdsDisabled, NewsSection newsSection, CategoryDefinition categoryDefinition) {
        return FragmentFactory.mapSubcategory(categoryDefinition, nativeAdsDisabled, newsSection);
    }

    /**
     * Copies the child's title, ads area, codename and content widget codename, and stores the
     * layout in serializable form.
     */
    private static SubcategoriesModel.SubcategoryModel mapSubcategory(@NonNull CategoryDefinition categoryDefinition, boolean nativeAdsDisabled, NewsSection newsSection) {
        return SubcategoriesModel.SubcategoryModel.builder().title(categoryDefinition.getText()).layoutType(ViewLayoutSerializableKt.toSerializable(newsSection)).area(categoryDefinition.getAdsArea()).codename(categoryDefinition.getCodename()).contentWidgetCodename(categoryDefinition.getContentWidgetCodename()).nativeAdsDisabled(nativeAdsDisabled).build();
    }

    /**
     * The paywall variant falls back to "landingPage" when the widget gives none or an empty name;
     * the URL is passed as a string together with whether the content is behind a paywall.
     */
    private static Fragment createWebViewContentFragment(CategoryDefinition categoryDefinition, WebCategoryWidget webCategoryWidget) {
        Fragment fragment = new RedirectWebViewFragment("", categoryDefinition.getText(), categoryDefinition.getContentWidgetCodename(), null, null, null);
        String webContentPaywallVariantName = webCategoryWidget.getWebContentPaywallVariantName();
        String paywallVariantName = webContentPaywallVariantName == null || webContentPaywallVariantName.isEmpty() ? "landingPage" : webContentPaywallVariantName;
        fragment.setArguments(WebViewFragment.createArguments(webCategoryWidget.getUrl().toString(), webCategoryWidget.isWebContentBehindPaywall(), paywallVariantName, false));
        return fragment;
    }
}
