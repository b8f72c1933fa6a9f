/*
 * Shows a redirect URL in a WebView inside a paid-content section and, when the paywall argument
 * is set, puts a paywall over it. Visibility changes drive the flow. setUserVisibleHint sends
 * analytics, asks the composer for a paywall template and then loads or clears the page. Composer
 * results come back through ComposerResultObserver: the first ShowTemplate either opens the
 * success page or adds an inline PaywallBlockFragment. Login and register clicks mark
 * successPageFlow, so the next UserLoggedIn event checks the device limit and composes again. Page
 * loads in the WebView go through RedirectWebViewClient, the presenter and the Piano deep-link
 * handler.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.OneTimeEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedInFail
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedOut
import pl.lordator.android.lib.apptemplate.internal.account.toOneTimeEvent
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController
import pl.lordator.android.lib.apptemplate.internal.successpage.SuccessPageActivity
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.model.DetailModel
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer
import pl.lordator.android.lib.apptemplate.paywall.composer.PianoUserResources
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity.SuccessPageFlow
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragment
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallBlockFragmentDelegate
import pl.lordator.android.lib.article.ArticleFragment.OnArticleListener
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposerCallback
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.presentation.view.component.block.PianoDeepLinksHandler
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A [GemiusWebViewFragment] displaying redirect url
 */
