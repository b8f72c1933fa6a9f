/*
 * Gates content behind a paywall. On create it checks that dependency injection and the static
 * protected-content component are ready, and otherwise sends the user to the splash screen. When
 * they are ready, it asks the composer manager for a template for a category, and
 * PaywallSubscriber then shows a paywall block fragment, a success-page fragment or the protected
 * content in one container. Login and register buttons start account authorization and store, in a
 * one-time event, which page to reload once the account reports a logged-in user and the
 * device-limit check passes. Fragments are found by tag, so a refresh removes the old ones before
 * fetching again; the protected content lives in a companion field that must be set before the
 * activity starts.
 */
package pl.lordator.android.lib.apptemplate.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.logger.RingLogger
import java.lang.ref.WeakReference
import javax.inject.Inject
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.databinding.ActivityPaidBinding
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.OneTimeEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.internal.account.toOneTimeEvent
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.Functionality
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerCallback
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerData
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import pl.lordator.android.lib.apptemplate.paywall.composer.PianoUserResources
import pl.lordator.android.lib.apptemplate.paywall.composer.isTemplateModeFullScreenPage
import pl.lordator.android.lib.apptemplate.paywall.plugin.PaywallProtectedContent
import pl.lordator.android.lib.apptemplate.paywall.plugin.PaywallProtectedContentCallback
import pl.lordator.android.lib.apptemplate.paywall.plugin.PaywallProtectedContentCallback.MenuAction
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragment
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragmentDelegate
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallInitFragment
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageFragment
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageListener
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetPadding
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements the callback, listener, delegate and router interfaces, so the protected content,
 * success page, block fragment and web views all report back here.
 */
