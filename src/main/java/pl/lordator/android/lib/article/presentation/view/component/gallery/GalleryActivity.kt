/*
 * Shows gallery images full screen in a pager, read from launch extras, with drag-to-dismiss, a
 * tap-toggled distracting free mode and open and close analytics. onCreate injects the tracker and
 * installs the gesture detector, then sets up the views if there are items and finishes at once if
 * there are none. One flag, distractingFreeMode, is pushed to both the toolbar and the adapter
 * through setDistractingFreeMode. Page selection decides whether leaving can replay the
 * shared-element transition. That choice is kept in transitionName and exitAnimation.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import app.futured.hauler.DragDirection
import app.futured.hauler.HaulerView
import app.futured.hauler.LockableNestedScrollView
import app.futured.hauler.OnDragActivityListener
import app.futured.hauler.OnDragDismissedListener
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.pauseContentKeepAliveTracking
import com.evrolio.tracking.resumeContentKeepAliveTracking
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.internal.di.component.ArticleInjector
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.animateResetZoom
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.fixEnterTransaction
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.setDistractingFreeMode
import pl.lordator.android.lib.article.presentation.view.component.gallery.utils.SimplerPageSelectedListener
import pl.lordator.android.lib.toolkit.basic.L

class GalleryActivity : AppCompatActivity() {

    /**
     * Drag threshold in pixels. An absolute elastic offset above 10 turns distracting free mode
     * on, and 10 or less turns it off again.
     */
    private val minimumDragToDistractingFreeMode = 10

    /**
     * Nullable list read on first access. A null or empty list makes onCreate finish the activity.
     */
    private val galleryItemsData by lazy { readGalleryItemsExtra() }
    private val analyticsData by lazy { readAnalyticsExtra() }

    /**
     * Page the gallery opened on. It is compared with each newly selected page in selectPage.
     */
    private val initPagerPosition by lazy { getInitPositionExtra() }
    private val pager by lazy { findViewById<ViewPager>(R.id.pager) }

    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarTitle by lazy { toolbar.findViewById<TextView>(R.id.toolbar_title) }

    /**
     * Set when leaving through back or home, so onPause does not pause the keep-alive tracking on
     * the way back to the article.
     */
    private var backToArticle = false

    /**
     * True only while the pager shows the initial page. It selects the delayed animated finish
     * over the immediate one.
     */
    private var exitAnimation = true
    private var distractingFreeMode = false

    /**
     * Holds the mode left by the last tap toggle. While it is true, drags no longer switch the
     * mode.
     */
    private var distractingFreeModeOnPrevious = false
    private var gestureDetector: GestureDetector? = null

    @Inject
    lateinit var galleryActivityTracker: GalleryActivityTracker

    /**
     * Built only when items exist. The zoom callback can turn distractingFreeMode on in the
     * adapter but never turns it off.
     */
    private val galleryAdapter by lazy {
        galleryItemsData?.let { GalleryAdapter(it) }?.also { adapter ->
            val scrollView: LockableNestedScrollView = findViewById(R.id.scroll_view)
            adapter.parentScrollView = scrollView
            adapter.onZoomChanged = { isZoomed: Boolean ->
                if (!adapter.distractingFreeMode && isZoomed) {
                    adapter.distractingFreeMode = true
                }
            }
        }
    }

    private fun initActionBar() = setSupportActionBar(toolbar)
            .also { supportActionBar?.setDisplayShowHomeEnabled(true) }
            .also { supportActionBar?.setDisplayShowTitleEnabled(false) }

    /**
     * Pads the hauler view by the bottom system-bar inset and passes the insets on as a new,
     * unconsumed copy.
     */
    private fun initBottomInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<HaulerView>(R.id.hauler_view)) { view, insets ->
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            WindowInsetsCompat.Builder(insets).build()
        }
    }

    private fun initHaulerView() {
        findViewById<HaulerView>(R.id.hauler_view).apply {
            setOnDragDismissedListener(object : OnDragDismissedListener {
                override fun onDismissed(dragDirection: DragDirection) {
                    analyticsData?.let { galleryActivityTracker.trackCloseGallery(it) }
                    finishAfterTransition()
                }
            })
            setOnDragActivityListener(object : OnDragActivityListener {
                override fun onDrag(elasticOffsetPixels: Float, rawOffset: Float) {
                    // Example: an elastic offset of -40 gives 40, which turns the mode on and
                    // leaves a background alpha of 215.
                    val offset = abs(elasticOffsetPixels).toInt()
                    if (!distractingFreeModeOnPrevious) {
                        // Do nothing when distracting free mode was switched on by a gesture
                        this@GalleryActivity.setDistractingFreeMode(offset > minimumDragToDistractingFreeMode)
                    }
                    // The background fades as the drag grows. Alpha is 255 minus the offset and is
                    // clamped at 0 from an offset of 255 upward.
                    val bgColor = Color.argb(max(255 - offset, 0), 0, 0, 0)
                    window.decorView.setBackgroundColor(bgColor)
                }
            })
        }
    }

    /**
     * Same as initBottomInsets, but the app bar is padded by the top system-bar inset.
     */
    private fun initTopInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<AppBarLayout>(R.id.app_bar)) { view, insets ->
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            WindowInsetsCompat.Builder(insets).build()
        }
    }

    /**
     * The adapter is attached before the jump to the initial page. The listener is added after it,
     * so the initial jump does not call selectPage.
     */
    private fun initViewPager(): ViewPager = pager
            .also { it.adapter = galleryAdapter }
            .also { it.setCurrentItem(initPagerPosition, false) }
            .also { it.addOnPageChangeListener(SimplerPageSelectedListener { selectPage(it, initPagerPosition) }) }
            .also { it.transitionName = galleryItemsData?.get(initPagerPosition)?.imageUrl?.let { it.createTransitionName(initPagerPosition) } }

    private fun onBackButtonPressed() {
        backToArticle = true
        analyticsData?.let { galleryActivityTracker.trackCloseGallery(it) }
        // Resets zoom and hides the toolbar, then waits 400 ms before finishing so the transition
        // starts from the unzoomed image.
        if (exitAnimation) {
            pager.animateResetZoom()
            setDistractingFreeMode(true)
            Handler(Looper.getMainLooper()).postDelayed({ finishAfterTransition() }, 400)
        } else {
            finishAfterTransition()
        }
    }

    /**
     * Every touch reaches the gesture detector first. Events it consumes never reach the pager or
     * the toolbar.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (gestureDetector?.onTouchEvent(ev) == true) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and the toolbar home button both go through onBackButtonPressed.
        registerBackButtonHandler()

        setContentView(R.layout.activity_detail_gallery)
        // Injection must run before anything reads galleryActivityTracker.
        ArticleInjector.component(this, lifecycle, "", "").inject(this)

        // A gesture reported by GalleryGestureListener toggles the mode and records it in
        // distractingFreeModeOnPrevious.
        gestureDetector = GestureDetector(this, GalleryGestureListener { switchDistractingFreeMode() })

        fixEnterTransaction()

        when {
            galleryItemsData != null && !galleryItemsData.isNullOrEmpty() -> {
                // The title, views and insets are set up only when there are items to show.
                setToolbarTitle(initPagerPosition)
                initHaulerView()
                initActionBar()
                initViewPager()
                initTopInsets()
                initBottomInsets()

                backToArticle = false
                // Records the open and counts the initial image as selected. Later pages are
                // counted in selectPage.
                analyticsData?.let {
                    galleryActivityTracker.trackOpenGallery(it)
                    it.imageSelected(initPagerPosition)
                }
            }
            else -> {
                L.i("Gallery items data is empty. Close gallery")
                finish()
            }
        }
    }

    override fun onDestroy() {
        gestureDetector = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackButtonPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Keep-alive tracking is paused only when the gallery is hidden for a reason other than
        // returning to the article.
        if (!backToArticle) {
            EvroLioTracking.pauseContentKeepAliveTracking()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EvroLioTracking.resumeContentKeepAliveTracking()
    }

    /**
     * Touches that no child handles also go to the gesture detector. Without a detector the event
     * is reported as not handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(event) ?: false
    }

    private fun registerBackButtonHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackButtonPressed()
        })
    }

    /**
     * Here it is the newly selected page and position is the initial one. Example: opened on page
     * 2, a swipe to page 3 clears transitionName and turns exitAnimation off. Swiping back to page
     * 2 restores both.
     */
    private fun selectPage(it: Int, position: Int) {
        setToolbarTitle(it)

        if (position != it) {
            pager.transitionName = null
            exitAnimation = false
        } else {
            pager.transitionName = galleryItemsData?.get(position)?.imageUrl?.let { imageUrl -> imageUrl.createTransitionName(it) }
            exitAnimation = true
        }
        analyticsData?.imageSelected(it)
    }

    private fun setDistractingFreeMode(value: Boolean) {
        // Acts only on a change, so repeated drag callbacks with the same result do not touch the
        // toolbar or the adapter.
        if (distractingFreeMode != value) {
            distractingFreeMode = value
            toolbar.setDistractingFreeMode(distractingFreeMode)
            galleryAdapter?.distractingFreeMode = distractingFreeMode
        }
    }

    private fun setToolbarTitle(position: Int) {
        toolbarTitle.text = galleryAdapter?.getPageTitle(position)
    }

    private fun switchDistractingFreeMode() {
        // Records the new value, so a tap that turns the mode on blocks drag updates until a later
        // tap turns it off.
        setDistractingFreeMode(!distractingFreeMode)
        distractingFreeModeOnPrevious = distractingFreeMode
    }
}
