/*
 * Shows the article list for one tag, fed by extras that are read into NewsListFromTagIntent.
 * onCreate fills tagIntent before calling super. It then sets the toolbar title, applies insets,
 * enters LOADING and fills the tracking data. The tag fragment reads tagIntent from this activity
 * to build its query. Tag values are saved to and restored from the same object. Analytics events
 * mark the opening and the content-loaded states.
 */
package pl.lordator.android.lib.apptemplate.tag

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import java.util.Locale
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetPadding
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle

class NewsListFromTagActivity : BaseArticleListActivity() {

	/**
	 * This is public so NewsListFromTagFragment can read the url and query from the host activity.
	 */
	val tagIntent = NewsListFromTagIntent()

	override val layoutId get() = R.layout.activity_news_list

	/**
	 * The structure path starts with the single segment "tag"; onCreate appends the tag name when
	 * one is present.
	 */
	private val screenTrackingData = ScreenTrackingData(mutableListOf("tag"))

	override fun trackOpen() {
		analytics.trackEvent(
				Event.builder()
						.name("TAG_OPENED")
						.build()
		)
	}

	override fun trackState(screenState: ScreenState) {
		// Only CONTENT and CONTENT_PART send events; LOADING and every other state send nothing.
		when {
			screenState == ScreenState.CONTENT -> trackContentLoaded("TAG_LIST_LOADED")
			screenState == ScreenState.CONTENT_PART -> trackContentLoaded("TAG_LIST_PARTIALLY_RELOADED")
		}
	}

	private fun trackContentLoaded(eventName: String) {
		val event = Event.builder()
				.name(eventName)
				.parameter("STRUCTURE_PATH", screenTrackingData.structurePath)
				.parameter("ADS_AREA", "")
				.build()
		analytics.trackEvent(event)
	}

	override fun trackClose() {
		/* no action */
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The extras are read before super.onCreate so that tagIntent is already filled during any
		// base-class setup.
		tagIntent.readFromExtra(intent)
		super.onCreate(savedInstanceState)
		setToolbarTitle()
		applyInsets()
		updateScreenState(ScreenState.LOADING)

		tagIntent.tagName?.let { screenTrackingData.appendStructurePath(it) }
		tagIntent.adsArea?.let { screenTrackingData.advertisementArea = it }
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		tagIntent.restoreState(savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		tagIntent.saveState(outState)
		super.onSaveInstanceState(outState)
	}

	override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
		tagIntent.saveState(outState)
		super.onSaveInstanceState(outState, outPersistentState)
	}

	override val focusableView: View? get() = null

	private fun setToolbarTitle() {
		toolbarTitle.text = tagIntent.tagDisplayName?.toUpperCase(Locale.getDefault())
		toolbarTitle.visibility = View.VISIBLE
	}

	private fun applyInsets() {
		findViewById<View>(R.Ids.app_bar_layout).applyTopInsetPadding()
		findViewById<View>(R.Ids.root_layout).applyBottomInsetPadding()
	}

	override fun initPagerAdapter() {
		viewPager.adapter = NewsListFromTagPagerAdapter(supportFragmentManager)
		tabs.setupWithViewPager(viewPager)
	}

	override fun getOpenArticleEvent(selectedArticle: SelectedArticle): Event = eventFactory.buildOpenArticleFromTag(selectedArticle)
}