class PaidActivity :
    AppCompatActivity(),
    PaywallProtectedContentCallback,
    SuccessPageListener,
    PaywallBlockFragmentDelegate,
    PaywallWebViewRouter {
    /**
     * The injected fields are filled by initializeComponent in onCreate; in the splash branch they
     * stay unset, which is why onDestroy checks isInitialized on each one.
     */
    @Inject
    lateinit var paywall: Paywall

    @Inject
    lateinit var genericComposerManager: GenericComposerManager

    @Inject
    lateinit var pianoConfiguration: AppTemplateApplicationConfiguration.PianoConfiguration

    @Inject
    lateinit var paywallAnalytics: PaywallAnalytics

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var onetAnalytics: OnetAnalytics

    @Inject
    lateinit var articleBridge: ArticleBridge

    @Inject
    lateinit var fetchController: FetchController

    /**
     * Null until initializeToolbar runs, so every use goes through a safe call.
     */
    private var toolbar: Toolbar? = null
    /**
     * Set by onShowMenu and cleared by onHideMenu; onOptionsItemSelected forwards non-home clicks
     * to it.
     */
    private var menuAction: MenuAction? = null
    /**
     * Read from the intent; when present it takes precedence over the protected content's category
     * in fetchPaywall.
     */
    private var variantName: String? = null
    /**
     * Pairs the shown and closed analytics calls so each one fires only once per visible period.
     */
    private var paywallVisibleToUser: Boolean = false
    /**
     * True only for the first compose request of this instance; fetchComposer clears it after
     * sending, so later refreshes keep the experience step.
     */
    private var resetExperienceStep: Boolean = true
    /**
     * Passed to every paywall analytics call; processArticleIntent switches it to "article" when
     * the intent names an article.
     */
    private var source: String = "other"
    private var targetPromotionCampaignCode: String? = null
    /**
     * Records which page to reload after the next login; a NONE event or an already consumed one
     * leads to no refresh.
     */
    private var successPageFlow: OneTimeEvent<SuccessPageFlow> = OneTimeEvent(SuccessPageFlow.NONE)

    companion object {
        private const val EXTRA_FUNCTIONALITY: String = "EXTRA_FUNCTIONALITY"
        private const val EXTRA_HIDE_WHEN_FUNCTIONALITY_IS_ACTIVE: String = "EXTRA_HIDE_WHEN_FUNCTIONALITY_IS_ACTIVE"
        private const val VARIANT_KEY = "VARIANT"
        private const val DETAIL_UUID = "DETAIL_UUID"
        private const val ARTICLE_URL = "ARTICLE_URL"
        // The key name and its string differ; both start and onCreate use this constant, so the
        // pair stays consistent.
        private const val TARGET_PROMOTION_CAMPAIGN_CODE_KEY_KEY = "TARGET_PROMOTION_CAMPAIGN_CODE_KEY"
        // These tags identify the loading, paywall and protected fragments inside the single
        // container, for later removal.
        private const val TAG_PAYWALL = "paywall"
        private const val TAG_INIT = "init"
        private const val TAG_PROTECTED = "protected"

        // This is process-wide and shared by every instance; onCreate treats null as not ready,
        // and onDestroy and hidePaywall release it.
        private var paywallProtectedContent: PaywallProtectedContent? = null

        // JvmOverloads gives Java callers overloads for the trailing defaults; optional extras are
        // put even when null and read back as null.
        @JvmOverloads
        fun start(
            context: Context,
            functionality: Functionality = Functionality.PREMIUM_CONTENT,
            variantName: String? = null,
            hideWhenFunctionalityIsActiveAfterPurchase: Boolean = false,
            detailUuid: String? = null,
            articleUrl: String? = null,
            targetPromotionCampaignCode: String? = null
        ) {
            createIntent(context, functionality, hideWhenFunctionalityIsActiveAfterPurchase).apply {
                putExtra(VARIANT_KEY, variantName)
                putExtra(DETAIL_UUID, detailUuid)
                putExtra(ARTICLE_URL, articleUrl)
                putExtra(TARGET_PROMOTION_CAMPAIGN_CODE_KEY_KEY, targetPromotionCampaignCode)
                context.startActivity(this)
            }
        }

        fun createIntent(
            context: Context,
            functionality: Functionality,
            hideWhenFunctionalityIsActive: Boolean
        ): Intent {
            val intent = Intent(context, PaidActivity::class.java)
            // Starting an activity from a non-activity context needs a new task; a plain Activity
            // that is not an AppCompatActivity gets the flag as well.
            if (context !is AppCompatActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Stored as the enum name and read back by the functionality getter, which falls back
            // to PREMIUM_CONTENT.
            intent.putExtra(EXTRA_FUNCTIONALITY, functionality.name)
            // Read back by fullOrientationEnabled, which decides the requested screen orientation.
            intent.putExtra(EXTRA_HIDE_WHEN_FUNCTIONALITY_IS_ACTIVE, hideWhenFunctionalityIsActive)
            return intent
        }

        fun setPaywallProtectedContent(paywallProtectedContent: PaywallProtectedContent?) {
            PaidActivity.paywallProtectedContent = paywallProtectedContent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null protected content fails the != true test, so it is handled like an uninitialized
        // injector.
        if (!Injector.isInitializedAndConfigured || paywallProtectedContent?.isComponentReady() != true) {
            // Passing null keeps the framework from restoring saved fragments into a screen that
            // finishes at once.
            super.onCreate(null)
            RingLogger.warning("PaidActivity onCreate() Injector is not initialized. Start splash activity")
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            super.onCreate(savedInstanceState)
            initScreenOrientation()
            variantName = intent.getStringExtra(VARIANT_KEY)
            targetPromotionCampaignCode = intent.getStringExtra(TARGET_PROMOTION_CAMPAIGN_CODE_KEY_KEY)
            DataBindingUtil.setContentView<ActivityPaidBinding>(this, R.layout.activity_paid)
            // Injection must run before initialize, fetchPaywall and account, because all of them
            // use injected fields.
            initializeComponent()
            initialize()
            // After recreation the framework restores the fragments, so the composer is fetched
            // and the open event tracked only on a fresh start.
            if (savedInstanceState == null) {
                fetchPaywall()
                onetAnalytics.trackEvent(Event.builder().name("PAID_ACTIVITY_OPEN").build())
            }
            account.setup(this)
            // The observer is tied to this activity's lifecycle, so events stop once it is
            // destroyed.
            account.accountEvent.observe(this) { accountEvent ->
                if (accountEvent is UserLoggedIn<*>) {
                    // After login, check the device limit before reloading the page that started the flow.
                    successPageFlow.consume { flow ->
                        when (flow) {
                            // The device-limit check runs on the io scheduler. The refresh then
                            // runs on the main thread because it changes fragments; a check that fails (no
                            // network, say) refreshes nothing.
                            PaidActivity.SuccessPageFlow.SHOW_PAYABLE_CONTENT -> Observable
                                .fromCallable { paywall.checkDeviceInLimit() }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ refreshPayableContent() }, {})
                            // The same check, but on success the success-page category is fetched
                            // instead of the paywall category.
                            PaidActivity.SuccessPageFlow.SHOW_SUCCESS_PAGE -> Observable
                                .fromCallable { paywall.checkDeviceInLimit() }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ refreshSuccessPage() }, {})
                            else -> {}
                        }
                    }
                }
            }
            // Runs on every create, including recreation, so source and the article fields are set
            // again from the intent.
            processArticleIntent()
        }
    }

    private fun initScreenOrientation() {
        if (fullOrientationEnabled()) {
            // Only when the intent flag is true; otherwise the orientation from the manifest or
            // the default applies.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    private fun initialize() {
        initializeToolbar()
        applyInsets()
    }

    override fun onDestroy() {
        // The paywall's request manager is disposed when the screen goes away.
        if (::paywall.isInitialized) {
            paywall.requestManager.dispose()
        }
        if (::paywallAnalytics.isInitialized) {
            // onPianoTemplateClosed does nothing unless a template was reported as shown.
            onPianoTemplateClosed()
        }
        if (::onetAnalytics.isInitialized) {
            onetAnalytics.trackEvent(Event.builder().name("PAID_ACTIVITY_CLOSE").build())
        }
        paywallProtectedContent?.release()
        if (::account.isInitialized) {
            account.onDestroy(this)
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Optional icons are shown only when the menu is a MenuBuilder, so overflow items display
        // their icons; other menu types are left as they are.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen; any other id goes to the current menuAction, and the menu is
        // cleared afterwards. The method returns true even when no action is set, so every item
        // counts as handled.
        when (val id = item.itemId) {
            android.R.id.home -> finish()
            else -> menuAction?.let {
                it.onItemClick(id)
                onHideMenu()
            }
        }
        return true
    }

    //region Init

    override val paywallViewData: Any? = null

    private fun initializeToolbar() {
        // The default title is hidden and a back icon is used, so the toolbar shows only
        // navigation and the menu.
        toolbar = findViewById(R.Ids.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_action_back)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        toolbar?.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_more_vert_24_menu)
    }

    private fun initializeComponent() {
        Injector.obtain().component().inject(this)
    }
    //endregion

    //region Paywall

    private fun fetchPaywall() {
        // The init fragment acts as a loading placeholder; onPaywallVisibleToUser removes it, and
        // showError uses it to show a message.
        addFragment(PaywallInitFragment.create(), TAG_INIT)
        paywallAnalytics.apply {
            // Category precedence: with variantName "sport" the category is "sport" even if the
            // protected content has its own category; with no variant the content's category is
            // used, or null.
            categoryName = this@PaidActivity.variantName ?: paywallProtectedContent?.category
            fetchComposer(categoryName)
        }
    }

    private fun processArticleIntent() {
        // Either extra being non-null is enough to make the source "article"; without them it
        // stays "other".
        if (intent.getStringExtra(DETAIL_UUID) != null || intent.getStringExtra(ARTICLE_URL) != null) {
            source = "article"
        }
        paywallAnalytics.apply {
            articleId = intent.getStringExtra(DETAIL_UUID)
            articleUrl = intent.getStringExtra(ARTICLE_URL)
        }
    }

    private fun fetchSuccessPage() {
        addFragment(PaywallInitFragment.create(), TAG_INIT)
        paywallAnalytics.apply {
            // The success page is composed under the configured success-page category, which the
            // subscriber later matches to choose the success fragment.
            categoryName = pianoConfiguration.successPageCategoryName
            fetchComposer(categoryName)
        }
    }

    private fun fetchComposer(category: String?) {
        // Each request carries the tags, custom variables, functionality and analytics ids, and is
        // marked as behind the paywall.
        val type = ComposerData()
        type.category = category
        type.tags.addAll(paidTags)
        type.customVariables.putAll(paidCustomVariables)
        type.resetExperienceStep = resetExperienceStep
        type.appFunctionalityIdentifier = functionality
        type.isBehindPaywall = true
        type.publicationId = paywallAnalytics.publicationId
        type.targetPromotionCampaignCode = targetPromotionCampaignCode
        type.contentSpaceId = paywallAnalytics.contentSpaceId
        // The result comes back through PaywallSubscriber, which holds this activity only weakly.
        genericComposerManager.compose(type, PaywallSubscriber(this))
        // Cleared after the first send; e.g. the first fetch sends true, and every refresh after
        // login sends false.
        resetExperienceStep = false
    }

    private fun onPianoTemplateShown(templateUrl: String) {
        // If two templates are shown without a close in between, only the first is reported.
        if (!paywallVisibleToUser) {
            paywallAnalytics.onPianoTemplateShown(templateUrl, "Modal", source)
            paywallVisibleToUser = true
        }
    }

    private fun onPianoTemplateClosed() {
        if (paywallVisibleToUser) {
            paywallAnalytics.onPianoTemplateClosed(source)
            paywallVisibleToUser = false
        }
    }

    private val functionality: String
        get() = intent?.getStringExtra(EXTRA_FUNCTIONALITY) ?: Functionality.PREMIUM_CONTENT.name

    private fun fullOrientationEnabled(): Boolean = intent.getBooleanExtra(EXTRA_HIDE_WHEN_FUNCTIONALITY_IS_ACTIVE, false)

    private val paidCustomVariables: Map<String, String>
        get() = HashMap<String, String>().apply { PianoUserResources.addToCustomVariables(account, this) }

    private val paidTags: List<String>
        get() = mutableListOf<String>().apply { paywallProtectedContent?.tag?.let { this.add(it) } }

    private fun showSuccessPageFragment(url: String) {
        // The action bar is hidden while the success page is shown, and showContent shows it
        // again.
        supportActionBar?.hide()
        addFragment(SuccessPageFragment.create(url, this), pianoConfiguration.successPageCategoryName)
    }

    override fun onContentLoadingError(exception: Exception) {
        // Errors raised by the protected content are routed to the same error display as composer
        // failures.
        showError(exception.localizedMessage)
    }

    override fun onPaywallLoginButtonClicked() {
        paywallAnalytics.onPianoLoginClicked(source)
        account.authorize(false, this)
        // The flow is stored after authorization starts; the account observer consumes it on the
        // next logged-in event.
        successPageFlow = toOneTimeEvent(SuccessPageFlow.SHOW_PAYABLE_CONTENT)
    }

    override fun onSuccessPageLoginButtonClicked() {
        paywallAnalytics.onPianoLoginClicked(source)
        account.authorize(false, this)
        successPageFlow = toOneTimeEvent(SuccessPageFlow.SHOW_SUCCESS_PAGE)
    }

    override fun onLoginButtonClicked(fromRegister: Boolean, url: String, actions: List<DeepLinkAction>) {
        // The url and actions are ignored, so web view logins reload the payable content like the
        // paywall button.
        onPaywallLoginButtonClicked()
    }

    override fun onPaywallRegisterButtonClicked() {
        paywallAnalytics.onPianoRegisterClicked(source)
        account.authorize(true, this)
        successPageFlow = toOneTimeEvent(SuccessPageFlow.SHOW_PAYABLE_CONTENT)
    }

    override fun onSuccessPageRegisterButtonClicked() {
        paywallAnalytics.onPianoRegisterClicked(source)
        account.authorize(true, this)
        successPageFlow = toOneTimeEvent(SuccessPageFlow.SHOW_SUCCESS_PAGE)
    }

    override fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>) {
        onPaywallRegisterButtonClicked()
    }

    override fun onPurchaseButtonClicked(url: String) {
    }

    override fun onWebLinkClicked(url: String) {
        // Links in the paywall open as articles rather than inside this screen.
        articleBridge.openArticleFromUrl(this, url, "")
    }

    override fun onPageCloseButtonClicked() {
        // Closing the page shows the protected content and ends the template's visible period for
        // analytics.
        showContent()
        onPianoTemplateClosed()
    }

    //endregion

    private fun hidePaywall() {
        // Removes all three tagged fragments and releases the content, so a following fetch starts
        // from an empty container.
        removeFragment(TAG_PAYWALL)
        removeFragment(TAG_INIT)
        removeFragment(TAG_PROTECTED)
        paywallProtectedContent?.release()
    }

    private fun applyInsets() {
        // The top inset is padded on the app bar and the bottom inset on the root layout, so
        // content stays clear of the system bars.
        findViewById<AppBarLayout>(R.Ids.app_bar_layout)
            .applyTopInsetPadding()

        findViewById<ViewGroup>(R.Ids.root_layout)
            .applyBottomInsetPadding()
    }

    override fun onHideMenu() {
        // Clearing matters because onShowMenu builds a menu only when the current one is empty.
        toolbar?.menu?.clear()
        menuAction = null
    }

    override fun onCustomWebViewEvent(data: Map<String, Any?>) = Unit

    override fun onDeviceManagementCloseButtonClicked() {
        showContent()
    }

    override fun onLoadContentError() = Unit

    override fun onPaywallVisibleToUser(url: String, contentHeight: Int) = Unit

    override fun onPaywallVisibleToUser() {
        // The loading placeholder is removed and the paywall fragment's view is made visible once
        // the page reports it is visible.
        removeFragment(TAG_INIT)
        supportFragmentManager.findFragmentByTag(TAG_PAYWALL)?.apply {
            this.view?.visibility = View.VISIBLE
        }
    }

    override fun onRefreshPaidContent(scrollToTop: Boolean) {
        // scrollToTop is ignored; a refresh always rebuilds the paywall from scratch.
        refreshPayableContent()
    }

    override fun onShowMenu(menuAction: MenuAction) {
        this.menuAction = menuAction
        toolbar?.apply {
            // An existing menu is kept and only the action behind it is swapped.
            if (menu == null || menu.size() == 0) {
                menuAction.onCreateMenu(this)
            }
        }
    }

    private fun showError(message: String?) {
        (supportFragmentManager.findFragmentByTag(TAG_INIT) as PaywallInitFragment?)?.apply {
            showError(message)
            removeFragment(TAG_PAYWALL)
            removeFragment(TAG_PROTECTED)
        }
    }

    override fun refreshPayableContent() {
        // Each refresh clears the container first so the fetch adds fresh fragments.
        hidePaywall()
        fetchPaywall()
    }

    override fun refreshSuccessPage() {
        hidePaywall()
        fetchSuccessPage()
    }

    private fun showPaywallFragment(url: String) {
        PaywallBlockFragment
            .create(url)
            .apply { setDelegate(this@PaidActivity) }
            .also { addFragment(it, TAG_PAYWALL) }
    }

    private fun showContent() {
        supportActionBar?.show()
        // RESULT_OK is set whenever the content is shown, whether or not a paywall came first.
        setResult(Activity.RESULT_OK)
        paywallProtectedContent?.let {
            // The content is initialized and its callback set before its view is added as a
            // fragment; a null view is skipped by addFragment.
            it.initialize(this)
            it.setCallback(this)
            addFragment(it.view, TAG_PROTECTED)
        }
    }

    private fun addFragment(fragment: Fragment?, tag: String?) {
        // Null fragments are ignored instead of failing the transaction.
        fragment ?: return
        supportFragmentManager
            .beginTransaction()
            .add(R.Ids.activity_paid_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    private fun removeFragment(tag: String) {
        // No-op when no fragment has that tag, so removing twice is harmless.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Holds the activity weakly so a pending compose does not keep a destroyed screen alive; if it
     * is gone, results and errors are dropped.
     */
    class PaywallSubscriber(paidActivity: PaidActivity) : ComposerCallback {
        private val reference: WeakReference<PaidActivity> = WeakReference<PaidActivity>(paidActivity)

        override fun onComposerResults(composerResults: ComposerResults) {
            // Only show-template results in full-screen page mode count; other result types are
            // ignored.
            val templates =
                composerResults.listResults
                    .filterIsInstance<ComposerResult.ShowTemplate>()
                    .filter { composerResult -> composerResult.isTemplateModeFullScreenPage }
            if (templates.isEmpty()) {
                // No matching template means the user may see the content, so it is shown and the
                // template period is closed.
                reference.get()?.let { openContent(it) }
            } else {
                // Only the first matching template is used.
                val template = templates.first()
                val category = template.category
                val url = template.url
                reference.get()?.let {
                    showFullScreenPage(isSuccessPageCategory(category, it), it, url)
                    // The template's own shown hook and the analytics run only if the activity
                    // still exists.
                    template.onTemplateShown?.invoke()
                    it.onPianoTemplateShown(url)
                }
            }
        }

        override fun onError(error: Throwable?) {
            reference.get()?.showError(error?.localizedMessage)
        }

        /**
         * A null or empty category never matches, even when the configured name is also empty: ""
         * and "" gives false.
         */
        private fun isSuccessPageCategory(
            category: String?,
            paidActivity: PaidActivity
        ) = category?.isNotEmpty() == true && category == paidActivity.pianoConfiguration.successPageCategoryName

        private fun showFullScreenPage(isSuccessPage: Boolean, paidActivity: PaidActivity, url: String) {
            if (isSuccessPage) {
                showSuccessPage(paidActivity, url)
            } else {
                showPaywall(paidActivity, url)
            }
        }

        private fun showSuccessPage(paidActivity: PaidActivity, url: String) {
            paidActivity.showSuccessPageFragment(url)
        }

        private fun showPaywall(paidActivity: PaidActivity, url: String) {
            paidActivity.showPaywallFragment(url)
        }

        private fun openContent(paidActivity: PaidActivity) {
            paidActivity.showContent()
            paidActivity.onPianoTemplateClosed()
        }
    }

    /**
     * NONE is the starting value and takes the empty else branch when consumed.
     */
    enum class SuccessPageFlow {
        SHOW_PAYABLE_CONTENT, SHOW_SUCCESS_PAGE, NONE
    }

}
