package pl.lordator.android.appcoral

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.favourite.FavouriteListFragment
import app.resources2.IdResources
import app.resources2.StringResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import pl.lordator.android.appcoral.AccountSteps.EMAIL
import pl.lordator.android.appcoral.AccountSteps.PASSWORD
import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks
import pl.lordator.android.appcoral.view.activity.favourite.FavouriteListActivity
import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity

/**
 * Saving articles in the started app: logged in from the menu, the reader opens two stories of the
 * main list and bookmarks each with the article screen's action; the account service stand-in keeps
 * them and "My account" lists them among the saved articles, as does its whole saved list (with no
 * message of an empty list); opened from "My account", the same action removes one. Saved or removed
 * while the service is down, the stories wait for it and all reach it once it is back; a sync that
 * can't reach it still ends. A story swiped off the whole saved list just before that screen is left
 * is removed, and the removal's late answer doesn't crash the app.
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

            // Each story saved reaches the service (under its content id).
            listOf(STORY, SECOND).forEachIndexed { index, story ->
                assertTrue(shadowOf(article(started, main, story)).clickMenuItem(R.Ids.action_bookmark))
                AccountSteps.until("the service to keep the bookmark of $story") { servers.account.saved(EMAIL).size == index + 1 }
                AccountSteps.backTo(started, main)
            }

            AccountSteps.click(started, main.get().findViewById(IdResources.bottom_menu_my_account))
            val accountScreen = started.shown!!
            val account = started.screen() as MyAccountActivity
            val saved = account.findViewById<View>(IdResources.favourites_container)
            AccountSteps.until("the saved list to show the story") { STORY in AppStarter.texts(saved) }

            // The whole saved list shows the stories, and no message of an empty list.
            AccountSteps.click(started, AccountSteps.rowOf(Views.text(account.window.decorView, account.getString(StringResources.bookmark_view_all))))
            val all = started.screen() as FavouriteListActivity
            AccountSteps.until("the whole saved list to show the story") { STORY in AppStarter.texts(all.findViewById(IdResources.favourites_container)) }
            assertFalse(all.findViewById<View>(IdResources.bookmark_placeholder_view).isShown)
            AccountSteps.backTo(started, accountScreen)

            // Opened from the saved list (with the app's default ads area, so with the article's ad blocks), the
            // article screen shows it, knows it is saved, and the same action removes it.
            AccountSteps.click(started, AccountSteps.rowOf(Views.text(saved, STORY)))
            val again = started.screen() as DetailActivity
            AccountSteps.until("the article to show the story") { STORY in AppStarter.texts(again.window.decorView) }
            val remove = again.getString(R.string.apptemplate_action_remove_from_fav)
            AccountSteps.until("the article screen to know it is saved") {
                AccountSteps.descendants(again.window.decorView).filterIsInstance<Toolbar>()
                    .any { it.menu.findItem(R.Ids.action_bookmark)?.title == remove }
            }
            assertTrue(shadowOf(again).clickMenuItem(R.Ids.action_bookmark))
            AccountSteps.until("the service to drop the bookmark") { servers.account.saved(EMAIL).size == 1 }
            assertEquals(listOf(SECOND_ID), servers.account.saved(EMAIL))
        }
    }

    @Test
    fun whileTheServiceIsDownSyncsEndAndSavedOrRemovedStoriesReachItOnceItIsBack() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val main = started.shown!!
            AccountSteps.menuItem(started, "Log in")
            AccountSteps.logIn(started, PASSWORD)
            AccountSteps.backTo(started, main)
            val pending = BookmarkSyncRepository(started.application)
            val stories = listOf(STORY to STORY_ID, SECOND to SECOND_ID)

            // Each story saved while the service is down waits for it; once it is back, the next sync
            // (the article screen's) sends them all.
            servers.account.stop()
            // A sync that can't fetch the saved list still ends (as the app's own, a new PoliticoBookmarks).
            var synced = false
            PoliticoBookmarks().syncBookmarkedArticles { synced = true }
            AccountSteps.until("a sync to end while the service is down") { synced }
            stories.forEach { (story, id) ->
                assertTrue(shadowOf(article(started, main, story)).clickMenuItem(R.Ids.action_bookmark))
                AccountSteps.until("the save of $story to wait for the service") { pending.bookmarksToAdd.any { it.id == id } }
                AccountSteps.backTo(started, main)
            }
            servers.account.start()
            article(started, main, STORY)
            AccountSteps.until("the service to keep both stories") { servers.account.saved(EMAIL).toSet() == setOf(STORY_ID, SECOND_ID) }
            AccountSteps.backTo(started, main)

            // The same for removals: each one waits, and the next sync removes them all.
            stories.forEach { (story, id) ->
                val screen = article(started, main, story)
                val remove = screen.getString(R.string.apptemplate_action_remove_from_fav)
                AccountSteps.until("the article screen to know $story is saved") {
                    AccountSteps.descendants(screen.window.decorView).filterIsInstance<Toolbar>()
                        .any { it.menu.findItem(R.Ids.action_bookmark)?.title == remove }
                }
                servers.account.stop()
                assertTrue(shadowOf(screen).clickMenuItem(R.Ids.action_bookmark))
                AccountSteps.until("the removal of $story to wait for the service") { pending.bookmarksToRemove.any { it.id == id } }
                AccountSteps.backTo(started, main)
            }
            servers.account.start()
            article(started, main, STORY)
            AccountSteps.until("the service to drop both stories") { servers.account.saved(EMAIL).isEmpty() }
        }
    }

    @Test
    fun aStoryRemovedBySwipeJustBeforeLeavingTheSavedListIsRemovedWithoutACrash() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val main = started.shown!!
            AccountSteps.menuItem(started, "Log in")
            AccountSteps.logIn(started, PASSWORD)
            AccountSteps.backTo(started, main)
            assertTrue(shadowOf(article(started, main, STORY)).clickMenuItem(R.Ids.action_bookmark))
            AccountSteps.until("the service to keep the bookmark") { servers.account.saved(EMAIL) == listOf(STORY_ID) }
            AccountSteps.backTo(started, main)

            AccountSteps.click(started, main.get().findViewById(IdResources.bottom_menu_my_account))
            val accountScreen = started.shown!!
            val account = started.screen() as MyAccountActivity
            AccountSteps.until("the saved list to show the story") { STORY in AppStarter.texts(account.findViewById(IdResources.favourites_container)) }
            AccountSteps.click(started, AccountSteps.rowOf(Views.text(account.window.decorView, account.getString(StringResources.bookmark_view_all))))
            val listScreen = started.shown!!
            val all = started.screen() as FavouriteListActivity
            AccountSteps.until("the whole saved list to show the story") { STORY in AppStarter.texts(all.findViewById(IdResources.favourites_container)) }

            // The story is swiped away (as the list's swipe handler reports it) and the screen left with its back
            // button, and destroyed, before the removal's answer, which then comes to a list no longer attached.
            val list = all.supportFragmentManager.findFragmentById(IdResources.favourites_container) as FavouriteListFragment
            list.onItemRemovedBySwipe(list.sneakPeekListModel.indexOfFirst { it.title == STORY })
            all.findViewById<View>(IdResources.back_button).performClick()
            assertTrue(all.isFinishing)
            listScreen.pause().stop().destroy()
            AccountSteps.backTo(started, accountScreen)
            AccountSteps.until("the service to drop the bookmark") { servers.account.saved(EMAIL).isEmpty() }
            AccountSteps.until("the swipe's removal to be tracked") {
                ShadowLog.getLogsForTag("Tealium").any { it.msg.contains("account_saved_articles_delete_swipe") }
            }
        }
    }

    /** Opens the story from the main list and returns its article screen. */
    private fun article(started: AppStarter.Started, main: ActivityController<out Activity>, story: String): DetailActivity {
        AccountSteps.click(started, AccountSteps.rowOf(Views.text(main.get().findViewById(R.Ids.view_pager), story)))
        return started.screen() as DetailActivity
    }

    private companion object {
        /** Stories of the stand-in's first magazine (content.json), each with the content id that the app sends saved articles under. */
        const val STORY = "Parliament passes the budget after an all-night session"
        const val SECOND = "Coastal cities test floating flood barriers"
        /** The stories' ids, under which the account service keeps them. */
        const val STORY_ID = "5d3e9b70-0000-4000-8000-000000000001"
        const val SECOND_ID = "5d3e9b70-0000-4000-8000-000000000003"
    }
}
