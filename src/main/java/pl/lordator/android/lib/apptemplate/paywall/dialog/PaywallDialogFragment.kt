/*
 * Shows a paywall web page inside a bottom sheet whose height is animated between collapsed,
 * loading and content sizes. The model arrives through the arguments bundle. onViewCreated wires a
 * payment block view to an internal router, which forwards web events to the attaching context
 * when it implements PaywallWebViewRouter and adds dismissal and analytics events of its own.
 * Height reports from the web page drive expansion: with autoExpand on, they expand the sheet at
 * once; otherwise they are only recorded until expandLoadingOrContentInDialog is called.
 * lastDialogHeight, lastContentHeight and contentLoadedToWeView hold this state and are cleared
 * when the view is destroyed.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogCallback
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView

private const val ANIMATION_DURATION = 250L
private const val EXTRA_MODEL = "model"
/**
 * Extra height in dp added below the reported content height when expanding.
 */
private const val SHADOW_SIZE_DP = 12

internal class PaywallDialogFragment : Fragment() {
    /**
     * Dialog-level callback; several analytics events are tracked only when it is set.
     */
    private var callback: ArticlePaywallDialogCallback? = null
    private var dialogModel: DialogModel? = null
    /**
     * True once the web page has reported a positive content height for the current render.
     */
    private var contentLoadedToWeView = false
    private lateinit var content: FrameLayout
    private lateinit var container: FrameLayout
    private lateinit var webViewContainer: FrameLayout

