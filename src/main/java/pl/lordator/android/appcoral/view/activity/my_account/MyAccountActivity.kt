/*
 * Runs the account screen. It shows a login or logged-in panel, a short favourites preview whose
 * footer opens the full list, and the bottom navigation. onCreate inflates the binding, injects
 * dependencies, builds views and fragments, subscribes to bookmark refresh and account events, and
 * then registers the activity-result launcher. Account events and onResume both call
 * updateLoginViews, which picks the visible panel from account.isLogged. Login goes through
 * LoginActivity via activityResultHandler, whose result code and action string decide the next
 * step; registration goes through genericComposerManager. The favourites fragment reports its
 * ScreenState back here, and the activity switches the progress, footer and placeholder views to
 * match.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.OnetEventTracker
import app.analytics.RegistrationEventTracker
import app.binding.ActivityMyAccountBinding
import app.di.AppComponentImpl
import app.favourite.FavouriteListFragment
import app.resources2.IdResources
import app.resources2.LayoutResources
import app.resources2.StringResources
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks
import pl.lordator.android.appcoral.utils.colorSpan
import pl.lordator.android.appcoral.view.BottomTabController
import pl.lordator.android.appcoral.view.activity.favourite.FavouriteListActivity
import pl.lordator.android.appcoral.view.activity.my_account.delete_account.DeleteAccountActivity
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedOut
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerData
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import pl.lordator.android.lib.apptemplate.search.OnArticleListFragmentListener
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.apptemplate.view.fragment.AppTemplateRecyclerViewPoolProvider
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.util.applyTopInsetPadding
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation

class MyAccountActivity : AppCompatActivity(), SneakPeekListNavigation, OnArticleListFragmentListener, RecyclerViewPoolProvider, PaywallWebViewRouter, LoginRegisterDialog.LoginDialogListener,
    MyAccountFragment.LogoutListener {

    @Inject
    lateinit var bottomNavigationController: BottomTabController

    @Inject
    lateinit var articleBridge: ArticleBridge

    @Inject
    lateinit var eventFactory: EventFactory

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var bookmarks: PoliticoBookmarks

    @Inject
    lateinit var bookmarkRepository: BookmarkRepository

    @Inject
    lateinit var analytics: OnetAnalytics

    @Inject
    lateinit var genericComposerManager: GenericComposerManager

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var mainUrlHandler: MainUrlHandler

    /**
     * Assigned in setupFragments, which runs before observeSignals, so the signal, screen-state
     * and logout callbacks can read it.
     */
    private lateinit var favouritesFragment: FavouriteListFragment
    private lateinit var myAccountFragment: MyAccountFragment
    private lateinit var binding: ActivityMyAccountBinding
    /**
     * Passed to LoginActivity.start; its callback sends each result to onActivityResultOk or
     * onActivityResultCancelled by result code.
     */
    lateinit var activityResultHandler: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RingLogger.info("MyAccountActivity onCreate")

        (Injector.obtain().component() as AppComponentImpl).inject(this)
        // Runs only after injection, because the setup steps read injected fields such as
        // bottomNavigationController, bookmarks and account; reading a lateinit before it is
        // assigned throws.
        initializeViews()
        applyInsets()
        // Registered during onCreate, since an AndroidX result launcher must be registered before
        // the activity reaches STARTED.
        registerActivityResultHandler()
    }

    override fun onResume() {
        super.onResume()
        RingLogger.info("MyAccountActivity onResume")
        // Re-reads account.isLogged each time the screen comes back to the front, so the panels
        // reflect changes made while it was covered.
        updateLoginViews()
        with(RegistrationEventTracker) { analytics.registrationViewShowed("registration - northwind account") }

    }

    private fun initializeViews() {
        setupToolbar()
        setupActionBar()
        setupBottomNavigation()
        setupFragments()
        setupViews()
        // Subscribes last, after setupFragments has assigned both fragments that the handlers
        // call.
        observeSignals()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.Ids.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_back)
        setSupportActionBar(toolbar)
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            // Inside run, getString still resolves to the activity, since ActionBar has no such
            // method; the title goes into the layout's own text view.
            binding.toolbarTitle.text = getString(StringResources.menu_bottom_my_account)
        }
    }

    private fun setupBottomNavigation() = with(binding) {
        // With attachToRoot true, inflate returns the parent (stickyContainer), so findViewById
        // searches the whole container for the navigation view.
        val bottomNavigationView = layoutInflater.inflate(
            LayoutResources.activity_main_bottom_navigation,
            binding.stickyContainer,
            true,
        ).findViewById<BottomNavigationView>(IdResources.bottom_navigation_view)
        bottomNavigationController.init(this@MyAccountActivity, bottomNavigationView)
        // The selected item comes from the launching intent; see getSelectedMenuItemId for the
        // defaults when the extra is missing.
        bottomNavigationController.setSelectedItemId(getSelectedMenuItemId())
    }

    private fun setupFragments() {
        setupMyAccountFragment()
        setupFavouritesFragment()
    }

    private fun setupViews() = with(binding) {
        setupBookmarksSection(this)
        setupClickListeners(this)
        setupDescriptionText(this)
    }

    private fun setupBookmarksSection(binding: ActivityMyAccountBinding) {
        // The footer starts hidden; showContentState reveals it and showErrorState hides it again.
        binding.itemFooter.root.visibility = View.GONE
        binding.itemFooter.footerTitle.text = getString(StringResources.bookmark_view_all)
    }

    private fun setupMyAccountFragment() {
        myAccountFragment = MyAccountFragment()
        // replace swaps out any fragment the manager restored into the container, so the field
        // always refers to the fragment that is shown.
        supportFragmentManager.beginTransaction().replace(IdResources.fragment_container, myAccountFragment).commit()
    }

    private fun setupFavouritesFragment() {
        favouritesFragment = FavouriteListFragment()
        // Accepts any Number from the config and converts it with toInt, so 5L or 5.0 both give 5;
        // the cast throws if the value is null or not numeric.
        favouritesFragment.setItemLimit((AppConfig.read(BuildConfigInterface.BOOKMARKS_ELEMENTS_LIMIT) as Number).toInt())
        // Only this limited preview is shown here; the footer opens FavouriteListActivity for the
        // full list.
        favouritesFragment.setWithPagination(false)
        supportFragmentManager.beginTransaction()
            .replace(IdResources.favourites_container, favouritesFragment).commit()
    }

    private fun setupDescriptionText(binding: ActivityMyAccountBinding) = with(binding) {

        val saveArticle = getString(StringResources.my_account_save_articles)
        val customize = getString(StringResources.my_account_customize_alerts)
        val desc = getString(StringResources.my_account_desc)

        val text = SpannableStringBuilder(desc)
        // Each colorSpan call gets the full description and one phrase to colour, and the second
        // call chains on the result of the first, so both highlights end up in one text.
        val spannableString = text.colorSpan(this@MyAccountActivity, desc, saveArticle)
            .colorSpan(this@MyAccountActivity, desc, customize)
        myAccountDesc.text = spannableString
    }

    private fun observeSignals() {
        // The signal is nullable; when it is null, no refresh subscription is made and the list
        // refreshes only through its own lifecycle.
        bookmarks.refreshBookmarksViewSignal?.let {
            // LiveData delivers only while this activity is at least STARTED and drops the
            // observer when the activity is destroyed.
            it.observe(this, FunctionObserver(::onRefreshBookmarksSignal))
        }

        account.accountEvent.observe(this, FunctionObserver(::onAccountEvent))
    }

    private fun onRefreshBookmarksSignal(ignored: Unit) {
        RingLogger.info("MyAccountActivity refreshBookmarksViewSignal")
        // Calls the fragment's onResume directly as the refresh step; the Unit payload carries no
        // data.
        favouritesFragment.onResume()
    }

    private fun onAccountEvent(event: AccountEvent) {
        RingLogger.info("MyAccountActivity accountEvent")
        when (event) {
            is UserLoggedOut -> {
                RingLogger.info("MyAccountActivity observe account event UserLoggedOut")
                // Lets MyAccountFragment react to the logout before the panels switch to the
                // logged-out state.
                myAccountFragment.onLogoutClicked()
                updateLoginViews()
            }

            is UserLoggedIn<*> -> {
                RingLogger.info("MyAccountActivity observe account event UserLoggedIn")
                // Close login dialog
                genericComposerManager.dismissDialog()
                // Update bookmarks
                bookmarks.syncBookmarkedArticles()
                updateLoginViews()
            }

            else -> {
                RingLogger.info("MyAccountActivity other account event not handled")
                // Any other event still refreshes the panels, so the view follows account.isLogged
                // whatever the event type.
                updateLoginViews()
            }
        }
    }

    private fun setupClickListeners(binding: ActivityMyAccountBinding) = with(binding) {
        itemFooter.root.setOnClickListener { onFooterClicked(it) }
        deleteAccountButton.setOnClickListener { onDeleteAccountClicked(it) }
        loginButton.setOnClickListener { onLoginClicked(it) }
        createAccountButton.setOnClickListener { onCreateAccountClicked(it) }
        logoutButton.setOnClickListener { onLogoutClicked(it) }
    }

    private fun onFooterClicked(view: View) {
        RingLogger.info("MyAccountActivity itemFooter clicked")
        // A missing extra gives 0 here, the same fallback getSelectedMenuItemId uses when the
        // extra is absent.
        val menuItemId = intent.getIntExtra("BUNDLE_KEY_MENU_ITEM", 0)
        FavouriteListActivity.open(this, menuItemId)
    }

    private fun onDeleteAccountClicked(view: View) {
        RingLogger.info("MyAccountActivity deleteAccountButton clicked")
        val email = account.getEmail()
        // A null email is sent as an empty string, because start takes a non-null String.
        DeleteAccountActivity.start(this, email ?: "")
    }

    private fun onLoginClicked(view: View) {
        RingLogger.info("MyAccountActivity loginButton clicked")
        with(OnetEventTracker) { analytics.myAccountLoginLink() }
        // false marks a login that was not started from the registration flow.
        startLoginUser(false)
    }

    private fun onCreateAccountClicked(view: View) {
        RingLogger.info("MyAccountActivity createAccountButton clicked")
        with(OnetEventTracker) { analytics.myAccountCreateAccountButton() }
        // "my_account" ends up in the reg_incentive_product variable that startRegisterUser sends
        // to the composer.
        startRegisterUser("my_account")
    }

    private fun onLogoutClicked(view: View) {
        RingLogger.info("MyAccountActivity logoutButton clicked")
        with(OnetEventTracker) { analytics.logOutButton() }
        // No views change here; the panels switch when the account event arrives or at the next
        // onResume.
        account.logout()
    }

    private fun updateLoginViews() {
        // Exactly one of the two containers is visible at a time; the logged-in branch also closes
        // any composer dialog still open.
        if (account.isLogged) {
            RingLogger.info("MyAccountActivity user is logged. Refresh views")
            binding.userNotLoggedContainer.visibility = View.GONE
            binding.userLoggedContainer.visibility = View.VISIBLE
            // Close login dialog
            genericComposerManager.dismissDialog()
        } else {
            RingLogger.info("MyAccountActivity user is not logged. Refresh views")
            binding.userNotLoggedContainer.visibility = View.VISIBLE
            binding.userLoggedContainer.visibility = View.GONE
        }
    }

    private fun applyInsets() = with(binding) {
        appbar.applyTopInsetPadding()
    }

    private fun registerActivityResultHandler() {
        activityResultHandler = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            RingLogger.info("MyAccountActivity onActivityResult: ${result.resultCode}")
            // RESULT_OK (-1) and RESULT_CANCELED (0) are routed; any other code, such as
            // RESULT_FIRST_USER and above, is only logged.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    onActivityResultOk(result)
                }

                Activity.RESULT_CANCELED -> {
                    onActivityResultCancelled(result)
                }

                else -> {
                    RingLogger.info("MyAccountActivity Not handled onActivityResult: ${result.resultCode}")
                }
            }
        }
    }

    private fun onActivityResultCancelled(result: ActivityResult) {
        // Only the exact action "CANCELLED" resets the switch. Any other action runs
        // onSystemPushSettingsChanged, and so does the elvis branch when the result has no Intent
        // or no action.
        result.data?.getGetAction()?.let { action ->
            if (action == "CANCELLED") {
                RingLogger.info("MyAccountActivity onActivityResultCancel")
                myAccountFragment.resetLastSelectedSwitchCheck()
            } else {
                myAccountFragment.onSystemPushSettingsChanged()
            }
        } ?: myAccountFragment.onSystemPushSettingsChanged()
    }

    private fun onActivityResultOk(result: ActivityResult) {
        RingLogger.info("MyAccountActivity onActivityResultOk")
        val action = result.data?.getGetAction()
        // PRESENT_LOGIN and PRESENT_REGISTER chain into the next flow. Anything else, including a
        // null action, resyncs bookmarks, but only for a logged-in user.
        when (action) {
            "PRESENT_LOGIN" -> {
                startLoginUser(false)
            }

            "PRESENT_REGISTER" -> {
                startRegisterUser("my_account")
            }

            else -> {
                refreshBookmarkedArticles()
            }
        }
    }

    private fun startLoginUser(fromRegister: Boolean) {
        RingLogger.info("MyAccountActivity startLoginUser $fromRegister")
        // The result of LoginActivity comes back through activityResultHandler, so this requires
        // registerActivityResultHandler to have run in onCreate.
        LoginActivity.start(
            this,
            activityResultHandler,
            AccountRoutes.createAccountRoute(),
            fromRegister,
        )
    }

    private fun startRegisterUser(fromProductType: String) {
        RingLogger.info("MyAccountActivity startRegisterUser $fromProductType")

        // Registration runs through the composer rather than an activity, so its outcome does not
        // pass through activityResultHandler; the UserLoggedIn handler and updateLoginViews
        // dismiss the composer dialog.
        val data = GenericComposerData()
        // The product tag records where registration started, for example "my_account" for the
        // button and "push_notifications" for the login dialog.
        data.customVariables["reg_incentive_product"] = fromProductType
        data.customVariables["applicationId"] = accountRepository.applicationId
        data.customVariables["applicationRoute"] = AccountRoutes.createAccountRoute()
        genericComposerManager.composeGlobal(data)
    }

    override fun onRefreshPaidContent(scrollToTop: Boolean) {
    }

    /**
     * Of the paywall router callbacks, this is the one that acts; url and actions are ignored.
     */
    override fun onLoginButtonClicked(fromRegister: Boolean, url: String, actions: List<DeepLinkAction>) {
        startLoginUser(fromRegister)
    }

    override fun onPageCloseButtonClicked() {
    }

    override fun onPurchaseButtonClicked(url: String) {
    }

    override fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>) {
    }

    override fun onPaywallVisibleToUser(url: String, contentHeight: Int) {
    }

    override fun onLoadContentError() {
    }

    override fun onWebLinkClicked(url: String) {
        articleBridge.openArticleFromUrl(this, url, "")
    }

    override fun onDeviceManagementCloseButtonClicked() {
    }

    override fun onCustomWebViewEvent(data: Map<String, Any?>) {
        RingLogger.info("MyAccountActivity onCustomWebViewEvent $data")
        // The expected shape is {"tealium_event": {"name": String, "params": Map}}. For example,
        // name "x" with params {"a": 1} becomes trackRaw("x", {"a": 1}). If any part is missing or
        // of the wrong type, the method returns without tracking.
        val tealiumEvent = data["tealium_event"] as? Map<*, *> ?: return
        val name = tealiumEvent["name"] as? String ?: return

        // as? checks only that the value is a Map; because of erasure, its key and value types are
        // not checked.
        @Suppress("UNCHECKED_CAST")
        val params = tealiumEvent["params"] as? Map<String, Any> ?: return

        with(OnetEventTracker) { analytics.trackRaw(name, params) }
    }

    override fun getRecyclerViewPool(): RecyclerView.RecycledViewPool {
        // Creates a new provider on each call, and !! throws if that provider returns no pool.
        return AppTemplateRecyclerViewPoolProvider().recyclerViewPool!!
    }

    /**
     * Always null, so this screen supplies no paywall view data.
     */
    override val paywallViewData: Any?
        get() = null

    override fun updateScreenState(state: ScreenState) {
        RingLogger.info(StringBuilder().append("Update Screen State ").append(state).toString())
        // CONTENT and ERROR switch the surrounding views; BACKEND_ERROR only clears the fragment's
        // list and leaves the views as they are; any other state changes nothing.
        when (state) {
            ScreenState.CONTENT -> showContentState()
            ScreenState.ERROR -> showErrorState()
            ScreenState.BACKEND_ERROR -> favouritesFragment.clear()
            else -> { // Do nothing
            }
        }
    }

    override fun editArticle(uuid: String?) {
    }

    override fun openArticle(
        view: View,
        selectedArticle: SelectedArticle,
        articles: List<SelectedArticle>?,
        trackEventName: String,
    ) {
        // Both overloads drop the view, the list, the query and the tracking name, and open only
        // the selected article.
        openArticle(selectedArticle)
    }

    override fun openArticle(
        view: View,
        selectedArticle: SelectedArticle,
        articles: List<SelectedArticle>?,
        query: String?,
        trackEventName: String,
    ) {
        openArticle(selectedArticle)
    }

    private fun openArticle(selectedArticle: SelectedArticle) {
        RingLogger.info("Open Article $selectedArticle")
        // The constant marks bookmarks as the source of the open; !! throws if the factory returns
        // null.
        val event = eventFactory.buildOpenSelectedArticle(
            selectedArticle,
            "DETAIL_OPENED_FROM_BOOKMARKS",
        )!!
        articleBridge.openArticle(this, selectedArticle, event)
    }

    override fun toggleSelector(uuid: String?) {
    }

    override fun shareArticle(title: String?, url: String?) {
    }

    override fun playAudioVideo(sneakPeekVideoModel: SneakPeekVideoModel?) {
    }

    private fun showContentState() {
        RingLogger.info("On Screen State Content")
        with(favouritesFragment) {
            disablePullToRefresh()
            recalculateSneakPeekListHeight()
            hideSneakPeekStickyHeader()
            toggleSneakPeekList(true)
        }
        binding.progressIndicator.visibility = View.GONE
        binding.itemFooter.root.visibility = View.VISIBLE
        binding.bookmarkPlaceholderView.visibility = View.GONE
    }

    private fun showErrorState() {
        RingLogger.info("On Screen State Error")
        with(favouritesFragment) {
            toggleSneakPeekList(false)
        }
        binding.progressIndicator.visibility = View.GONE
        binding.itemFooter.root.visibility = View.GONE
        binding.bookmarkPlaceholderView.visibility = View.VISIBLE
    }

    private fun getSelectedMenuItemId(): Int {
        // Started via start(activity, 7), this returns 7. With no intent or no extra, it returns
        // 0. The -1 default applies only if the extra exists but is not an int.
        intent?.takeIf {
            it.hasExtra("BUNDLE_KEY_MENU_ITEM")
        }?.run {
            return getIntExtra("BUNDLE_KEY_MENU_ITEM", -1)
        }
        return 0
    }

    private fun refreshBookmarkedArticles() {
        RingLogger.info("Try refresh bookmarked Articles")
        // For a logged-out user nothing is synced, so guests see only what is stored locally.
        if (account.isLogged) {
            RingLogger.info("Refresh bookmarked Articles")
            bookmarks.syncBookmarkedArticles()
        }
    }

    override fun onLogout() {
        RingLogger.info("MyAccountActivity onLogout")
        // Bookmarks are cleared only when the fragment already has a list model. clearLocal
        // clears the local bookmarks cache as well.
        favouritesFragment.getSneakPeekListModel()?.let {
            favouritesFragment.removeBookmarksList(it, clearLocal = true)
        }
    }

    override fun onLoginDialogRegisterClick() {
        // Uses a different product tag from the create-account button, so the two registration
        // entry points can be told apart.
        startRegisterUser("push_notifications")
    }

    override fun onLoginDialogLoginClick() {
        startLoginUser(false)
    }

    override fun onLoginDialogCloseClick() {
        RingLogger.info("On login Dialog close Click")
        // Closing the dialog undoes the switch change, the same step a cancelled login result with
        // action "CANCELLED" takes.
        myAccountFragment.resetLastSelectedSwitchCheck()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, itemId: Int) {
            RingLogger.info("MyAccountActivity start")
            val intent = Intent(activity, MyAccountActivity::class.java)
            intent.putExtra("BUNDLE_KEY_MENU_ITEM", itemId)
            activity.startActivity(intent)
        }
    }
}
