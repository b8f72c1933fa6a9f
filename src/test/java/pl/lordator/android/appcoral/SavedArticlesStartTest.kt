package pl.lordator.android.appcoral

import app.resources2.IdRes2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pl.lordator.android.appcoral.AccountSteps.EMAIL
import pl.lordator.android.appcoral.AccountSteps.PASSWORD
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity

/**
 * Saving an article in the started app: logged in from the menu, the reader opens the first story
 * of the main list and bookmarks it with the article screen's action; the account service stand-in
 * keeps it and "My account" lists it among the saved articles; the same action removes it again.
 */
@RunWith(AppStarter.Host::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication::class)
class SavedArticlesStartTest {

    @Test
    fun aBookmarkedStoryIsInTheSavedListUntilRemoved() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val main = started.shown!!
            AccountSteps.menuItem(started, "Log in")
            AccountSteps.logIn(started, PASSWORD)
            AccountSteps.backTo(started, main)

            AccountSteps.click(started, AccountSteps.rowOf(AccountSteps.viewWithText(main.get().findViewById(R.Ids.view_pager), STORY)!!))
            val articleScreen = started.shown!!
            val article = started.screen() as DetailActivity
            assertTrue(shadowOf(article).clickMenuItem(R.Ids.action_bookmark))
            AccountSteps.until("the service to keep the bookmark") { servers.account.saved(EMAIL).size == 1 }

            AccountSteps.backTo(started, main)
            AccountSteps.click(started, main.get().findViewById(IdRes2.bottom_menu_my_account))
            val account = started.screen() as MyAccountActivity
            AccountSteps.until("the saved list to show the story") {
                STORY in AccountSteps.texts(account.findViewById(IdRes2.favourites_container))
            }

            AccountSteps.backTo(started, articleScreen)
            assertTrue(shadowOf(article).clickMenuItem(R.Ids.action_bookmark))
            AccountSteps.until("the service to drop the bookmark") { servers.account.saved(EMAIL).isEmpty() }
            assertEquals(emptyList<String>(), servers.account.saved(EMAIL))
        }
    }

    private companion object {
        /** A story of the stand-in's first magazine (content.json), with the content id that the account service keeps saved articles under. */
        const val STORY = "Parliament passes the budget after an all-night session"
    }
}
