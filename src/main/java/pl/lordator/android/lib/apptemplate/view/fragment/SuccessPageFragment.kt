/*
 * Shows a success page as a web view inside a PaymentBlockView and routes some of its web events
 * to a SuccessPageListener. create stores the page URL in the arguments and sets the listener
 * directly on the instance. When no listener was set, for example after the system recreates the
 * fragment, onAttach uses the host screen instead. onCreateView builds a new block view and adds
 * its web view to the layout container, and onActivityCreated hides the block's progress bar and
 * renders the stored URL. Login, register, web link and page close events go to the listener, the
 * other router callbacks are ignored, and onDestroy releases the block view.
 */
package pl.lordator.android.lib.apptemplate.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.databinding.FragmentSuccessPageBinding
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.article.internal.DeepLinkAction
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView

class SuccessPageFragment : Fragment(), PaywallWebViewRouter {

    private lateinit var layoutContainer: LinearLayoutCompat
    private lateinit var paymentBlockView: PaymentBlockView
    /**
     * Assigned in create; a fragment that the system recreates takes its host screen instead, when
     * that screen is a SuccessPageListener.
     */
    private lateinit var listener: SuccessPageListener
    private var templateUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isInitialized check keeps a listener set by create from being replaced by the host.
        // If neither path assigns a listener, the listener callbacks throw
        // UninitializedPropertyAccessException.
        if (!::listener.isInitialized && context is SuccessPageListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.obtain().component().inject(this)
        // Stays null when the arguments or the key are absent, and that null is passed on to the
        // payment block model.
        templateUrl = arguments?.getString(SUCCESS_PAGE_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding =
            DataBindingUtil.inflate<FragmentSuccessPageBinding>(
                inflater,
                R.layout.fragment_success_page,
                container,
                false
            )
        fragmentBinding.apply {
            layoutContainer = successPageFragmentContainer
            addSuccessPageBlock(layoutContainer)
        }

        return fragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe call skips the hiding step when the block view has no progress bar.
        paymentBlockView.findViewById<View>(R.Ids.progress_bar)?.visibility = View.INVISIBLE
        paymentBlockView.render(
            PaymentBlockModel(templateUrl)
        )
    }

    private fun addSuccessPageBlock(container: LinearLayoutCompat) {
        // onCreateView may run more than once for the same fragment, so any earlier block view is
        // destroyed before it is replaced.
        if (::paymentBlockView.isInitialized) paymentBlockView.destroy()
        paymentBlockView = PaymentBlockView(container.context)
        with(paymentBlockView) {
            // The web view may still be attached to a previous parent
            webView.parent.let {
                if (it is ViewGroup) {
                    // addView throws IllegalStateException for a child that still has a parent, so
                    // the web view must be detached first.
                    it.removeView(webView)
                }
            }
            setDarkThemeEnabled(true)
            setPaywallWebViewRouter(this@SuccessPageFragment)
            matchWebViewWithParent()
            // The web view fills the container in both width and height.
            container.addView(
                webView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onLoadContentError() {
        // do nothing
    }

    override fun onCustomWebViewEvent(data: Map<String, Any?>) {
        // do nothing
    }

    override fun onLoginButtonClicked(
        fromRegister: Boolean,
        url: String,
        actions: List<DeepLinkAction>
    ) {
        listener.onSuccessPageLoginButtonClicked()
    }

    override fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>) {
        listener.onSuccessPageRegisterButtonClicked()
    }

    override fun onWebLinkClicked(url: String) {
        listener.onWebLinkClicked(url)
    }

    /**
     * Fixed at null for every instance.
     */
    override val paywallViewData: Any? = null

    override fun onRefreshPaidContent(scrollToTop: Boolean) {
        // do nothing
    }

    override fun onPaywallVisibleToUser(url: String, contentHeight: Int) {
        // do nothing
    }

    override fun onPurchaseButtonClicked(url: String) {
        // do nothing
    }

    override fun onDeviceManagementCloseButtonClicked() {
        // do nothing
    }

    override fun onPageCloseButtonClicked() {
        listener.onPageCloseButtonClicked()
    }

    override fun onDestroy() {
        // Released here rather than when the view is destroyed, so the last block view lives as
        // long as the fragment.
        paymentBlockView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val SUCCESS_PAGE_URL = "SUCCESS_PAGE_URL"

        fun create(url: String, listener: SuccessPageListener): SuccessPageFragment {
            val fragment = SuccessPageFragment()
            val bundle = Bundle()
            bundle.putString(SUCCESS_PAGE_URL, url)
            fragment.arguments = bundle
            // The listener is kept only on this instance and not in the bundle, so a fragment
            // rebuilt by the system relies on onAttach instead.
            fragment.listener = listener
            return fragment
        }
    }
}
