/*
 * Runs a two-step sign-in screen: the user first enters an email, which must match a pattern
 * before the password field appears, then submits a password or asks for a magic link instead.
 * Button clicks validate fields and call the injected LoginViewModel, whose loginStatus events
 * come back through handleLoginStatus. That handler finishes with RESULT_OK, opens the magic-link
 * confirmation screen, or shows an error text. A non-cancelable overlay dialog covers the screen
 * from the moment a request is sent. onCreate must inject, inflate the binding and register the
 * result launcher before setupViews and the observer run, because those steps use all three.
 */
package pl.lordator.android.appcoral.view.activity.my_account.login

import app.analytics.OnetEventTracker
import app.analytics.RegistrationEventTracker
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.binding.ActivityLoginBinding
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.logger.RingLogger
import app.di.AppComponentImpl
import javax.inject.Inject
import app.login.LoginViewModel
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountResponseSource
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.EventObserver
import pl.lordator.android.appcoral.utils.PasswordRegex
import pl.lordator.android.appcoral.utils.ValidationRule
import pl.lordator.android.appcoral.utils.regex
import pl.lordator.android.appcoral.utils.validateFields
import pl.lordator.android.appcoral.view.activity.my_account.cancelAccountAction
import pl.lordator.android.appcoral.view.activity.my_account.getToAccountAction
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkSentActivity
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivity
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin
import app.resources2.LayoutResources
import app.resources2.StringResources
import app.resources2.StyleResources

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    /**
     * Assigned in createOverlayDialog during setupViews. Shown by startLoginProcess and
     * startMagicLoginProcess, and hidden by showError and by the magic-link success branch.
     */
    private lateinit var overlayDialog: Dialog

    /**
     * Registered in onCreate and handed to ResetPasswordActivity and MagicLinkSentActivity, so
     * their results arrive in the callback defined there.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled by the inject call in onCreate; reading it before that call throws, so no handler may
     * run earlier.
     */
    @Inject
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var analytics: OnetAnalytics

    /**
     * Read once, when the activity is constructed, and used both for the password pattern and for
     * the password error text, so the two always name the same count.
     */
    private val passwordMinLength: Int =
        AppConfig.read(BuildConfigInterface.ACCOUNT_PASSWORD_MIN_CHARACTERS_COUNT)

    /**
     * Reads the flag written by Launcher.start; an Intent built without that extra yields false.
     */
    private fun isFromRegister(): Boolean = intent.getBooleanExtra("fromRegister", false)

    /**
     * errorMessage is a string resource id. Hiding the overlay first gives control back to the
     * user so they can retry.
     */
    private fun showError(errorMessage: Int) {
        RingLogger.info("Login status error")
        overlayDialog.hide()
        binding.loginErrorView.isVisible = true
        binding.loginErrorView.setText(errorMessage)
    }


    companion object Launcher {
        /**
         * When resultLauncher is given, this screen's result (RESULT_OK on success) reaches the
         * caller's callback. Otherwise the activity is started plainly and no result is delivered.
         */
        fun start(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>?,
            applicationRoute: String,
            fromRegister: Boolean
        ) {
            RingLogger.info("Starting LoginActivity")
            val intent = Intent(activity, LoginActivity::class.java).apply {
                putExtra("applicationRoute", applicationRoute)
                putExtra("fromRegister", fromRegister)
            }
            RingLogger.info("Starting LoginActivity with result launcher")
            if (resultLauncher != null) {
                RingLogger.info("Starting LoginActivity with result launcher")
                resultLauncher.launch(intent)
            } else {
                RingLogger.info("Starting LoginActivity without result launcher")
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Returns to step one: clearing isEmailSet makes the continue button validate the email again
     * instead of the password, and the password field is hidden.
     */
    private fun showEmailInput() {
        with(binding) {
            viewModel.isEmailSet = false
            emailEditText.toggleInput(true)
            emailReadyContainer.isVisible = false
            passwordEditText.isVisible = false
        }
    }

    /**
     * Copies the typed email into the read-only text view and sets isEmailSet, so the next
     * continue click takes the password branch.
     */
    private fun showEmailReady() {
        viewModel.isEmailSet = true
        with(binding) {
            emailTextView.text = emailEditText.getValue()
        }
    }

    private fun setupNavigationClicks() {
        binding.registerAccountButton.setOnClickListener {
            RingLogger.info("Register account button clicked")
            // Returns RESULT_OK together with what getToAccountAction builds from that string,
            // then closes, leaving the caller to open registration.
            setResult(RESULT_OK, "PRESENT_REGISTER".getToAccountAction())
            finish()
        }
        binding.forgotPasswordButton.setOnClickListener {
            RingLogger.info("Forgot password button clicked")
            with(OnetEventTracker) { analytics.resetPasswordButton() }
            // The reset screen is started through resultLauncher, so if it returns RESULT_OK this
            // screen also finishes with success.
            ResetPasswordActivity.start(resultLauncher, this)
        }
    }

    private fun setupViews() {
        RingLogger.info("Setting up views")
        setupActionButtons()
        setupEditTexts()
        setupNavigationClicks()
        createOverlayDialog()
    }

    private fun setupEditTexts() {
        RingLogger.info("Setting up edit texts")
        binding.run {
            emailEditText.setupEditText(
                title = getString(StringResources.account_email_label),
                errorMessage = getString(StringResources.account_email_error_message),
                isImportantForAutofill = true
            )

            // The error text is formatted with passwordMinLength; with a value of 8, the message
            // names 8, the same minimum the password pattern enforces.
            passwordEditText.setupEditText(
                title = getString(StringResources.password_label),
                errorMessage = getString(
                    StringResources.account_password_error_message,
                    passwordMinLength
                ),
                inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
                isImportantForAutofill = true
            )
        }
    }

    private fun setupActionButtons() {
        binding.exitButton.setOnClickListener {
            cancelAccountAction()
        }

        // One button serves both steps, and isEmailSet picks the branch.
        binding.continueButton.setOnClickListener {
            RingLogger.info("Login button clicked")
            if (!viewModel.isEmailSet) {
                binding.run {
                    buildList<ValidationRule> {
                        regex(
                            emailEditText.getValue(),
                            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$",
                            emailEditText::toggleError
                        )
                    }.validateFields(::handleEmailConfirmation)
                }
            } else {
                RingLogger.info("Login button clicked with email set")
                // The analytics event is sent before the password is checked, so it fires even
                // when the password fails the pattern.
                with(OnetEventTracker) { analytics.loginButton(binding.emailEditText.getValue()) }
                // The field's toggleError is handed to the rule, and startLoginProcess is passed
                // to validateFields as the handler for the passing case.
                buildList<ValidationRule> {
                    regex(
                        binding.passwordEditText.getValue(),
                        PasswordRegex.password(passwordMinLength),
                        binding.passwordEditText::toggleError
                    )
                }.validateFields(::startLoginProcess)
            }
        }

        // Validates the current email text whatever isEmailSet is, so the magic link can be
        // requested from either step.
        binding.loginWithMagicLink.setOnClickListener {
            RingLogger.info("Login with magic link clicked")
            buildList<ValidationRule> {
                regex(
                    binding.emailEditText.getValue(),
                    "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$",
                    binding.emailEditText::toggleError
                )
            }.validateFields(::startMagicLoginProcess)
        }
        binding.changeEmailButton.setOnClickListener {
            showEmailInput()
        }
    }

    private fun handleEmailConfirmation() {
        RingLogger.info("Handling email confirmation")
        showEmailReady()
        showPasswordEntry()
    }

    private fun showPasswordEntry() {
        RingLogger.info("Showing password entry")
        binding.apply {
            loginErrorView.isVisible = false
            emailEditText.toggleInput(false)
            emailReadyContainer.isVisible = true
            passwordEditText.isVisible = true
        }
    }

    /**
     * The request is sent before the overlay is shown, and any earlier error text is cleared so a
     * stale message does not stay under the overlay.
     */
    private fun startLoginProcess() {
        RingLogger.info("Starting login process")
        val email = binding.emailEditText.getValue()
        val password = binding.passwordEditText.getValue()
        viewModel.login(email, password, this)
        overlayDialog.show()
        binding.loginErrorView.isVisible = false
    }

    private fun startMagicLoginProcess() {
        RingLogger.info("Starting login process with magic link")
        val email = binding.emailEditText.getValue()
        // The route comes from Launcher.start; when the extra is missing, "" is sent instead.
        viewModel.sendMagicLink(email, intent.getStringExtra("applicationRoute") ?: "")
        overlayDialog.show()
        binding.loginErrorView.isVisible = false
    }

    private fun observeLoginStatus() =
        viewModel.loginStatus.observe(this, EventObserver(::handleLoginStatus))

    private fun handleLoginStatus(status: AccountResponseStatus) {
        RingLogger.info("Login status received: $status")
        when (status) {
            AccountResponseStatus.Logout -> {
                RingLogger.info("User logged out")
            }

            is AccountResponseStatus.Success<*> -> {
                // Only LOGIN and SEND_MAGIC_LINK act here; any other source is only logged.
                when (status.source) {
                    AccountResponseSource.LOGIN -> {
                        RingLogger.info("Login status LOGIN User logged in")
                        finishWithSuccess()
                    }

                    AccountResponseSource.SEND_MAGIC_LINK -> {
                        RingLogger.info("Login status SEND_MAGIC_LINK Magic link sent")
                        overlayDialog.hide()
                        // Results from the confirmation screen come back through resultLauncher,
                        // including code 1001, which re-sends the link.
                        MagicLinkSentActivity.start(
                            resultLauncher,
                            this,
                            binding.emailEditText.getValue()
                        )
                    }

                    else -> {
                        RingLogger.info("Other login status not handled")
                    }
                }
            }

            is AccountResponseStatus.ServerError -> {
                RingLogger.info("Login status SERVER_ERROR")
                when (status.source) {
                    AccountResponseSource.LOGIN -> {
                        RingLogger.info("Login status LOGIN")
                        // An error is shown only when extraData holds isMagicLink set to false. If
                        // the key is absent or not a Boolean, the cast yields null and no message
                        // is shown.
                        val isMagicLink = status.extraData["isMagicLink"] as? Boolean
                        if (isMagicLink == false) {
                            showError(StringResources.account_password_email_error)
                        }
                    }

                    AccountResponseSource.SEND_MAGIC_LINK -> {
                        RingLogger.info("Login status SEND_MAGIC_LINK")
                        showError(StringResources.account_magic_link_error)
                    }

                    else -> {
                        RingLogger.info("Other login status not handled")
                    }
                }
            }

            is AccountResponseStatus.InternalError -> {
                RingLogger.info("Login status INTERNAL_ERROR")
                // The same generic message is shown whatever the source of the failure.
                showError(StringResources.account_generic_error)
            }
        }
    }

    private fun createOverlayDialog() {
        overlayDialog = Dialog(this, StyleResources.TransparentDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Being non-cancelable, the dialog cannot be dismissed by back or outside taps; only
            // hide, dismiss or finishing the activity removes it.
            setCancelable(false)
            setContentView(LayoutResources.view_layout_overlay)
        }
    }

    private fun registerBackCallback() {
        // Back presses go to cancelAccountAction instead of the default finish.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@LoginActivity.cancelAccountAction()
                }
            })
    }

    /**
     * Reached both from a LOGIN success and from a child screen returning RESULT_OK. The extra
     * analytics event is sent only when this screen was opened from registration.
     */
    private fun finishWithSuccess() {
        RingLogger.info("Finishing with success")
        if (isFromRegister()) {
            with(OnetEventTracker) { analytics.registrationWallLoginActionConfirmed() }
        }
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Injector.obtain().component() as AppComponentImpl).inject(this)
        RingLogger.info("LoginActivity created")
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here in onCreate.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                RingLogger.info("LoginActivity result received ${result.resultCode}")
                // Any other code, such as RESULT_CANCELED, is ignored and the screen stays as it
                // is.
                when (result.resultCode) {
                    RESULT_OK -> {
                        finishWithSuccess()
                    }

                    // Result code asking to log in with a magic link instead
                    1001 -> {
                        // Re-sends using whatever the email field currently holds, without
                        // validating it again.
                        startMagicLoginProcess()
                    }
                }
            }

        setupViews()
        observeLoginStatus()
        registerBackCallback()
        applyInsets()
    }

    private fun applyInsets() {
        // The cast requires the toolbar's parent to be an AppBarLayout; any other parent makes it
        // throw ClassCastException.
        binding.toolbar.applyTopInsetMargin(binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        binding.loginContainer.applyBottomInsetPadding(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check keeps dismiss from running on a dialog that was never assigned.
        if (::overlayDialog.isInitialized && overlayDialog.isShowing) {
            overlayDialog.dismiss()
        }
        RingLogger.info("LoginActivity destroyed")
    }

    override fun onResume() {
        super.onResume()
        RingLogger.info("LoginActivity resumed")
        // Sent on every resume, including each return from a child screen, so one visit can report
        // several showings.
        with(RegistrationEventTracker) { analytics.registrationViewShowed("registration - login") }
    }
}
