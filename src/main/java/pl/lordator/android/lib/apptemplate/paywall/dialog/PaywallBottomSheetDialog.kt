/*
 * Shows a paywall web page in a Material bottom sheet that opens collapsed at a minimum height and
 * then grows, animated, toward the content height the page reports, capped at maxHeight. onCreate
 * stores the constructor's DialogModel in the arguments bundle, and the sheet later reads it back
 * lazily to get the URL and headers. When the dialog is shown, onDialogShow finds the views, hands
 * the inner router to the payment block, renders it and configures the behavior. Each new height
 * report calls setMaxHeight and registers a global layout listener that shortens the sheet while
 * the soft keyboard is open. Page events are forwarded to the host context when it implements
 * PaywallWebViewRouter, and some of them dismiss the sheet first.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView
import pl.lordator.android.lib.data.onet.common.router.PaywallWebViewRouter

internal class PaywallBottomSheetDialog(
    val data: DialogModel,
    private val minHeight: Int,
    private val maxHeight: Int
) :
    BottomSheetDialogFragment() {

    /**
     * The same key is used to write the model in putDataToBundle and to read it in dialogModel.
     */
    private val bundleModelKey = "model"
    /**
     * This is computed once, on first access. It is null if there are no arguments or the stored
     * value is not a DialogModel. API 33 and later use the typed getter; older versions use a safe
     * cast.
     */
    private val dialogModel: DialogModel? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(bundleModelKey, DialogModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(bundleModelKey) as? DialogModel
            }
        }
    }

    /**
     * This is assigned in onCreateView. globalLayoutListener, setMaxHeight and onDestroyView throw
     * if they run before that.
     */
    internal lateinit var dialogView: View
    /**
     * This is the Material sheet container found in onDialogShow and stays null until then. The
     * keyboard listener writes its layout height.
     */
    internal var bottomSheet: View? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * This is assigned only in onDialogShow, and only when the sheet view is found. setMaxHeight
     * and onHeightAnimated read it.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private var containerView: LinearLayout? = null
    private var paymentBlockView: PaymentBlockView? = null
    /**
     * Each callback forwards to paywallRouter when a host is attached. A load error, login, page
     * close or web link click dismisses the sheet before forwarding.
     */
    private val paywallWebViewRouter: PaywallWebViewRouter = object : PaywallWebViewRouter {

        override fun getPaywallViewData() = Unit

        override fun onCustomWebViewEvent(data: Map<String, Any?>) {
            paywallRouter?.onCustomWebViewEvent(data)
        }

        override fun onDeviceManagementCloseButtonClicked() {
            paywallRouter?.onDeviceManagementCloseButtonClicked()
        }

        override fun onLoadContentError() {
            dismiss()
            paywallRouter?.onLoadContentError()
        }

        override fun onLoginButtonClicked(fromRegister: Boolean) {
            dismiss()
            paywallRouter?.onLoginButtonClicked(fromRegister)
        }

        override fun onPageCloseButtonClicked() {
            dismiss()
            paywallRouter?.onPageCloseButtonClicked()
        }

        override fun onPaywallVisibleToUser(url: String, contentHeight: Int) {
            // Only a positive height that differs from the last one triggers a resize, so repeated
            // reports of the same height do not restart the animation. Without bottomSheet no
            // resize happens, but the host is still notified.
            if (contentHeight > 0 && lastContentHeight != contentHeight) {
                lastContentHeight = contentHeight
                bottomSheet?.post {
                    updateMaxHeight(this@PaywallBottomSheetDialog, contentHeight)
                }
            }
            paywallRouter?.onPaywallVisibleToUser(url, contentHeight)
        }

        private fun updateMaxHeight(dialog: PaywallBottomSheetDialog, contentHeight: Int) {
            dialog.apply {
                // Removing before adding keeps a single registration even when several height
                // changes arrive.
                dialogView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                dialogView.rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                // The reported height is in dp and is converted to px here. For example, 300 dp at
                // density 2.0 becomes 600 px.
                setMaxHeight(dpToPx(contentHeight))
            }
        }

        override fun onRegisterButtonClicked() {
            paywallRouter?.onRegisterButtonClicked()
        }

        override fun onPurchaseButtonClicked(url: String) {
            paywallRouter?.onPurchaseButtonClicked(url)
        }

        override fun onRefreshPaidContent() {
            paywallRouter?.onRefreshPaidContent()
        }

        override fun onWebLinkClicked(url: String) {
            dismiss()
            paywallRouter?.onWebLinkClicked(url)
        }
    }
    /**
     * This is set only if the attached context implements the interface and cleared on detach, so
     * later events are dropped.
     */
    internal var paywallRouter: PaywallWebViewRouter? = null
    /**
     * Zero means no height has been reported yet.
     */
    internal var lastContentHeight: Int = 0
    /**
     * This holds the height the keyboard listener last compared against, and is -1 once the
     * keyboard is hidden.
     */
    private var lastDialogWithoutKeyboardHeight: Int = 0

    /**
     * The keypad height is the root height minus the status bar, minus the bottom of the visible
     * frame. For example, with a 2000 px root, an 80 px status bar and a visible bottom of 1200,
     * screenHeight is 1920, keypadHeight is 720 and the sheet gets 1200. With no keyboard the
     * height is -1, which equals MATCH_PARENT.
     */
    internal val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val layoutParams = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams?
        dialogView.rootView?.let { rootView ->
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height - getStatusBarHeight()
            val keypadHeight = screenHeight - rect.bottom

            val dialogWithoutKeyboardHeight = if (keypadHeight > 0) {
                screenHeight - keypadHeight // softKeyboard is visible
            } else {
                -1
            }
            if (keypadHeight > 0) {
                // Setting layoutParams triggers another layout pass, so only reassign when the
                // height actually changed.
                if (lastDialogWithoutKeyboardHeight != dialogWithoutKeyboardHeight) {
                    layoutParams?.height = dialogWithoutKeyboardHeight
                    layoutParams?.let { bottomSheet?.layoutParams = it }
                }
            } else if (lastDialogWithoutKeyboardHeight != dialogWithoutKeyboardHeight) {
                layoutParams?.height = dialogWithoutKeyboardHeight
                layoutParams?.let { bottomSheet?.layoutParams = it }
            }
            // This is recorded on every pass, so the next comparison uses the current state.
            lastDialogWithoutKeyboardHeight = dialogWithoutKeyboardHeight
        }
    }

    @Suppress("MagicNumber")
    private fun getStatusBarHeight(): Int {
        // On API 30 and later, the status bar's top inset comes from the current window metrics,
        // or 0 without an activity. On older versions it is the top of the decor view's visible
        // frame, which stays 0 if there is no window.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            wm?.currentWindowMetrics?.run {
                windowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())?.top
            } ?: 0
        } else {
            val rectangle = Rect()
            val window = activity?.window
            @Suppress("DEPRECATION")
            window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
            rectangle.top
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        paywallRouter = context as? PaywallWebViewRouter
    }

    override fun onDetach() {
        super.onDetach()
        paywallRouter = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, whatever its cause, asks the host to refresh paid content.
        paywallRouter?.onRefreshPaidContent()
        // Resetting this lets the same content height trigger a resize again the next time the
        // sheet opens.
        lastContentHeight = 0 // now we can open another paywall with the same content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before dialogModel is first read in onDialogShow, because the lazy value
        // keeps its first result.
        putDataToBundle(data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The sheet's views exist only once the dialog is shown, so all setup waits for the show
        // listener.
        dialog.setOnShowListener { di -> onDialogShow(di) }
        return dialog
    }

    private fun onDialogShow(di: DialogInterface) {
        bottomSheetDialog = di as BottomSheetDialog
        containerView =
            bottomSheetDialog.findViewById(R.id.payment_modal_dialog_container)
        paymentBlockView =
            bottomSheetDialog.findViewById(R.id.payment_modal_dialog_web_view)
        // minHeight is given in dp and is converted for both this and the peek height.
        paymentBlockView?.minimumHeight = dpToPx(minHeight)
        bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        paymentBlockView?.setPaywallWebViewRouter(paywallWebViewRouter)
        paymentBlockView?.matchWebViewWithParent()
        // A missing model renders the block with a null URL and null headers.
        paymentBlockView?.render(PaymentBlockModel(dialogModel?.url, dialogModel?.headers))
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Dragging is off, so the sheet changes height only through peekHeight, maxHeight and
            // state. It starts collapsed at the minimum height.
            behavior.isDraggable = false
            behavior.isHideable = true
            behavior.skipCollapsed = false
            behavior.peekHeight = dpToPx(minHeight)
            // maxHeight is applied as pixels without conversion.
            behavior.maxHeight = maxHeight
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            this@PaywallBottomSheetDialog.behavior = behavior
        }
    }

    private fun putDataToBundle(data: DialogModel) {
        val arguments = Bundle().apply {
            // Writing fresh arguments replaces any earlier ones.
            putSerializable(bundleModelKey, data)
        }
        this.arguments = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = inflater.inflate(
            R.layout.paywall_modal_dialog, container, false
        )

        // With attachToRoot false, the inflated view has no parent, so rootView returns the view
        // itself.
        return dialogView.rootView
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun setMaxHeight(contentHeight: Int) {
        dialogView.rootView?.apply {
            requestLayout()
        }
        val maxContentHeight = minOf(maxHeight, contentHeight)

        val changeHeightAnimation = ValueAnimator.ofInt(behavior.peekHeight, maxContentHeight)
            .apply {
                duration = HEIGHT_ANIMATION_TIME
                addUpdateListener { onHeightAnimated(it) }
                interpolator = DecelerateInterpolator()
            }
        // The block is hidden before the fade starts, so it does not flash at full opacity.
        paymentBlockView?.alpha = 0F
        val fadeAnimation =
            ObjectAnimator.ofFloat(
                paymentBlockView,
                View.ALPHA,
                0F,
                1F
            ).apply {
                duration = HEIGHT_ANIMATION_TIME
                interpolator = LinearInterpolator()
            }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(changeHeightAnimation, fadeAnimation)
        animatorSet.start()

        // The sheet expands at once, and its visible height then follows the animated maxHeight.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onHeightAnimated(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        // Each animation frame writes the current value into the behavior's maxHeight.
        behavior.maxHeight = value
    }

    internal fun dpToPx(dpValue: Int): Int =
        (dpValue * resources.displayMetrics.density).toInt()

    override fun onDestroyView() {
        // The listener is removed so that it cannot run against a destroyed view.
        dialogView.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    private companion object {
        /**
         * This is in milliseconds and is shared by the height and fade animations.
         */
        private const val HEIGHT_ANIMATION_TIME = 400L
    }
}
