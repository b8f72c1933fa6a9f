/*
 * Shows the confirmation after a reset request by filling a string resource's two placeholder
 * tokens with the email from the EMAIL extra and a "reset again" phrase. The email is then
 * coloured, and the phrase becomes an underlined, clickable link. Tapping the link finishes with
 * no result set, which returns the user to the entry screen. The back-to-login button instead sets
 * RESULT_OK, which makes the launching reset screen finish as well.
 */
package pl.lordator.android.appcoral.view.activity.my_account.reset_password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import app.binding.ResetPasswordDoneBinding
import app.di.AppComponentImpl
import app.analytics.RegistrationEventTracker
import app.resources2.ColorResources
import app.resources2.StringResources
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.ioc.Injector

class ResetPasswordActivityDone : AppCompatActivity() {

    private lateinit var binding: ResetPasswordDoneBinding

    @Inject
    lateinit var analytics: OnetAnalytics

    companion object Launcher {

        fun start(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, email: String) {
            val intent = Intent(activity, ResetPasswordActivityDone::class.java)
            // EMAIL_KEY is the file-level constant that bindDescription also reads, so writer and
            // reader stay in step.
            intent.putExtra(EMAIL_KEY, email)
            resultLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Injector.obtain().component() as AppComponentImpl).inject(this)
        binding = ResetPasswordDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        with(RegistrationEventTracker) { analytics.registrationViewShowed("registration - check email to reset password") }
    }

    private fun setupViews() {
        setupToolbar()
        binding.goBackToLoginButton.setOnClickListener {
            // RESULT_OK is what makes ResetPasswordActivity's launcher callback finish that screen
            // too.
            setResult(RESULT_OK)
            finish()
        }
        bindDescription()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = ""
        }
    }

    private fun bindDescription() {
        // Without the extra, the description keeps whatever text the layout defines.
        val email = intent.getStringExtra(EMAIL_KEY) ?: return
        val backToPasswordReset = getString(StringResources.reset_password_done_reset_again)
        val desc = getString(StringResources.reset_password_done_desc)
            .replace(EMAIL_TOKEN, email)
            .replace(BACK_TO_PASSWORD_RESET_TOKEN, backToPasswordReset)
        // Spans are added after substitution because their positions are found with indexOf in the
        // final text.
        val spannable = desc.applyEmailColor(email).applyResetAgainLink(desc, backToPasswordReset)
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link only
        // looks clickable.
        binding.resetPasswordDoneDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.resetPasswordDoneDesc.text = spannable
    }

    private fun String.applyEmailColor(email: String): SpannableStringBuilder = SpannableStringBuilder(this).apply {
        // indexOf returns the first match, so the colour goes to the earliest occurrence of the
        // email text.
        val startIndex = indexOf(email)
        val endIndex = startIndex + email.length
        val colorSpan = ForegroundColorSpan(getColor(ColorResources.apptemplate_primary_color))
        setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableStringBuilder.applyResetAgainLink(
        desc: String,
        backToPasswordReset: String
    ): SpannableStringBuilder = apply {
        // Indexing into desc is valid because this builder was created from desc and still holds
        // the same characters.
        val startIndex = desc.indexOf(backToPasswordReset)
        val endIndex = startIndex + backToPasswordReset.length
        val underlineSpan = UnderlineSpan()
        val colorSpan = ForegroundColorSpan(getColor(ColorResources.colorAccent))
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // finish is called without setResult, so the reset screen stays open for
                    // another attempt.
                    finish()
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private const val EMAIL_KEY = "EMAIL"
/**
 * These tokens must appear verbatim in the reset_password_done_desc resource for replace to
 * substitute anything.
 */
private const val EMAIL_TOKEN = "|EMAIL|"
private const val BACK_TO_PASSWORD_RESET_TOKEN = "|BACK_TO_PASSWORD_RESET|"
