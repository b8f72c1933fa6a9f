/*
 * Runs MainPresenter.mapCategories on an AppConfig whose horizontal menu has three categories, the
 * middle one with a null content type, then selects positions 0 and 1 against a MainView proxy.
 * The proxy records the category that each onCategoryChanged call carries. The asserts can then
 * check which categories became tabs, in which order, and which ads area each one has. The
 * upper-case lookup "WORLD" finding position 1 shows that the dropped entry shifts later tabs
 * down.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.annimon.stream.Optional;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.datetime.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.burgermenu.BurgerMenu;
import app.burgermenu.BurgerMenuAdditionalLinks;
import app.burgermenu.BurgerMenuPromotedLinks;
import app.category.CategoryDefinition;
import app.config.AppConfig;
import app.config.HorizontalMenu;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.view.MainView;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import tech.selratec.multiplatform.datamanager.model.appconfig.category.ContentType;

/** The main screen's tabs, from the app config's horizontal menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainPresenterTest {

    /**
     * The codename fills three of the string parameters and the trailing six are null; only
     * content type and ads area differ between entries.
     */
    private static CategoryDefinition category(String codename, ContentType contentType, String adsArea) {
        return new CategoryDefinition(codename, Collections.emptyList(), codename, codename, contentType, adsArea,
                null, null, null, null, null, null);
    }

    /** A menu entry whose widget resolved to nothing is no tab; a tab without its own ad area gets the app's default. */
    @Test
    public void tabsAreTheVisibleEntriesAndEachHasAnAdArea() {
        // Only the horizontal menu matters here; the burger menu and the other lists are empty.
        AppConfig appConfig = new AppConfig(Collections.emptyList(), Collections.emptyList(),
                new HorizontalMenu(Arrays.asList(category("news", ContentType.CATEGORY, null),
                        category("gone", null, null), category("world", ContentType.MAGAZINE, "world-area"))),
                new BurgerMenu(false, Collections.emptyList(), new BurgerMenuPromotedLinks("", Collections.emptyList()),
                        new BurgerMenuAdditionalLinks(Collections.emptyList())),
                null, Collections.emptyMap(), Instant.Companion.fromEpochMilliseconds(0));
        List<CategoryDefinition> shown = new ArrayList<>();
        // Answers every MainView call with null and keeps only the second argument of
        // onCategoryChanged, the category.
        MainView view = (MainView) Proxy.newProxyInstance(MainView.class.getClassLoader(), new Class<?>[]{MainView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onCategoryChanged")) {
                        shown.add((CategoryDefinition) args[1]);
                    }
                    return null;
                });
        // defaultArea "home-area" is what the news tab, whose own ads area is null, is expected to
        // carry.
        MainPresenter presenter = new MainPresenter(null, null, null, null,
                AppTemplateApplicationConfiguration.AppConfiguration.builder().defaultArea("home-area")
                        .nonUpdateableFunctionalitiesConfig(Collections.emptySet())
                        .headerImageConfiguration(new ArticleConfiguration.ImageConfiguration()).build());
        presenter.setView(view);

        presenter.mapCategories(appConfig);
        // Positions count visible tabs only: 0 is news and 1 is world, since gone was dropped.
        presenter.notifyCategoryChanged(0);
        presenter.notifyCategoryChanged(1);

        assertEquals(Optional.of(1), presenter.getCategoryPosition("WORLD"));
        assertEquals(Arrays.asList("news", "world"), Arrays.asList(shown.get(0).getCodename(), shown.get(1).getCodename()));
        assertEquals(Arrays.asList("home-area", "world-area"), Arrays.asList(shown.get(0).getAdsArea(), shown.get(1).getAdsArea()));
    }
}
