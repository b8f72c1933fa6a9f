/*
 * A cancellable, title-less dialog with three buttons: close, create account and login. Each
 * button's listener comes from createClickListener, which routes the click through hideWithAction.
 * That method hides and dismisses the dialog first, then runs the matching handler. The handler
 * logs the click, records an analytics event for login or register, and calls the matching
 * LoginDialogListener method. The description text can be replaced later through
 * updateDescription, but only once onCreate has created the binding.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.Window
import app.analytics.OnetEventTracker
import app.binding.LoginRegisterDialogBinding
import app.resources2.DrawableResources
import app.resources2.StyleResources
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.OnetAnalytics

class LoginRegisterDialog(
    context: Context,
    private val analytics: OnetAnalytics,
    private val listener: LoginDialogListener
) : Dialog(context, StyleResources.TransparentDialog) {

    /**
     * This stays null until onCreate inflates the layout, so an updateDescription call made
     * earlier does nothing.
     */
    private var binding: LoginRegisterDialogBinding? = null

    interface LoginDialogListener {

        fun onLoginDialogLoginClick()
        fun onLoginDialogRegisterClick()

        /**
         * The default body does nothing, so implementers only have to handle the login and
         * register clicks.
         */
        fun onLoginDialogCloseClick() {}
    }

    init {
        // Back press and outside touches close the dialog without passing through the button
        // handlers, so the listener gets no callback in those cases.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(DrawableResources.login_register_background)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginRegisterDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        RingLogger.info("LoginRegisterDialog created")
        binding?.apply {
            bindClickListeners(this)
        }
    }

    private fun bindClickListeners(binding: LoginRegisterDialogBinding) {
        binding.closeButton.setOnClickListener(createClickListener(::handleCloseClick))
        binding.createAccountButton.setOnClickListener(createClickListener(::handleRegisterClick))
        binding.loginButton.setOnClickListener(createClickListener(::handleLoginClick))
    }


    fun updateDescription(spannable: Spannable) {
        binding?.description?.text = spannable
    }

    /**
     * The dialog is hidden and dismissed before the action runs, so the listener's callback sees a
     * dialog that is already closed.
     */
    private fun hideWithAction(action: () -> Unit, view: View) {
        RingLogger.info("LoginRegisterDialog hideWithAction")
        hide()
        dismiss()
        action.invoke()
    }

    private fun handleLoginClick() {
        RingLogger.info("LoginRegisterDialog login button clicked")
        // The analytics event is recorded before the listener is told, so it is logged even if the
        // listener opens another screen.
        with(OnetEventTracker) { analytics.alreadyHaveAccountModalLink() }
        listener.onLoginDialogLoginClick()
    }

    private fun handleRegisterClick() {
        RingLogger.info("LoginRegisterDialog create account button clicked")
        with(OnetEventTracker) { analytics.createAccountModalButton() }
        listener.onLoginDialogRegisterClick()
    }

    private fun handleCloseClick() {
        RingLogger.info("LoginRegisterDialog close button clicked")
        listener.onLoginDialogCloseClick()
    }

    // Closes the dialog before running the given action
    private fun createClickListener(onClick: () -> Unit) = View.OnClickListener { view ->
        hideWithAction(onClick, view)
    }
}
