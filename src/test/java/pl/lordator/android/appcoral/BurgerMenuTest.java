package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;

/**
 * The app configuration as the started app reads it from the content stand-in (content.json's configuration node,
 * through the data manager and the app config mappers): the main screen's burger menu (its drawer's list, scrolled
 * through while the drawer is closed) lists the configured menu items under the sections heading, the promoted links
 * under their title, and the app's push and privacy settings, the additional links and its About entry under "Other";
 * a menu item of a section that is no tab opens that section's list.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class BurgerMenuTest {

    @Test
    public void theBurgerMenuShowsTheConfiguredItemsAndLinksAndASectionItemOpensItsList() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            Activity screen = started.screen();

            List<String> texts = new ArrayList<>();
            Views.scroll(screen.findViewById(R.Ids.navigation_recycler_view), row -> {
                texts.addAll(AppStarter.texts(row));
                return false;
            });
            assertEquals(texts.toString(), MENU, texts.subList(Math.max(0, texts.indexOf("Sections")), texts.size()));

            // An item of a section that is no tab, without an ads area, opens the section's list on a screen of its own.
            AccountSteps.INSTANCE.menuItem(started, "Business");
            Activity section = started.screen();
            assertTrue(started.activities + " " + started.notes, section instanceof SubcategoryActivity);
            Views.text(section.getWindow().getDecorView(), "Markets close higher as energy prices ease");
        }
    }

    /** The burger menu's items, promoted links (title and link) and additional links of content.json, in the menu's sections. */
    private static final List<String> MENU = List.of("Sections", "Home", "Politics", "Business", "Our apps", "Podcasts",
            "Other", "Notifications", "Privacy settings", "Contact", "Privacy policy", "About");
}