class RedirectWebViewFragment(
    private val adsArea: String,
    private val categoryName: String? = null,
    private val categoryCodename: String? = null,
    private val extraRedirectData: RedirectEventData? = null,
    private val detailUuid: String? = null,
    private val articleUrl: String? = null
) : GemiusWebViewFragment(), PaywallBlockFragmentDelegate {

    @Inject lateinit var account: Account
    @Inject lateinit var composer: Composer
    @Inject lateinit var fetchController: FetchController
    @Inject lateinit var mainUrlHandler: MainUrlHandler
    @Inject lateinit var pianoConfiguration: AppTemplateApplicationConfiguration.PianoConfiguration
    @Inject lateinit var onetAnalytics: OnetAnalytics
    @Inject lateinit var paywall: Paywall
    @Inject lateinit var paywallAnalytics: PaywallAnalytics
    @Inject lateinit var paywallManager: PaywallManager

    /**
     * The presenter's view is set to each RedirectWebViewClient as that client is built; the
     * client then passes every overridden URL to it.
     */
    @Inject lateinit var presenter: RedirectUrlPresenter

    /**
     * Set in onCreate and read only when a success-page template arrives. It is held weakly, so a
     * late composer result starts the activity only while the context can still be reached.
     */
    private lateinit var contextReference: WeakReference<Context>
    /**
     * True only for the first compose request of this fragment; fetchComposer passes it along and
     * then clears it.
     */
    private var resetExperienceStep = true
    /**
     * Decided in updateWebPageLoadStatus. It gates both loading the page on visibility and the
     * LIST_LOADED event.
     */
    private var canLoadWebPage = false
    private var onArticleListener: OnArticleListener? = null
    private var paywallWebViewRouter: PaywallWebViewRouter? = null
    /**
     * Set to SHOW_PAYABLE_CONTENT by the login and register handlers. It is read on UserLoggedIn
     * and reset to NONE on every visibility change.
     */
    private var successPageFlow: OneTimeEvent<PaidActivity.SuccessPageFlow> = OneTimeEvent(SuccessPageFlow.NONE)
    /**
     * Holds every composer observer so onDestroy can drop results that are still pending.
     */
    private val composerObservers = CompositeDisposable()

    /**
     * With this constructor categoryName is null, so setUserVisibleHint skips the category loading
     * and LIST_LOADED steps.
     */
    constructor() : this("", null, null, null, null, null)

    init {
        Injector.obtain().component().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast yields null when the host does not implement the interface, and every later
        // use is null-safe.
        onArticleListener = context as? OnArticleListener
        paywallWebViewRouter = context as? PaywallWebViewRouter
    }

    override fun initializeWebViewClient(webView: WebView) {
        webView.webViewClient = RedirectWebViewClient(webView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so requireContext does not throw here.
        contextReference = WeakReference(requireContext())
        setupAccount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This runs here because it observes through viewLifecycleOwner. Each new view gets its
        // own observer, which is removed when that view is destroyed.
        reloadWebPageOnUserStatusChange()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compose requests still pending, or asked for later (after a device-limit check), are dropped: their
        // results would act on a fragment that is gone.
        composerObservers.dispose()
        // Same condition as setupAccount, so observers are removed only when they were added.
        if (isPaywallEnabled) {
            account.accountEvent.removeObservers(this)
        }
    }

    override fun onDetach() {
        onArticleListener = null
        paywallWebViewRouter = null
        super.onDetach()
    }

    override fun onDeviceManagementCloseButtonClicked() {}

    override fun onPageCloseButtonClicked() {}

    override fun onPaywallLoginButtonClicked() {
        activity?.let {
            paywallAnalytics.onPianoLoginClicked("other")
            // false starts a login flow and true (in the register handler) starts a registration
            // flow.
            account.authorize(false, it)
            // This marks that a following UserLoggedIn should refresh the payable content.
            successPageFlow = SuccessPageFlow.SHOW_PAYABLE_CONTENT.toOneTimeEvent()
        }
    }

    override fun onPaywallRegisterButtonClicked() {
        activity?.let {
            paywallAnalytics.onPianoRegisterClicked("other")
            account.authorize(true, it)
            successPageFlow = SuccessPageFlow.SHOW_PAYABLE_CONTENT.toOneTimeEvent()
        }
    }

    override fun onPaywallVisibleToUser() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onArticleListener?.onFragmentViewCreated()
    }

    override fun refreshPayableContent() {
        fetchPaywall()
    }

    override fun refreshSuccessPage() {
        fetchSuccessPage()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Sent before the category check, so a forced-webview event is tracked even without a
        // category.
        sendForcedWebViewAnalytics(isVisibleToUser)
        if (categoryName != null) {
            shouldLoadUrlInstantly = isVisibleToUser
            showWebViewContentCategory(isVisibleToUser)
        }
        // Clears a login mark left over from an earlier visibility change, so a later login
        // started elsewhere does not refresh this fragment.
        successPageFlow = OneTimeEvent(SuccessPageFlow.NONE)
    }

    private fun fetchComposer(category: String?) {
        val composerRequestParams = ComposerRequestParams(
            publicationId = paywallAnalytics.publicationId,
            category = category,
            customVariables = getCustomVariables()
        )
        val params =
            ComposerParams(composerRequestParams, getFunctionality(), resetExperienceStep)
        // The observer is added to the composite so that onDestroy disposes it.
        paywall.requestManager.compose(params, ComposerResultObserver().also { composerObservers.add(it) })
        resetExperienceStep = false
    }

    private fun fetchPaywall() {
        // The paywall variant argument becomes the analytics category and the composer category.
        // requireArguments throws if the fragment has no arguments.
        paywallAnalytics.categoryName = requireArguments().getString(ArgumentsKeys.PAYWALL_VARIANT)
        fetchComposer(paywallAnalytics.categoryName)
    }

    private fun fetchSuccessPage() {
        // The success page is composed with the configured success-page category, which
        // onShowTemplate recognises when the result comes back.
        paywallAnalytics.categoryName = pianoConfiguration.successPageCategoryName
        fetchComposer(paywallAnalytics.categoryName)
    }

    private fun getCustomVariables(): Map<String, String> {
        val vars = HashMap<String, String>()
        PianoUserResources.addToCustomVariables(account, vars)
        return vars
    }

    private fun getFunctionality(): String {
        return "PREMIUM_CONTENT"
    }

    /**
     * Read from the arguments each time. A missing key reads as false, and missing arguments make
     * requireArguments throw.
     */
    private val isPaywallEnabled: Boolean
        get() = requireArguments().getBoolean(ArgumentsKeys.PAYWALL_ENABLED)

    /**
     * Visible with canLoadWebPage set loads the page. Visible without it does nothing, leaving the
     * paywall to decide. Hidden clears the WebView.
     */
    private fun loadWebViewContentCategory(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (canLoadWebPage) {
                loadWebPage()
            }
        } else {
            clearWebView()
        }
    }

    private fun onAccountEvent(accountEvent: AccountEvent) {
        when (accountEvent) {
            is UserLoggedIn<*> -> {
                // Only a SHOW_PAYABLE_CONTENT mark leads to a refresh; a login that happened
                // without that mark does nothing here.
                successPageFlow.consume { flow ->
                    when (flow) {
                        SuccessPageFlow.SHOW_PAYABLE_CONTENT -> {
                            // the device limit is checked off the main thread before the content is refreshed;
                            // a check that fails (no network, say) leaves the paywall as it was, as a failed compose does
                            Observable.fromCallable { paywall.checkDeviceInLimit() }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ refreshPayableContent() }, {})
                        }
                        else -> {}
                    }
                }
            }
            is UserLoggedInFail, is UserLoggedOut -> {
                // A failed login or a logout can leave a spinner running, so it is hidden and the
                // paywall is composed again for the new account state.
                hideProgressSpinner()
                refreshPayableContent()
            }
        }
    }

    private fun onShowTemplate(showTemplate: ComposerResult.ShowTemplate) {
        val category = showTemplate.category
        val url = showTemplate.url
        // Both checks are needed. If the configured name and the template category are both null,
        // they are equal, but isNullOrEmpty stops that from being treated as the success page.
        if (category == pianoConfiguration.successPageCategoryName && !category.isNullOrEmpty()) {
            // A success template opens SuccessPageActivity instead of an inline paywall, and it is
            // not tracked as a paywall view.
            contextReference.get()?.let { SuccessPageActivity.start(it, url) }
            return
        }
        // The template's own callback runs before analytics are sent and before the paywall
        // fragment is added.
        showTemplate.onTemplateShown?.invoke()
        trackPaywallEvent(url)
        showPaywallFragment(url)
    }

    private fun reloadWebPageOnUserStatusChange() {
        if (isPaywallEnabled) {
            // Combines the subscription status and the latest account event into one pair. Each
            // source replaces only its own half and keeps the other.
            val availabilityLiveData: MediatorLiveData<Pair<SubscriptionStatus?, AccountEvent?>> =
                MediatorLiveData<Pair<SubscriptionStatus?, AccountEvent?>>().also {
                    it.addSource(paywall.subscriptionStatusLiveData.distinctUntilChanged()) { status ->
                        it.value = status to it.value?.second
                    }
                    it.addSource(account.accountEvent.distinctUntilChanged()) { event ->
                        it.value = it.value?.first to event
                    }
                }
            // The page is reloaded only once both halves are known and the WebView exists. For
            // example, status alone gives (status, null) and nothing loads; a following login
            // event gives (status, event) and the page loads. Repeated identical pairs are
            // skipped.
            availabilityLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { pair ->
                if (pair.first != null && pair.second != null && isWebViewInitialized()) {
                    loadWebPage()
                }
            }
        }
    }

    private fun sendForcedWebViewAnalytics(isVisibleToUser: Boolean) {
        if (isVisibleToUser && extraRedirectData != null) {
            // Copies the redirect event's name and params and adds FORCED_WEBVIEW=true.
            val event = Event.builder().name(extraRedirectData.name).parameters(extraRedirectData.params).parameter("FORCED_WEBVIEW", true).build()
            onetAnalytics.trackEvent(event)
        }
    }

    private fun setupAccount() {
        if (isPaywallEnabled) {
            account.setup(this)
            // Takes the current value first, so the observer ignores the redelivery of that same
            // value. Only later changes reach onAccountEvent.
            var accountEvent = account.accountEvent.value
            account.accountEvent.observe(this) { newAccountEvent ->
                if (newAccountEvent != accountEvent) {
                    accountEvent = newAccountEvent
                    onAccountEvent(newAccountEvent)
                }
            }
        }
    }

    private fun showPaywallFragment(templateUrl: String) {
        // Calls the base class's paywall display before the PaywallBlockFragment is added.
        showPaywall()
        PaywallBlockFragment.create(templateUrl).apply {
            setDelegate(this@RedirectWebViewFragment)
            // The block fragment is added to the activity's paywall_view container under this
            // fragment's tag. commitAllowingStateLoss keeps a result that arrives after the state
            // was saved from throwing.
            this@RedirectWebViewFragment.requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .add(pl.lordator.android.webview.R.id.paywall_view, this, this@RedirectWebViewFragment.tag)
                .commitAllowingStateLoss()
        }
    }

    private fun showWebViewContentCategory(isVisibleToUser: Boolean) {
        // The status must be updated first, because trackListLoadedEvent reads canLoadWebPage
        // right after.
        updateWebPageLoadStatus(isVisibleToUser)
        trackListLoadedEvent(isVisibleToUser)
        // Without a WebView, nothing is loaded or cleared here; only shouldLoadUrlInstantly and
        // the status were updated.
        if (!isWebViewInitialized()) {
            return
        }

        loadWebViewContentCategory(isVisibleToUser)
    }

    private fun trackListLoadedEvent(isVisibleToUser: Boolean) {
        if (canLoadWebPage && isVisibleToUser) {
            // Posted to the view's queue. If there is no view, the event is not tracked.
            view?.post {
                onetAnalytics.trackEvent(
                    Event.builder()
                        .name("LIST_LOADED")
                        .parameter("LIST_NAME", categoryName)
                        .parameter("CATEGORY_ID", categoryCodename)
                        .build()
                )
            }
        }
    }

    private fun trackPaywallEvent(templateUrl: String) {
        paywallAnalytics.onPianoTemplateShown(templateUrl, "Inline", "other")
    }

    private fun updateWebPageLoadStatus(isVisibleToUser: Boolean) {
        if (isPaywallEnabled && isVisibleToUser) {
            refreshPayableContent()
        }
        // Paywall off gives true. Paywall on gives the current subscription's isActive, and an
        // unknown status gives false. The compose request started above is asynchronous and does
        // not affect this value.
        canLoadWebPage = !isPaywallEnabled || paywall.subscriptionStatusLiveData.value?.isActive() ?: false
    }

    /**
     * WebView client that also serves as the presenter's RedirectView and as the listener for
     * Piano deep links. The deep-link callbacks go to the host router.
     */
    inner class RedirectWebViewClient(private val webView: WebView) : WebViewFragment.WebViewFragmentClient(), RedirectView, PianoDeepLinksHandler.Listener {

        init {
            presenter.setView(this)
        }

        override fun hideProgress() {
            hideProgressSpinner()
        }

        override fun onBuyClicked(url: String) {
            paywallWebViewRouter?.onPurchaseButtonClicked(url)
        }

        override fun onDeviceManagementCloseClicked() {
            paywallWebViewRouter?.onDeviceManagementCloseButtonClicked()
        }

        override fun onLoginClicked(url: String, actions: List<DeepLinkAction>) {
            paywallWebViewRouter?.onLoginButtonClicked(false, url, actions)
        }

        override fun onPageCloseClicked() {
            paywallWebViewRouter?.onPageCloseButtonClicked()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // If a toolbar is found in the view hierarchy, a bottom margin equal to its height is
            // added to the page.
            view.rootView.findViewById<View>(R.Ids.toolbar)?.let {
                // keep the page content above the toolbar
                val bottomHeightDp = it.height / resources.displayMetrics.density
                // void 0 makes the javascript: URL evaluate to undefined, so the script result
                // does not replace the page.
                webView.loadUrl("javascript:document.body.style.marginBottom=\"${bottomHeightDp}px\"; void 0")
            }
        }

        override fun onRegisterClicked(url: String, actions: List<DeepLinkAction>) {
            paywallWebViewRouter?.onRegisterButtonClicked(url, actions)
        }

        override fun onWebLinkClicked(url: String) {
        }

        override fun openDetail(model: DetailModel) {
            with(webView.context) {
                startActivity(DetailActivity.createIntent(this, model, adsArea, false))
            }
        }

        override fun redirect(url: String) {
            if (mainUrlHandler.isAllowedToOpenInApp(url)) {
                // Inside a visible category page, allowed URLs load in place. Otherwise
                // subscription URLs go to the article listener, and the rest fall back to the base
                // client.
                if (isWebContentVisible && categoryName != null) {
                    webView.loadUrl(url)
                } else if (paywallManager.isSubscriptionUrl(url)) {
                    onArticleListener?.onSubscriptionUrlClicked(url, detailUuid, articleUrl)
                } else {
                    // The base client's return value is not used here.
                    super.shouldOverrideUrlLoading(webView, url)
                }
            } else {
                // URLs the handler does not allow in the app are opened in a new system window.
                mainUrlHandler.openUrlInNewSystemWindow(webView.context, url)
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Every URL is first given to the presenter. The deep-link handler's result decides
            // whether the WebView itself skips loading it.
            presenter.initialize(url)
            return PianoDeepLinksHandler.handleDeepLink(Uri.parse(url), this)
        }

        override fun showError(error: Any) {}

        override fun showProgress() {
            showProgressSpinner()
        }
    }

    /**
     * Receives composer results as an RxJava 2 observer; disposing it through composerObservers
     * drops results that have not arrived yet.
     */
    inner class ComposerResultObserver : io.reactivex.observers.DisposableObserver<ComposerResults>() {

        override fun onComplete() {}

        override fun onError(e: Throwable) {}

        override fun onNext(result: ComposerResults) {
            articleComposerCallback.onComposerResults(result)
        }

        private val articleComposerCallback: ArticleComposerCallback = object : ArticleComposerCallback {
            override fun onComposerResults(composerResults: ComposerResults) {
                // Only the first ShowTemplate counts. For example, [other, A, B] shows A. If there
                // is no template, the paywall is hidden, and the return inside the inline ifEmpty
                // leaves onComposerResults.
                composerResults.listResults
                    .filterIsInstance<ComposerResult.ShowTemplate>()
                    .ifEmpty {
                        hidePaywall()
                        return
                    }
                    .first()
                    .let {
                        this@RedirectWebViewFragment.onShowTemplate(it)
                    }
            }

            override fun onError(error: Throwable?) {
                // A null error is dropped, and a non-null one is passed to the observer's onError.
                error?.let { this@ComposerResultObserver.onError(it) }
            }
        }
    }

    /**
     * Argument keys read by isPaywallEnabled and fetchPaywall.
     */
    private object ArgumentsKeys {
        const val PAYWALL_ENABLED = "paywall_enabled"
        const val PAYWALL_VARIANT = "paywall_variant"
    }
}
