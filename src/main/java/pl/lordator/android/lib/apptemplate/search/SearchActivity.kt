/*
 * Runs the search screen. The search field either loads results for the trimmed query or clears
 * them. A pager shows one or two SearchListFragment tabs. Screen states reported by the fragments
 * toggle the start, error and content views and send analytics. loadData, clear, trackState and
 * updateScreenState come from the base activity. Switching tabs reloads the current query in the
 * new tab with TAB_CHANGE_LOADING.
 */
package pl.lordator.android.lib.apptemplate.search

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager

import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity
import pl.lordator.android.lib.apptemplate.search.ScreenState.BACKEND_ERROR
import pl.lordator.android.lib.apptemplate.search.ScreenState.CONTENT
import pl.lordator.android.lib.apptemplate.search.ScreenState.CONTENT_PART
import pl.lordator.android.lib.apptemplate.search.ScreenState.ERROR
import pl.lordator.android.lib.apptemplate.search.ScreenState.LOADING
import pl.lordator.android.lib.apptemplate.search.ScreenState.START
import pl.lordator.android.lib.apptemplate.search.ScreenState.TAB_CHANGE_LOADING
import pl.lordator.android.lib.apptemplate.search.extensions.getTrimmedQuery
import pl.lordator.android.lib.apptemplate.search.extensions.hasMinimumTextLength
import pl.lordator.android.lib.apptemplate.search.extensions.setDelayedOnQueryTextListener
import pl.lordator.android.lib.apptemplate.search.extensions.trackSearchClose
import pl.lordator.android.lib.apptemplate.search.extensions.trackSearchOpen
import pl.lordator.android.lib.apptemplate.search.extensions.trackSearchResult
import pl.lordator.android.lib.article.util.applyTopInsetPadding
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle

class SearchActivity : BaseArticleListActivity() {

    init {
        // Injection runs while the activity is constructed, before onCreate.
        Injector.obtain().component().inject(this)
    }

    lateinit var search: SearchView
    /**
     * Screen data attached to the found-results tracking events.
     */
    private val screenTrackingData = ScreenTrackingData(mutableListOf("search"), "search")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        search = findViewById(R.Ids.search)
        applyInsets()
        initTabsVisibility()
        // A search starts, with no url, on submit or after a pause in typing; a query below the
        // minimum length clears the list.
        search.setDelayedOnQueryTextListener(
            clearFunction = { clear() },
            searchFunction = { query -> loadData(null, query) }
        )
    }

    override fun trackState(screenState: ScreenState) {
        // Only ERROR, CONTENT and CONTENT_PART are tracked. The not-found event carries no screen
        // data.
        when(screenState) {
            ERROR -> trackSearchResult("SEARCH_RESULTS_NOT_FOUND")
            CONTENT -> trackSearchResult("SEARCH_RESULTS_FOUND", screenTrackingData)
            CONTENT_PART -> trackSearchResult("SEARCH_RESULTS_FOUND_PARTIALLY_RELOADED", screenTrackingData)
            else -> {}
        }
    }

    override fun trackOpen() = trackSearchOpen()

    override fun trackClose() = trackSearchClose()

    override fun updateScreenState(state: ScreenState) {
        // The base class handles the state first. START, BACKEND_ERROR, CONTENT_PART and
        // TAB_CHANGE_LOADING change no views here.
        super.updateScreenState(state)
        when (state) {
            START -> {}
            ERROR -> {
                startScreen.visibility = View.GONE
                contentScreen.visibility = View.GONE
            }
            BACKEND_ERROR -> {
            }
            CONTENT -> {
                errorScreen.visibility = View.GONE
                contentScreen.visibility = View.VISIBLE
            }
            CONTENT_PART -> {
            }
            LOADING -> {
                // Offline, the error screen is shown; the content is hidden either way.
                if (!isConnectedToInternet(this)) {
                    errorScreen.visibility = View.VISIBLE
                }
                contentScreen.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_search

    override val focusableView: View? get() = findViewById(R.Ids.search)

    override fun initPagerAdapter() {
        // The two-tab setting decides how many pages the adapter creates and which sort each page
        // uses.
        viewPager.adapter = SectionsPagerAdapter(
            context = this,
            fm = supportFragmentManager,
            isSearchTwoTabsEnabled = appConfiguration.isSearchTwoTabsEnabled
        )
        tabs.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // A tab switch reloads only if the field text meets the minimum length;
                    // otherwise the new tab keeps its old state.
                    if (search.hasMinimumTextLength()) {
                        loadData(null, search.getTrimmedQuery(), TAB_CHANGE_LOADING)
                    }
                }
            }
        )
    }

    /**
     * The sort name is null when there is no current fragment.
     */
    override fun getOpenArticleEvent(selectedArticle: SelectedArticle): Event =
        eventFactory.buildOpenArticleFromSearch(
            selectedArticle.url,
            search.query.toString(),
            currentFragment?.sortType?.name
        )

    private fun applyInsets() =
        findViewById<View>(R.Ids.app_bar_layout).applyTopInsetPadding()

    private fun initTabsVisibility() {
        if (appConfiguration.isSearchTwoTabsEnabled) {
            tabs.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi or cellular transport. Other
     * transports, a missing network and missing capabilities all give false.
     */
    private fun isConnectedToInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return when {
            (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false) -> true
            (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false) -> true
            else -> false
        }
    }
}
