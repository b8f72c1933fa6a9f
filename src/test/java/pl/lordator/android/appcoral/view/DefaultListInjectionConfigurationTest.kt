package pl.lordator.android.appcoral.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.OfflineModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

class DefaultListInjectionConfigurationTest {

    private fun story(area: String) = BaseSneakPeekModel().also { it.area = area }

    /**
     * The saved list gets the offline row at its top, in the area of the row it is put before;
     * any other list is left as it is.
     */
    @Test
    fun theSavedListGetsTheOfflineRowFirstAndOtherListsNothing() {
        val configuration = DefaultListInjectionConfiguration()
        val first = story("saved")
        val saved = ListElementsInjector(configuration.getInjectedPositions("favourites"))
            .addByConfiguration(mutableListOf(first, story("saved-2")))

        assertEquals(3, saved.size)
        assertTrue(saved[0] is OfflineModel)
        assertEquals("saved", saved[0].area)
        assertEquals(first, saved[1])

        val news = mutableListOf(story("news"))
        assertEquals(1, ListElementsInjector(configuration.getInjectedPositions("news")).addByConfiguration(news).size)
    }
}
