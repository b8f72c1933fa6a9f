/*
 * Shows a screen, opened after a magic link has been sent, that tells the user where the link
 * went. start puts the email into the launching intent. onCreate reads it back for analytics and
 * for the description text. The description fills placeholders from string resources, colors the
 * email, and makes the resend and change-email phrases clickable. Every way out ends in
 * finishWithResult, so the caller's launcher receives a code: 1001 for resend, RESULT_CANCELED for
 * change email, and RESULT_OK for back or the exit button.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import app.binding.ActivityMagicLinkSentBinding
import app.di.AppComponentImpl
import app.analytics.OnetEventTracker
import app.analytics.RegistrationEventTracker
import app.resources2.ColorResources
import app.resources2.StringResources
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin

class MagicLinkSentActivity : AppCompatActivity() {
    /**
     * Filled by the inject call in onCreate, which runs before any use of this field.
     */
    @Inject
    lateinit var analytics: OnetAnalytics

    private lateinit var binding: ActivityMagicLinkSentBinding

    companion object {
        /**
         * Intent extra key that start writes and that onCreate and setupDescription read.
         */
        private const val EMAIL = "EMAIL"

        /**
         * The caller passes its own launcher, so the result code set in finishWithResult goes back
         * to that caller.
         */
        fun start(resultLauncher: ActivityResultLauncher<Intent>, activity: Activity, email: String) {
            RingLogger.info("Starting MagicLinkSentActivity with email")
            val intent = Intent(activity, MagicLinkSentActivity::class.java).apply {
                putExtra(EMAIL, email)
            }
            resultLauncher.launch(intent)
        }

        private fun resendMagicLink(activity: MagicLinkSentActivity) {
            RingLogger.info("Resending magic link")
            // Result code telling the caller to send the magic link again
            activity.finishWithResult(1001)
        }

        /**
         * RESULT_CANCELED keeps this choice apart from resend (1001) and from the back or exit
         * path (RESULT_OK).
         */
        private fun changeEmail(activity: MagicLinkSentActivity) {
            RingLogger.info("Changing email")
            activity.finishWithResult(Activity.RESULT_CANCELED)
        }

        /**
         * Gives the same RESULT_OK as a back press.
         */
        private fun finishCancelled(activity: MagicLinkSentActivity, view: View){
            activity.finishWithResult(Activity.RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Injector.obtain().component() as AppComponentImpl).inject(this)
        RingLogger.info("MagicLinkSentActivity created")
        // If the extra is missing, the email given to the tracker is null.
        with(OnetEventTracker) { analytics.magicLinkAuthorizationRequested(
            intent.getStringExtra(EMAIL),
        ) }
        binding = ActivityMagicLinkSentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        // The callback is enabled from the start and replaces the default back handling, which
        // would finish without a result. That default would give the caller RESULT_CANCELED, the
        // code reserved for change email.
        registerBackCallback()
        applyInsets()
    }

    override fun onResume() {
        super.onResume()
        RingLogger.info("MagicLinkSentActivity resumed")
        // Sent on every resume, so returning from the background logs the view again.
        with(RegistrationEventTracker) { analytics.registrationViewShowed(
            "registration - check email to reset password"
        ) }
    }

    private fun applyInsets() {
        // The cast requires the toolbar's parent to be an AppBarLayout.
        val toolbarLayoutParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        binding.toolbar.applyTopInsetMargin(toolbarLayoutParams)
        binding.rootLayout.applyBottomInsetPadding(false)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                RingLogger.info("Back button pressed in MagicLinkSentActivity")
                finishWithResult(Activity.RESULT_OK)
            }
        })
    }

    /**
     * Makes the first occurrence of [regex] in [text] clickable, underlined and colored with the accent color
     *
     * @param builder builder holding [text]
     * @param text text to search in
     * @param regex element to search for
     * @param action action triggered when the element is clicked
     */
    private fun applyClickableSpan(
        builder: SpannableStringBuilder,
        text: String,
        regex: String,
        action: () -> Unit,
    ): SpannableStringBuilder {
        val start = text.indexOf(regex)
        val end = start + regex.length
        val clickableSpan = ActionClickableSpan(action)
        val underlineSpan = UnderlineSpan()
        val textColor = ForegroundColorSpan(getColor(ColorResources.colorAccent))

        // The click, color and underline spans share one range. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the spans.
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Styles the first occurrence of [regex] in [text] with the primary color
     *
     * @param builder builder holding [text]
     * @param text text to search in
     * @param regex element to search for
     */
    private fun applyEmailColor(
        builder: SpannableStringBuilder,
        text: String,
        regex: String,
    ): SpannableStringBuilder {
        // The same first-match rule as applyClickableSpan applies here.
        val start = text.indexOf(regex)
        val end = start + regex.length
        val textColor = ForegroundColorSpan(getColor(ColorResources.apptemplate_primary_color))

        builder.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun finishWithResult(resultCode: Int) {
        RingLogger.info("Finishing MagicLinkSentActivity with result code $resultCode")
        // The result is set before finish so that it reaches the launcher.
        setResult(resultCode)
        finish()
    }

    private fun setupViews() {
        setupToolbar()
        setupDescription()
    }

    private fun setupDescription() {
        // Without an email, the description keeps its layout text and gets no spans.
        val email = intent.getStringExtra(EMAIL) ?: return
        // Each replace swaps every occurrence of its placeholder.
        val description = getString(
            StringResources.login_magic_link_desc
        ).replace(
            "|EMAIL|",
            email,
        ).replace(
            "|RESEND|",
            getString(StringResources.login_magic_link_resend)
        ).replace(
            "|CHANGE_EMAIL|",
            getString(StringResources.login_magic_link_change)
        )
        // The builder starts from description, so indexes found in description line up with the
        // builder's characters.
        val spannableStringBuilder = SpannableStringBuilder(description)
        // The calls nest. The email color is applied first, then the resend link, then the
        // change-email link, and each call returns the same builder.
        val descriptionText: SpannableStringBuilder = applyClickableSpan(
            applyClickableSpan(
                applyEmailColor(
                    spannableStringBuilder,
                    description,
                    email,
                ),
                description,
                getString(StringResources.login_magic_link_resend),
                { resendMagicLink(this) },
            ),
            description,
            getString(StringResources.login_magic_link_change),
            { changeEmail(this) },
        )

        with(binding.magicLinkSentDesc) {
            // LinkMovementMethod routes touches to the ClickableSpans. Without it, the links would
            // not respond.
            movementMethod = LinkMovementMethod.getInstance()
            text = descriptionText
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // An empty title hides the action bar text while the title display stays on.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = ""
        }

        binding.exitButton.setOnClickListener {
            finishCancelled(this, it)
        }
    }
}