    /**
     * Current sheet height in pixels, updated by each animation frame and set to 1 on dismiss.
     */
    private var lastDialogHeight: Int = 0
    /**
     * Last positive content height reported by the web page, used to skip repeated reports.
     */
    private var lastContentHeight: Int = 0
    /**
     * Router handed to the payment block view; it wraps paywallRouter.
     */
    private var paywallWebViewRouter: PaywallWebViewRouter? = null
    private var animatorSet = AnimatorSet()
    /**
     * The attaching context as a router, or null when it does not implement the interface or the
     * fragment is detached.
     */
    private var paywallRouter: PaywallWebViewRouter? = null
    private var paymentBlockView: PaymentBlockView? = null
    private var onetAnalytics: OnetAnalytics? = null
    /**
     * When false, content height reports are stored but do not expand the sheet.
     */
    private var autoExpand: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(
            dialogModel: DialogModel,
            callback: ArticlePaywallDialogCallback?,
            onetAnalytics: OnetAnalytics?,
            autoExpand: Boolean,
        ): PaywallDialogFragment =
            PaywallDialogFragment().apply {
                this.callback = callback
                this.onetAnalytics = onetAnalytics
                this.autoExpand = autoExpand
                // Only the model goes into arguments; callback, analytics and autoExpand are plain
                // fields set on this instance.
                val bundle = Bundle().apply {
                    putSerializable("model", dialogModel)
                }
                arguments = bundle
            }
    }

    fun dismiss(scrollToTop: Boolean = true, closedByUser: Boolean, fromOverlay: Boolean) {
        if (!isAdded) return

        // Collapses the content to 1 pixel at once, without animation.
        lastDialogHeight = 1
        content.layoutParams?.height = lastDialogHeight
        content.requestLayout()

        if (closedByUser) {
            callback?.let {
                // Passes true only when scrollToTop is true and the model is not a bottom banner.
                // With no campaign name and scrollToTop true, the argument is true; with a
                // campaign name it is always false.
                it.onDialogDismiss(
                    (dialogModel?.isBottomBanner() == true || !scrollToTop).not(),
                )
                if (fromOverlay) trackBannerClosedByUser()
            }
        }
        // Article views become reachable for accessibility again after every dismissal, including
        // ones the user did not cause.
        PaywallDialogAccessibility.articleImportantForAccessibility(this, enable = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        paywallRouter = context as? PaywallWebViewRouter
    }

    override fun onDetach() {
        super.onDetach()
        paywallRouter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Read from arguments each time the view is created; a model set by updateModel is not
        // stored there.
        dialogModel = arguments?.let { getDialogModel(it) }
        return inflater.inflate(R.layout.fragment_paywall_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // Clearing these makes a recreated view start collapsed and wait for a fresh content
        // height report.
        lastContentHeight = 0
        lastDialogHeight = 0
        contentLoadedToWeView = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initDialogView assigns the lateinit views that later steps use, and the
        // router must exist before the payment block view receives it.
        initDialogView(view)
        applyKeyboardInsets()
        initWebViewRouter()
        initPaymentBlockView(view)

        // Auto-expanding sheets open at the loading height; others are not animated here.
        if (autoExpand) {
            dialogModel?.let {
                animateLayout(fromHeight = 1, toHeight = dpToPx(it.minHeight))
            }
        }
    }

    private fun initDialogView(view: View) {
        content = view.findViewById(R.Ids.paywall_bottom_sheet_content)
        webViewContainer = view.findViewById(R.Ids.web_view_container)
        // The web view container starts one window height down, below the window, and is sized to
        // the root view; expandWeViewToMatchParent later moves it back to 0 and sets MATCH_PARENT.
        val startOffscreen = activity?.window?.decorView?.height?.toFloat() ?: 0f
        webViewContainer.translationY = startOffscreen
        webViewContainer.layoutParams.height = view.rootView.height

        container = view.findViewById(R.Ids.container)
        val enableOverlay = dialogModel?.isDarkOverlayEnabled ?: false
        // The container takes clicks only with the dark overlay; the close-on-tap listener itself
        // is attached later by enableCloseOnOverlayClick.
        container.isClickable = enableOverlay
        container.isFocusable = enableOverlay
        container.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (enableOverlay) {
                    R.color.sticky_banner_overlay
                } else {
                    R.color.sticky_banner_no_overlay
                },
            ),
        )
    }

    private fun applyKeyboardInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Lifts the content by the keyboard height above the navigation bar and never moves it
            // down: a 900 px keyboard and a 120 px bar give -780; with no keyboard, max(-120, 0)
            // gives 0.
            val translationY = -maxOf(keyboardInsets.bottom - systemBarInsets.bottom, 0)
            view.translationY = translationY.toFloat()
            insets
        }
    }

    private fun initWebViewRouter() {
        paywallWebViewRouter = object : PaywallWebViewRouter {
            override val paywallViewData: Any? = null

            override fun onLoadContentError() {
                // A load error collapses the sheet without the user-close callback, then informs
                // the host.
                dismiss(closedByUser = false, fromOverlay = false)
                paywallRouter?.onLoadContentError()
            }

            override fun onRefreshPaidContent(scrollToTop: Boolean) {
                paywallRouter?.onRefreshPaidContent(scrollToTop)
            }

            override fun onPageCloseButtonClicked() {
                dismiss(closedByUser = true, fromOverlay = false)
                paywallRouter?.onPageCloseButtonClicked()
                // The dialog callback receives onDialogDismiss from dismiss first, then
                // onDialogClose.
                callback?.onDialogClose(true)
                if (callback != null) trackBannerClosedByUser()
            }

            override fun onDeviceManagementCloseButtonClicked() {
                paywallRouter?.onDeviceManagementCloseButtonClicked()
            }

            override fun onWebLinkClicked(url: String) {
                dismiss(closedByUser = true, fromOverlay = false)
                paywallRouter?.onWebLinkClicked(url)
                if (callback != null) trackBannerTapped(url)
            }

            override fun onPurchaseButtonClicked(url: String) {
                paywallRouter?.onPurchaseButtonClicked(url)
                if (callback != null) trackBannerTapped(url)
            }

            override fun onLoginButtonClicked(
                fromRegister: Boolean,
                url: String,
                actions: List<DeepLinkAction>,
            ) {
                paywallRouter?.onLoginButtonClicked(fromRegister, url, actions)
                if (callback != null) trackBannerTapped(url)
                handleActions(actions)
            }

            override fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>) {
                paywallRouter?.onRegisterButtonClicked(url, actions)
                if (callback != null) trackBannerTapped(url)
                handleActions(actions)
            }

            override fun onPaywallVisibleToUser(url: String, contentHeight: Int) {
                // Zero heights and repeats of the last height are ignored; for example, two
                // reports of 400 expand the sheet once.
                if (contentHeight > 0 && lastContentHeight != contentHeight) {
                    lastContentHeight = contentHeight
                    contentLoadedToWeView = true
                    // The height and loaded flag are kept even when not auto-expanding, so a later
                    // expandLoadingOrContentInDialog can use them.
                    if (autoExpand.not()) return

                    expandLoadedLayoutThenTrackDialogVisible(contentHeight, url)
                }
            }

            override fun onCustomWebViewEvent(data: Map<String, Any?>) {
                paywallRouter?.onCustomWebViewEvent(data)
            }
        }
    }

    private fun initPaymentBlockView(view: View) {
        paymentBlockView = view.findViewById<PaymentBlockView?>(R.Ids.payment_modal_dialog_web_view)?.also {
            // The model's minHeight is in dp and is converted to pixels for the view.
            dialogModel?.let { model ->
                it.minimumHeight = dpToPx(model.minHeight)
                it.setPaywallWebViewRouter(paywallWebViewRouter)
                it.matchWebViewWithParent()
                // Each render counts as not loaded until a new height report arrives.
                contentLoadedToWeView = false
                it.render(PaymentBlockModel(model.url, model.headers))
            }
        }

        // Pads the container by the keyboard height while the keyboard is open, otherwise by the
        // system bars, and consumes the insets.
        ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
            val bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
            container.setPadding(0, 0, 0, bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun getDialogModel(bundle: Bundle): DialogModel? {
        // API 33 and above use the typed getSerializable; older versions use the deprecated form
        // with a safe cast, which gives null for any other type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("model", DialogModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("model") as? DialogModel
        }
    }

    // Closes the dialog on the first back press, then unregisters itself
    private fun initBackPressedDispatcher() {
        activity?.apply {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss(closedByUser = true, fromOverlay = false)
                    remove()
                }
            }.also {
                // Registered with the activity as lifecycle owner, so the dispatcher also drops it
                // when the activity is destroyed.
                onBackPressedDispatcher.addCallback(
                    this,
                    it,
                )
            }
        }
    }

    fun expandLoadingOrContentInDialog(dialogModel: DialogModel) {
        // Adds a new back callback on every call.
        initBackPressedDispatcher()
        // Setting autoExpand lets later height reports expand the sheet directly.
        autoExpand = true
        val url = dialogModel.url
        if (contentLoadedToWeView) {
            RingLogger.debug("Paywall dialog expand loaded content with height:$lastContentHeight")
            expandLoadedLayoutThenTrackDialogVisible(lastContentHeight, url)
        } else {
            RingLogger.debug("Paywall dialog expand loading progress with height:${dialogModel.minHeight}")
            animateLayout(fromHeight = 1, toHeight = dpToPx(dialogModel.minHeight))
        }
    }

    private fun expandLoadedLayoutThenTrackDialogVisible(contentHeight: Int, url: String) {
        RingLogger.debug("Paywall dialog expand layout then track dialog is visible: $contentHeight")

        // The expansion runs one frame later and then after a further 300 ms, while the callback
        // and tracking below run at once.
        view?.post {
            dialogModel?.let {
                view?.postDelayed({
                    expandWeViewToMatchParent()
                    /**
                     * Fallback in case web view reported contentHeight zero
                     * but it should be greater than loading progress bar height
                     */
                    val finalContentHeight = if (lastDialogHeight > it.minHeight) {
                        lastDialogHeight
                    } else {
                        it.minHeight
                    }

                    if (it.isDarkOverlayEnabled) {
                        enableCloseOnOverlayClick()
                    }

                    // Ends at the content height plus the shadow, in pixels, capped by maxHeight
                    // in animateLayout; 300 dp plus 12 at density 3 gives 936 px.
                    animateLayout(
                        fromHeight = finalContentHeight,
                        toHeight = dpToPx(contentHeight + SHADOW_SIZE_DP),
                    )
                }, 300)
            }
            // Runs after the delayed expansion is scheduled, not after it completes.
            PaywallDialogAccessibility.articleImportantForAccessibility(this, enable = false)
        }

        callback?.onDialogShown()
        if (callback != null) {
            // Sticky banners log a presentation event; other paywalls report visibility to the
            // host instead.
            if (dialogModel?.isStickyBanner == true) {
                trackStickyBannerPresenter()
            } else {
                paywallRouter?.onPaywallVisibleToUser(url, contentHeight)
            }
        }
        content.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself so focus is requested only on the first layout change after
                    // expansion.
                    v.removeOnLayoutChangeListener(this)
                    PaywallDialogAccessibility.requestAccessibilityFocus(paymentBlockView?.webView, 250)
                }
            },
        )
    }

    private fun trackStickyBannerPresenter() {
        Event.builder().also { eventBuilder ->
            eventBuilder.name("PIANO_STICKY_BANNER_PRESENTED")
            dialogModel?.campaignName?.let {
                eventBuilder.parameter("CAMPAIGN_NAME", it)
            }
            onetAnalytics?.trackEvent(eventBuilder.build())
        }
    }

    private fun trackBannerTapped(url: String? = null) {
        // Skips tracking when a loaded model is not a sticky banner.
        if (dialogModel != null && dialogModel?.isStickyBanner == false) return
        Event.builder().also { eventBuilder ->
            eventBuilder.name("PIANO_STICKY_BANNER_TAPPED")
            dialogModel?.campaignName?.let {
                eventBuilder.parameter("CAMPAIGN_NAME", it)
            }
            url?.let { eventBuilder.parameter("URL", it) }
            onetAnalytics?.trackEvent(eventBuilder.build())
        }
    }

    private fun trackBannerClosedByUser() {
        if (dialogModel != null && dialogModel?.isStickyBanner == false) return
        Event.builder().also { eventBuilder ->
            eventBuilder.name("PIANO_STICKY_BANNER_CLOSED_BY_USER")
            dialogModel?.campaignName?.let {
                eventBuilder.parameter("CAMPAIGN_NAME", it)
            }
            onetAnalytics?.trackEvent(eventBuilder.build())
        }
    }

    fun handleActions(actions: List<DeepLinkAction>) {
        // Any action list containing SHOULD_CLOSE closes the sheet as a user action.
        if (actions.contains(DeepLinkAction.SHOULD_CLOSE)) {
            dismiss(closedByUser = true, fromOverlay = false)
        }
    }

    private fun enableCloseOnOverlayClick() {
        container.setOnClickListener {
            dismiss(closedByUser = true, fromOverlay = true)
        }
    }

    private fun animateLayout(fromHeight: Int, toHeight: Int) {
        // A missing model caps the height at 0. Example: a toHeight of 936 with a maxHeight of 800
        // animates to 800.
        val endHeightLimited = minOf(dialogModel?.maxHeight ?: 0, toHeight)
        RingLogger.debug("Paywall dialog animate fromHeight:$fromHeight endHeightLimited: $endHeightLimited")
        // Equal heights skip the animation, so neither the fade nor the end-of-animation focus
        // happens.
        if (fromHeight == endHeightLimited) {
            RingLogger.debug("Paywall dialog animateLayout: no need to animate, heights are equal")
            return
        }

        // A running animation is cancelled so that two animations do not write the height at once.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }

        val heightAnimator = ValueAnimator.ofInt(fromHeight, endHeightLimited).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()

            // Frames that repeat the current height skip the layout request.
            addUpdateListener { animation ->
                (animation.animatedValue as Int).takeIf { newHeight -> newHeight != lastDialogHeight }?.let {
                    lastDialogHeight = it
                    content.layoutParams?.height = lastDialogHeight
                    content.requestLayout()
                }
            }

            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Focus moves to the sheet content once the height animation ends.
                        content.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
        }

        // Every height animation also fades the payment block view in from fully transparent.
        paymentBlockView?.alpha = 0f
        val alphaAnimator =
            ObjectAnimator.ofFloat(paymentBlockView, View.ALPHA, 0f, 1f).apply {
                duration = ANIMATION_DURATION
                interpolator = LinearInterpolator()
            }

        animatorSet.playTogether(heightAnimator, alphaAnimator)
        animatorSet.start()
    }

    private fun expandWeViewToMatchParent() {
        webViewContainer.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.also {
            webViewContainer.layoutParams = it
            webViewContainer.requestLayout()
            webViewContainer.translationY = 0f
        }
    }

    private fun dpToPx(dpValue: Int): Int {
        // Falls back to the unchanged dp value when not attached. Example: density 2.75 and 100 dp
        // give 275 px.
        return if (isAdded && activity != null) {
            (resources.displayMetrics.density * dpValue).toInt()
        } else {
            RingLogger.warning("dpToPx called when fragment is not added or activity is null")
            dpValue
        }
    }

    fun updateModel(dialogModel: DialogModel) {
        // Later animations and tracking use this model, and the payment block view is re-rendered
        // with its URL and headers.
        this.dialogModel = dialogModel
        paymentBlockView?.render(PaymentBlockModel(dialogModel.url, dialogModel.headers))
    }
}
