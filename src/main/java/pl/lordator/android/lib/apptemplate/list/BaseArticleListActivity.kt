/*
 * An abstract activity that shows article lists in a view pager, with separate start, error and
 * content views. onCreate inflates the subclass layout, binds the views, sets up the toolbar, asks
 * the subclass to build the pager adapter, and reports the open. loadData and clear update the
 * screen state and forward the work to whichever ArticleListFragment is currently shown. Article
 * opens from either navigation overload go through articleBridge, using an event supplied by the
 * subclass. The toolbar home button and the system back both report a close and then finish the
 * activity.
 */
package pl.lordator.android.lib.apptemplate.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.LinkShare
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory
import pl.lordator.android.lib.apptemplate.internal.util.registerBackPressedListener
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.search.ArticleListFragment
import pl.lordator.android.lib.apptemplate.search.OnArticleListFragmentListener
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.apptemplate.search.extensions.findCurrentFragment
import pl.lordator.android.lib.apptemplate.view.activity.main.TypefaceTabLayout
import pl.lordator.android.lib.apptemplate.view.fragment.AppTemplateRecyclerViewPoolProvider
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation

/**
 * Base [AppCompatActivity] showing article lists in a view pager.
 */
abstract class BaseArticleListActivity : AppCompatActivity(), RecyclerViewPoolProvider, OnArticleListFragmentListener,
    SneakPeekListNavigation, LifecycleObserver {

    /**
     * Set by the injection in the init block when the object is constructed, so this and the other
     * injected fields are ready before onCreate.
     */
    @Inject
    lateinit var analytics: OnetAnalytics

    @Inject
    lateinit var appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration

    @Inject
    lateinit var articleBridge: ArticleBridge

    /**
     * Hosts the view pager. START and ERROR make it INVISIBLE rather than GONE, so it still takes
     * up layout space while hidden.
     */
    lateinit var contentScreen: View

    lateinit var errorScreen: View

    @Inject
    lateinit var eventFactory: EventFactory

    /**
     * Loses focus after an article is opened. A null value skips that step.
     */
    abstract val focusableView: View?

    abstract fun getOpenArticleEvent(selectedArticle: SelectedArticle): Event

    /**
     * Passed to setContentView. The layout must contain every id that setupViews looks up.
     */
    abstract val layoutId: Int

    lateinit var startScreen: View

    internal lateinit var tabs: TypefaceTabLayout

    /**
     * Created on first use and bound to the main looper. removeEventCallbacks drops everything
     * still pending on it.
     */
    internal val eventHandler by lazy { Handler(Looper.getMainLooper()) }

    private lateinit var toolbar: Toolbar

    internal lateinit var toolbarTitle: TextView

    internal lateinit var viewPager: androidx.viewpager.widget.ViewPager

    private var initQuery: String? = null

    /**
     * Field set by [updateScreenState] as a last set screen state. It's set by default to [ScreenState.START].
     */
    internal var screenState: ScreenState = ScreenState.START

    /**
     * Injection runs at construction, before any lifecycle callback.
     */
    init {
        Injector.obtain().component().inject(this)
    }

    override fun editArticle(uuid: String?) {
    }

    /**
     * Builds a new provider on each call and returns that provider's pool.
     */
    override fun getRecyclerViewPool(): RecyclerView.RecycledViewPool =
        AppTemplateRecyclerViewPoolProvider().recyclerViewPool

    /**
     * Both overloads ignore the view, the article list, the tracking name and the next query, and
     * pass only the selected article on.
     */
    override fun openArticle(
        view: View,
        selectedArticle: SelectedArticle,
        articles: List<SelectedArticle>?,
        trackEventName: String
    ) = openArticle(selectedArticle)

    override fun openArticle(
        view: View,
        selectedArticle: SelectedArticle,
        articles: List<SelectedArticle>?,
        nextQuery: String?,
        trackEventName: String
    ) = openArticle(selectedArticle)

    override fun playAudioVideo(sneakPeekVideoModel: SneakPeekVideoModel?) {
    }

    override fun shareArticle(title: String?, url: String?) {
        LinkShare.startIntent(this, title, url)
    }

    override fun toggleSelector(uuid: String?) {
    }

    /**
     * Records the state before changing views. CONTENT and CONTENT_PART only report the state and
     * leave visibility alone. For example, after LOADING followed by CONTENT, the content view is
     * still visible from the LOADING step. START and LOADING are never reported.
     */
    override fun updateScreenState(state: ScreenState) {
        screenState = state
        when (state) {
            ScreenState.START -> {
                startScreen.visibility = View.VISIBLE
                errorScreen.visibility = View.GONE
                contentScreen.visibility = View.INVISIBLE
            }
            ScreenState.ERROR -> {
                startScreen.visibility = View.GONE
                errorScreen.visibility = View.VISIBLE
                contentScreen.visibility = View.INVISIBLE
                trackState(ScreenState.ERROR)
            }
            ScreenState.CONTENT -> {
                trackState(ScreenState.CONTENT)
            }
            ScreenState.CONTENT_PART -> {
                trackState(ScreenState.CONTENT_PART)
            }
            ScreenState.LOADING -> {
                startScreen.visibility = View.GONE
                errorScreen.visibility = View.GONE
                contentScreen.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Returns to the start view, clears the shown fragment, and drops pending handler callbacks.
     */
    fun clear() {
        updateScreenState(ScreenState.START)
        currentFragment?.clear()
        removeEventCallbacks()
    }

    /**
     * Looks up the pager by id on every access instead of using the viewPager field. If the found
     * fragment is not an ArticleListFragment, the result is null.
     */
    internal val currentFragment: ArticleListFragment?
        get() {
            val fragmentManager = supportFragmentManager
            val pager: ViewPager = findViewById(R.Ids.view_pager)
            return fragmentManager.findCurrentFragment(pager) as? ArticleListFragment
        }

    abstract fun initPagerAdapter()

    /**
     * initQuery is set on the calling thread. The rest runs on the UI thread, immediately if the
     * caller is already on it. Pending eventHandler callbacks are dropped after the fragment's
     * load call.
     */
    fun loadData(url: String?, query: String?, state: ScreenState = ScreenState.LOADING) {
        initQuery = query
        runOnUiThread {
            updateScreenState(state)
            currentFragment?.load(url, query)
            removeEventCallbacks()
        }
    }

    /**
     * The order matters here. setupViews needs the inflated layout, initializeToolbar needs the
     * toolbar field bound, and initPagerAdapter runs once viewPager is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initializeToolbar()
        initPagerAdapter()
        trackOpen()
        registerBackPressedListener { onBackButtonClicked() }
    }

    /**
     * Consumes every menu item by returning true, but only the home item takes any action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackButtonClicked()
        }
        return true
    }

    abstract fun trackClose()

    abstract fun trackOpen()

    abstract fun trackState(screenState: ScreenState)

    /**
     * Hides the default action bar title and replaces the navigation icon with the back drawable.
     */
    private fun initializeToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            toolbar.setNavigationIcon(R.drawable.ic_action_back)
        }
    }

    /**
     * Shared by the toolbar home button and the system back handler, so both report a close before
     * finishing.
     */
    private fun onBackButtonClicked() {
        trackClose()
        finish()
    }

    /**
     * Gets the tracking event from the subclass before handing the article to the bridge.
     */
    private fun openArticle(selectedArticle: SelectedArticle) {
        val openEvent = getOpenArticleEvent(selectedArticle)
        articleBridge.openArticle(this, selectedArticle, openEvent)
        focusableView?.clearFocus()
    }

    fun removeEventCallbacks() {
        eventHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The view pager is searched inside the content screen only. All other views are looked up
     * from the activity root.
     */
    private fun setupViews() {
        errorScreen = findViewById(R.Ids.error_screen)
        startScreen = findViewById(R.Ids.start_screen)
        contentScreen = findViewById(R.Ids.content_screen)
        toolbar = findViewById(R.Ids.toolbar)
        toolbarTitle = findViewById(R.Ids.toolbar_title)
        viewPager = contentScreen.findViewById(R.Ids.view_pager)
        tabs = findViewById(R.Ids.tabs)
    }
}
