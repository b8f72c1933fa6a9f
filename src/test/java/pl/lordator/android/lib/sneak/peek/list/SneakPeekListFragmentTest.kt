package pl.lordator.android.lib.sneak.peek.list

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lordator.android.lib.analytics.onet.Analytics
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.labeltextview.LabelTextView
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfigurationProvider
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DateMapper
import pl.lordator.android.lib.sneak.peek.list.presentation.view.NewsItemView
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = SneakPeekListFragmentTest.ListApp::class)
class SneakPeekListFragmentTest {

    /** The app side: the list configuration with its news row view and analytics. */
    class ListApp : Application(), SneakPeekListConfigurationProvider {
        val events = mutableListOf<Event>()
        private val analytics = object : Analytics() {
            override fun initLifecycleTracking() {}
            override fun getTracker(): Tracker = this
            override fun trackEvent(event: Event) {
                events += event
            }
        }

        override fun createSneakPeekListConfiguration() = SneakPeekListConfiguration(
            analytics = analytics,
            dateMapper = object : DateMapper {
                override fun map(dateCreated: String, dateLastModified: String) = dateCreated
            },
            dataRendererFactory = object : DataRendererFactory {
                override fun createDataRenderer() = object : DataRenderer {
                    override fun inflate(view: View?) {}
                    override fun render(content: BaseSneakPeekModel) {}
                }
            },
            sneakPeekListConfigurationDelegate = object : SneakPeekListConfiguration.SneakPeekListConfigurationDelegate {
                override fun isPaidListItem(flags: List<String>) = false
            },
            viewTypes = listOf(TitleRow::class.java),
        )
    }

    /** A news row of the app: its title and a share button. */
    class TitleRow : NewsItemView() {
        override fun getPodcastIcon() = 0
        override fun getGalleryIcon() = 0
        override fun getVideoIcon() = 0
        override fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
            title = LabelTextView(parent.context)
            share = View(parent.context)
            view = FrameLayout(parent.context).apply {
                addView(title)
                addView(share)
            }
        }

        override fun setViewModel(model: BaseSneakPeekModel) {}
    }

    class HostActivity : FragmentActivity(), SneakPeekListNavigation {
        override fun openArticle(view: View, article: SelectedArticle, list: MutableList<SelectedArticle>?, layout: String) {}
        override fun openArticle(view: View, article: SelectedArticle, list: MutableList<SelectedArticle>?, tag: String?, layout: String) {}
        override fun playAudioVideo(video: SneakPeekVideoModel?) {}
        override fun shareArticle(url: String?, title: String?) {}

        override fun toggleSelector(id: String?) {}
        override fun editArticle(id: String?) {}
    }

    class ListFragment : SneakPeekListFragment() {
        val opened = mutableListOf<BaseSneakPeekModel>()
        val shared = mutableListOf<BaseSneakPeekModel>()
        override fun createPresenter(args: Bundle?, sneakPeekListConfiguration: SneakPeekListConfiguration) =
            object : SneakPeekListPresenter() {
                override fun refresh() {}
                override fun openDetail(sharedView: View, sneakPeekViewList: List<BaseSneakPeekModel>, navigation: SneakPeekListNavigation,
                                        model: BaseSneakPeekModel, nextPageCursor: String) {
                    opened += model
                }
                override fun editDetail(navigation: SneakPeekListNavigation, model: BaseSneakPeekModel) {}
                override fun toggleSelector(navigation: SneakPeekListNavigation, model: BaseSneakPeekModel) {}
                override fun shareDetail(navigation: SneakPeekListNavigation, model: BaseSneakPeekModel) {
                    shared += model
                }
                override fun playAudioVideoStream(navigation: SneakPeekListNavigation, model: SneakPeekVideoModel) {}
            }
    }

    private fun story(id: String) = SneakPeekHorizontalModel().apply {
        this.id = id
        title = "Story $id"
        articleUrl = "https://example.com/$id"
    }

    @Test
    fun sectionListDrawsItsStoriesAndHandsTapsAndSharesOn() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val stories = listOf(story("1"), story("2"))

        fragment.renderSneakPeekList(stories, true)
        val list = fragment.recyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The rows subscribe to their clicks on the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.childCount)
        val second = list.getChildAt(1) as ViewGroup
        assertEquals("Story 2", (second.getChildAt(0) as LabelTextView).text.toString())
        assertEquals(listOf(1, 2), stories.map { it.listPosition })

        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(stories[1], fragment.opened.single())

        second.getChildAt(1).performClick()
        assertSame(stories[1], fragment.shared.single())
        val app = activity.application as ListApp
        assertEquals("SHARE_FROM_LIST", app.events.single().name)
        assertEquals("https://example.com/2", app.events.single().parameters["URL"])
    }
}
