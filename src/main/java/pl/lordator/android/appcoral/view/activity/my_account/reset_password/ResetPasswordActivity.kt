/*
 * Collects an email address, checks its format locally and asks the injected view model to send a
 * password reset, covering the screen with a non-cancelable overlay while the request runs.
 * onCreate must inject dependencies first, then register the result launcher, build the views,
 * subscribe to the reset status and apply insets. A success status hides the overlay and opens the
 * confirmation screen through resultLauncher. When that screen returns RESULT_OK, this activity
 * finishes too. Error statuses hide the overlay and show the error view so the user can try again.
 */
package pl.lordator.android.appcoral.view.activity.my_account.reset_password

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import app.binding.ActivityResetPasswordBinding
import app.di.AppComponentImpl
import app.analytics.RegistrationEventTracker
import app.resources2.LayoutResources
import app.resources2.StringResources
import app.resources2.StyleResources
import account.ResetPasswordViewModel
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.utils.EventObserver
import pl.lordator.android.appcoral.utils.ValidationRule
import pl.lordator.android.appcoral.utils.hideKeyboard
import pl.lordator.android.appcoral.utils.regex
import pl.lordator.android.appcoral.utils.validateFields
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin

class ResetPasswordActivity : AppCompatActivity() {

    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModel: ResetPasswordViewModel

    @Inject
    lateinit var analytics: OnetAnalytics

    private lateinit var binding: ActivityResetPasswordBinding

    /**
     * Created once in setupViews and reused: it is shown for each request and hidden, not
     * dismissed, after each status, and dismissed only in onDestroy.
     */
    private lateinit var overlayDialog: Dialog

    /**
     * Receives the confirmation screen's result; its callback finishes this activity on RESULT_OK.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object Launcher {

        fun start(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity) {
            resultLauncher.launch(Intent(activity, ResetPasswordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Injector.obtain().component() as AppComponentImpl).inject(this)
        RingLogger.info("ResetPasswordActivity created")
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration happens in onCreate because activity result launchers must be registered
        // before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        setupViews()
        observeResetStatus()
        applyInsets()
    }

    override fun onResume() {
        super.onResume()
        RingLogger.info("ResetPasswordActivity resumed")
        with(RegistrationEventTracker) { analytics.registrationViewShowed("registration - reset password") }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        overlayDialog.dismiss()
        super.onDestroy()
    }

    private fun setupViews() {
        setupToolbar()
        setupEmailField()
        setupOverlayDialog()
        binding.continueButton.setOnClickListener(continueButtonAction())
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = ""
        }
        // Back finishes without setting a result, so the caller receives the default
        // RESULT_CANCELED.
        binding.backButton.setOnClickListener {
            RingLogger.info("Back button clicked")
            binding.root.hideKeyboard()
            finish()
        }
        binding.exitButton.setOnClickListener {
            RingLogger.info("Exit button clicked")
            binding.root.hideKeyboard()
            // Exit differs from back only by returning RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupEmailField() {
        binding.emailEditText.setupEditText(
            getString(StringResources.account_email_label),
            getString(StringResources.account_email_error_message)
        )
    }

    private fun setupOverlayDialog() {
        overlayDialog = Dialog(this, StyleResources.TransparentDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(LayoutResources.view_layout_overlay)
            // Non-cancelable so a back press cannot remove the overlay mid-request; only the
            // status observer hides it.
            setCancelable(false)
        }
    }

    // Validates the email format before the reset request is sent
    private fun continueButtonAction(): View.OnClickListener = View.OnClickListener {
        val inputRules = buildList<ValidationRule> {
            regex(
                binding.emailEditText.getValue(),
                "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$",
                binding.emailEditText::toggleError
            )
        }
        // startResetPasswordProcess is handed to validateFields as the action tied to the
        // collected rules.
        inputRules.validateFields(::startResetPasswordProcess)
    }

    private fun observeResetStatus() {
        viewModel.resetPasswordStatus.observe(this, EventObserver { status ->
            RingLogger.info("Observe reset password status: $status")
            when (status) {
                is AccountResponseStatus.Success<*> -> navigateToDone()
                is AccountResponseStatus.ServerError,
                is AccountResponseStatus.InternalError -> {
                    // hide rather than dismiss keeps the dialog reusable for the next attempt.
                    overlayDialog.hide()
                    binding.loginErrorView.isVisible = true
                }
                AccountResponseStatus.Logout -> {
                    RingLogger.info("User logged out")
                }
            }
        })
    }

    private fun applyInsets() {
        // The cast requires the toolbar's parent to be an AppBarLayout; any other parent throws
        // ClassCastException here.
        binding.toolbar.applyTopInsetMargin(binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        binding.rootLayout.applyBottomInsetPadding(false)
    }

    private fun startResetPasswordProcess() {
        RingLogger.info("Starting reset password process")
        overlayDialog.show()
        // Clears an error from a previous attempt before the new request starts.
        binding.loginErrorView.isVisible = false
        viewModel.resetPassword(binding.emailEditText.getValue())
    }

    private fun navigateToDone() {
        RingLogger.info("Showing ResetPasswordActivityDone")
        overlayDialog.hide()
        // The email is read again from the field and forwarded so the confirmation text can
        // display it.
        ResetPasswordActivityDone.start(resultLauncher, this, binding.emailEditText.getValue())
    }
}
