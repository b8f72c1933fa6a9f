/*
 * Shows the saved articles list inside a FavouriteListFragment and adds a toolbar edit mode for
 * picking entries and removing them as bookmarks. Control runs from the toolbar buttons and from
 * the fragment's navigation and screen-state callbacks into helpers that change the fragment's
 * sneakPeekListModel in place. Those helpers set isSelected and isEdited on the entries, then
 * notify the fragment's adapter so the rows redraw. The editMode field and those per-entry flags
 * are the shared state. onCreate must run first, because every other method reads the fragment and
 * binding that it sets up.
 */
package pl.lordator.android.appcoral.view.activity.favourite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.binding.ActivityFavouriteListBinding
import app.di.AppComponentImpl
import app.favourite.FavouriteListFragment
import app.analytics.OnetEventTracker
import app.analytics.RegistrationEventTracker
import app.resources2.IdResources
import app.resources2.StringResources
import javax.inject.Inject
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.isConnectedToInternet
import pl.lordator.android.appcoral.view.BottomTabController
import pl.lordator.android.appcoral.view.DefaultListInjectionConfiguration
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.search.OnArticleListFragmentListener
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.apptemplate.view.fragment.AppTemplateRecyclerViewPoolProvider
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation

/**
 * Acts as the fragment's navigation and screen-state listener and as its source of a recycled view
 * pool, so the fragment's callbacks land here.
 */
