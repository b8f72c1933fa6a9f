/*
 * Explains a failed magic link: the error type passed in the intent picks a title and a
 * description, with generic texts for anything else. onCreate injects dependencies, reads the type
 * and inflates the binding before setting up the toolbar, texts, back and button handlers and
 * insets. That order is needed because the later steps read the injected account, the binding and
 * the type. Back and the exit button just finish. The go-back-to-login button is shown only when
 * the account is not logged in, and it replaces this screen with LoginActivity.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.evrolio.logger.RingLogger
import app.di.AppComponentImpl
import app.binding.ActivityMagicLinkErrorBinding
import javax.inject.Inject
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin
import app.resources2.StringResources

class MagicLinkErrorActivity : AppCompatActivity() {

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var analytics: OnetAnalytics

    private lateinit var binding: ActivityMagicLinkErrorBinding
    private lateinit var magicLinkErrorType: MagicLinkErrorType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (Injector.obtain().component() as AppComponentImpl).inject(this)

        RingLogger.info("MagicLinkErrorActivity created")

        // The cast fails if the extra is missing, so start the activity through Launcher.start.
        magicLinkErrorType = intent.getSerializableExtra(ERROR_TYPE_KEY) as MagicLinkErrorType

        binding = ActivityMagicLinkErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        applyInsets()
    }

    private fun applyInsets() {
        binding.toolbar.applyTopInsetMargin(binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        binding.rootContainer.applyBottomInsetPadding(false)
    }

    private fun setupViews() {
        setupToolbar()
        populateTexts()
        configureCallbacks()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun populateTexts() {
        binding.apply {
            magicLinkErrorTitle.text = getErrorTitle()
            magicLinkErrorDescription.text = getErrorDescription()
        }
    }

    /**
     * GENERIC, and any value not listed here, takes the else branch; for example, EXPIRED_LINK
     * yields the expired-link title.
     */
    private fun getErrorTitle(): String = when (magicLinkErrorType) {
        MagicLinkErrorType.EXPIRED_LINK -> getString(StringResources.magic_link_error_expired_link_title)
        MagicLinkErrorType.OTHER_DEVICE -> getString(StringResources.magic_link_error_other_device_title)
        else -> getString(StringResources.magic_link_error_generic_title)
    }

    private fun getErrorDescription(): String = when (magicLinkErrorType) {
        MagicLinkErrorType.EXPIRED_LINK -> getString(StringResources.magic_link_error_expired_link_description)
        MagicLinkErrorType.OTHER_DEVICE -> getString(StringResources.magic_link_error_other_device_description)
        else -> getString(StringResources.magic_link_error_generic_description)
    }

    private fun configureCallbacks() {
        // The callback is enabled from the start, so it replaces the default back handling and
        // finishes this activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                RingLogger.info("Back button pressed in MagicLinkErrorActivity")
                this@MagicLinkErrorActivity.finish()
            }
        })

        binding.exitButton.setOnClickListener(createExitClickListener())
        binding.goBackToLoginButton.apply {
            setOnClickListener(createLoginClickListener())
            // The login state is checked only once, here; if it changes while the screen is open,
            // the visibility is not updated.
            visibility = if (account.isLogged()) View.GONE else View.VISIBLE
        }
    }

    private fun createExitClickListener() = View.OnClickListener {
        RingLogger.info("Exit button clicked in MagicLinkErrorActivity")
        finish()
    }

    private fun createLoginClickListener() = View.OnClickListener {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        RingLogger.info("Starting LoginActivity from MagicLinkErrorActivity")
        // finish() only schedules destruction, so this activity is still a valid context for
        // starting LoginActivity on the next line.
        finish()
        LoginActivity.start(this, null, "", false)
    }

    companion object Launcher {

        private const val ERROR_TYPE_KEY = "ERROR_TYPE"

        /**
         * Enum values are Serializable, so the putExtra(String, Serializable) overload carries the
         * type to onCreate.
         */
        fun start(activity: Activity, magicLinkErrorType: MagicLinkErrorType) {
            RingLogger.info("Starting MagicLinkErrorActivity with error type: $magicLinkErrorType")
            val intent = Intent(activity, MagicLinkErrorActivity::class.java).apply {
                putExtra(ERROR_TYPE_KEY, magicLinkErrorType)
            }
            activity.startActivity(intent)
        }
    }
}