class FavouriteListActivity : AppCompatActivity(), SneakPeekListNavigation, OnArticleListFragmentListener,
    RecyclerViewPoolProvider {

    @Inject
    lateinit var viewFactory: BottomTabController

    @Inject
    lateinit var articleBridge: ArticleBridge

    @Inject
    lateinit var eventFactory: EventFactory

    @Inject
    lateinit var analytics: OnetAnalytics

    /**
     * Assigned in setupFavouritesFragment during onCreate; every handler below reads it, so none
     * may run before that.
     */
    private lateinit var favouritesFragment: FavouriteListFragment
    /**
     * Set only by setEditMode; refreshContentPart reads it to decide whether newly loaded entries
     * need the edit flag.
     */
    private var editMode = false

    private lateinit var binding: ActivityFavouriteListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as content before injection and view setup, since those
        // helpers reach views through it.
        binding = ActivityFavouriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (Injector.obtain().component() as AppComponentImpl).inject(this)

        // Runs after injection, so the click handlers created here can use the injected analytics.
        initializeViews()
        applyInsets()
    }

    private fun initializeViews() {
        setupToolbar()
        setupListeners()
        setupFavouritesFragment()
    }

    private fun applyInsets() {
        // The toolbar takes the top inset as a margin, and the container below it takes the bottom
        // inset as padding.
        binding.toolbar.applyTopInsetMargin(binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        binding.toolbarContainer.applyBottomInsetPadding(false)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            // The title is shown but left empty, so nothing appears in the title slot.
            title = ""
        }
    }

    private fun setupListeners() = with(binding) {
        backButton.setOnClickListener { finish() }
        selectButton.setOnClickListener { setEditMode(true) }
        // updateSelectAllButton runs first, and setEditMode(false) then clears every selection and
        // resets the label, so leaving edit mode always ends with nothing selected.
        cancelButton.setOnClickListener {
            updateSelectAllButton()
            setEditMode(false)
        }
        selectAllButton.setOnClickListener { updateSelectAllButton() }
        deleteButton.setOnClickListener(createDeleteListener())
    }

    private fun setupFavouritesFragment() {
        favouritesFragment = FavouriteListFragment()
        // The element-injection positions come from the configuration entry keyed "favourites".
        favouritesFragment.setListElementsInjector(
            ListElementsInjector(DefaultListInjectionConfiguration().getInjectedPositions("favourites"))
        )
        // The page size is read from AppConfig as a Number and cut to Int, so a fractional value
        // is truncated.
        favouritesFragment.setItemLimit(
            AppConfig.read<Number>(BuildConfigInterface.BOOKMARKS_ELEMENTS_PAGINATION_LIMIT)
                .toInt()
        )

        // replace swaps out any fragment already in the container rather than stacking a second
        // one on top.
        supportFragmentManager.beginTransaction()
            .replace(IdResources.favourites_container, favouritesFragment)
            .commit()
    }

    /**
     * Records the delete click, then hands removeBookmarksList every entry whose isSelected is
     * true, whether or not it has a title.
     */
    private fun createDeleteListener() = View.OnClickListener {
        with(OnetEventTracker) { analytics.accountSavedArticlesDeleteClick() }
        val selectedItems = favouritesFragment.sneakPeekListModel.filter { it.isSelected }

        favouritesFragment.removeBookmarksList(selectedItems, false)
    }

    /**
     * Entering edit mode clears all selections first, so toggling afterwards leaves the given
     * article as the only selected entry.
     */
    override fun editArticle(uuid: String?) {
        setEditMode(true)
        toggleSelector(uuid)
    }

    override fun shareArticle(title: String?, url: String?) {
    }

    override fun playAudioVideo(sneakPeekVideoModel: SneakPeekVideoModel?) {
    }

    /**
     * This overload and the next both ignore the view, the article list, the query and the event
     * name, and open only the chosen article.
     */
    override fun openArticle(view: View, selectedArticle: SelectedArticle, articles: List<SelectedArticle>?,
        query: String?, trackEventName: String) {
        openArticle(selectedArticle)
    }

    override fun openArticle(view: View, selectedArticle: SelectedArticle, articles: List<SelectedArticle>?,
        trackEventName: String) {
        openArticle(selectedArticle)
    }

    /**
     * The open event is always tagged as coming from bookmarks, whatever caller triggered it.
     */
    private fun openArticle(selectedArticle: SelectedArticle) {
        val event =
            eventFactory.buildOpenSelectedArticle(selectedArticle, "DETAIL_OPENED_FROM_BOOKMARKS")
        articleBridge.openArticle(this, selectedArticle, event!!)
    }

    override fun updateScreenState(state: ScreenState) {
        // Without any article entry the list is hidden and edit mode is left, whatever the state is.
        val list = favouritesFragment.sneakPeekListModel ?: return handleScreenState(state)
        // Only SneakPeekHorizontalModel entries count as articles. A list holding only other
        // models, such as injected elements, shows the placeholder.
        val hasArticles = list.any { it is SneakPeekHorizontalModel }

        if (hasArticles) {
            handleScreenState(state)
            return
        }

        favouritesFragment.toggleSneakPeekList(false)
        binding.bookmarkPlaceholderView.visibility = View.VISIBLE
        setEditMode(false)
        binding.selectButton.visibility = View.INVISIBLE
    }

    /**
     * States other than these four leave the screen unchanged.
     */
    private fun handleScreenState(state: ScreenState) {
        when (state) {
            ScreenState.CONTENT -> showContent()
            ScreenState.ERROR -> hideListForError()
            ScreenState.CONTENT_PART -> refreshContentPart()
            ScreenState.BACKEND_ERROR -> showBackendError()
            else -> {
                // NO-OP
            }
        }
    }

    /**
     * A new provider is built on each call, and the result is returned as non-null.
     */
    override fun getRecyclerViewPool(): RecyclerView.RecycledViewPool =
        AppTemplateRecyclerViewPoolProvider().getRecyclerViewPool()!!

    /**
     * The entry is found by uuid, and only its row is redrawn. Then the delete button and the
     * select-all label are brought in line with the new selection.
     */
    override fun toggleSelector(uuid: String?) {
        val selectedIndex = indexOfUuid(uuid)
        val sneakPeekModel = favouritesFragment.sneakPeekListModel[selectedIndex] ?: return

        sneakPeekModel.isSelected = !sneakPeekModel.isSelected
        favouritesFragment.sneakPeekList?.adapter?.notifyItemChanged(selectedIndex)

        updateDeleteButton()
        updateSelectAllText()
    }

    /**
     * Showing content also leaves edit mode, which clears any selection.
     */
    private fun showContent() {
        favouritesFragment.hideSneakPeekStickyHeader()
        favouritesFragment.toggleSneakPeekList(true)
        binding.bookmarkPlaceholderView.visibility = View.GONE
        binding.selectButton.visibility = View.VISIBLE
        setEditMode(false)
    }

    /**
     * A backend error replaces the screen only when no entries are loaded; otherwise the existing
     * list stays visible.
     */
    private fun showBackendError() {
        if (favouritesFragment.sneakPeekListModel.isNotEmpty()) {
            return
        }
        binding.bookmarkPlaceholderView.visibility = View.GONE
        binding.favouritesContainer.visibility = View.GONE
        binding.selectButton.visibility = View.INVISIBLE
        binding.errorView.apply {
            visibility = View.VISIBLE
            setRetryButtonCallback {
                reloadData(binding)
            }
        }
    }

    /**
     * Unlike showBackendError, this keeps the placeholder and the edit mode as they are.
     */
    private fun hideListForError() {
        favouritesFragment.toggleSneakPeekList(false)
        binding.selectButton.visibility = View.INVISIBLE
    }

    private fun refreshContentPart() {
        // Entries from a newly loaded part get the edit flag so they match the rest of the list.
        // The select-all label then follows the current selection.
        if (editMode) {
            setEditedFlags(editMode)
            updateSelectAllText()
        }
    }

    /**
     * The connectivity result is passed to loadData as the string "true" or "false". The list
     * container is then shown again in place of the error view.
     */
    private fun reloadData(binding: ActivityFavouriteListBinding) {
        val resources = this
        val connectedToInternet: Boolean = resources.isConnectedToInternet()
        favouritesFragment.loadData(null, connectedToInternet.toString())
        binding.favouritesContainer.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    /**
     * Works as a toggle. For example, with three titled entries and two selected, not all are
     * selected, so all three get selected and the label switches to "unselect all".
     */
    private fun updateSelectAllButton() {
        val isSelected = areAllSelected()
        (binding.selectAllButton).text = if (!isSelected) {
            selectAllItems()
            getString(StringResources.bookmark_toolbar_unselect_all)
        } else {
            deselectAll()
            getString(StringResources.bookmark_toolbar_select_all)
        }
    }

    private fun selectAllItems() {
        favouritesFragment.sneakPeekListModel.forEach { it.isSelected = true }
        favouritesFragment.sneakPeekList?.adapter?.notifyDataSetChanged()
        updateDeleteButton()
    }

    private fun deselectAll() {
        favouritesFragment.sneakPeekListModel.forEach { it.isSelected = false }
        favouritesFragment.sneakPeekList?.adapter?.notifyDataSetChanged()
        updateDeleteButton()
    }

    /**
     * Sets the label without touching any selection, so it shows the action that the button will
     * take next.
     */
    private fun updateSelectAllText() {
        val allSelected = areAllSelected()
        (binding.selectAllButton).text = getString(
            if (allSelected) {
                StringResources.bookmark_toolbar_unselect_all
            } else {
                StringResources.bookmark_toolbar_select_all
            }
        )
    }

    /**
     * Entries without a title are ignored. If no titled entries remain, all() returns true and the
     * label reads "unselect all".
     */
    private fun areAllSelected(): Boolean = favouritesFragment.sneakPeekListModel
        .filter { it.title != null }
        .all { it.isSelected }

    /**
     * Uses the same title filter as areAllSelected, so untitled entries never make the delete
     * button appear.
     */
    private fun hasSelection(): Boolean = favouritesFragment.sneakPeekListModel
        .filter { it.title != null }
        .any { it.isSelected }

    private fun updateDeleteButton() {
        val selectedItems = favouritesFragment.sneakPeekListModel.filter { it.title != null && it.isSelected }
        // The delete button stays in the layout while hidden, because it uses INVISIBLE rather
        // than GONE.
        binding.deleteButton.visibility = if (hasSelection()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The order matters. The edit flags are set first, and deselectAll then hides the delete
     * button. Only after the views are switched is the label recomputed from the now-empty
     * selection.
     */
    private fun setEditMode(enabled: Boolean) {
        editMode = enabled

        setEditedFlags(enabled)
        deselectAll()
        updateEditModeViews(enabled)
        updateSelectAllText()
    }

    /**
     * Every entry is flagged, and the whole adapter is redrawn so that each row shows or hides its
     * selector.
     */
    private fun setEditedFlags(isEdited: Boolean) {
        favouritesFragment.sneakPeekListModel.forEach { it.isEdited = isEdited }
        favouritesFragment.sneakPeekList?.adapter?.notifyDataSetChanged()
    }

    /**
     * Edit mode swaps the select button, the back button and the title for the select-all and
     * cancel buttons, and the exit restores them.
     */
    private fun updateEditModeViews(enabled: Boolean) = with(binding) {
        selectButton.visibility = if (enabled) View.GONE else View.VISIBLE
        backButton.visibility = if (enabled) View.GONE else View.VISIBLE
        bookmarkTitle.visibility = if (enabled) View.GONE else View.VISIBLE

        selectAllButton.visibility = if (enabled) View.VISIBLE else View.GONE
        cancelButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Returns -1 when no entry matches. A null uuid matches the first entry whose uuid is also
     * null.
     */
    private fun indexOfUuid(uuid: String?): Int = favouritesFragment.sneakPeekListModel.indexOfFirst { it.uuid == uuid }

    override fun onResume() {
        super.onResume()
        // Logs the registration view event each time the screen comes to the foreground, not only
        // when it is first created.
        with(RegistrationEventTracker) { analytics.registrationViewShowed(
            "registration - saved articles",
        ) }
    }

    companion object {
        /**
         * Starts this screen from the given activity and puts itemId in the intent under the key
         * "BUNDLE_KEY_MENU_ITEM".
         */
        fun open(activity: Activity, itemId: Int) {
            val intent = Intent(activity, FavouriteListActivity::class.java)
            intent.putExtra("BUNDLE_KEY_MENU_ITEM", itemId)
            activity.startActivity(intent)
        }
    }
}
