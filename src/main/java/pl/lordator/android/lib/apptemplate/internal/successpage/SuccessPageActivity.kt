/*
 * Shows a page whose URL arrives as an intent extra, inside a SuccessPageFragment, and acts as
 * that fragment's listener. onCreate injects dependencies, hands the activity to Account, observes
 * its events, loads the fragment and applies insets. The login and register buttons log a click
 * and start authorization. A successful login then finishes the activity, and a failed one
 * rebuilds the fragment from the same URL.
 */
package pl.lordator.android.lib.apptemplate.internal.successpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedInFail
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageFragment
import pl.lordator.android.lib.apptemplate.view.fragment.SuccessPageListener
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetPadding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
internal class SuccessPageActivity : AppCompatActivity(), SuccessPageListener {
    /**
     * Points to the fragment now on screen so removeSuccessPage can take it out. It is null before
     * loading, after removal, or when the intent has no URL.
     */
    private var successFragment: SuccessPageFragment? = null

    @Inject
    lateinit var paywallAnalytics: PaywallAnalytics

    @Inject
    lateinit var articleBridge: ArticleBridge

    @Inject
    lateinit var account: Account

    companion object {
        /**
         * Key that start writes the page URL under and loadSuccessPage reads it back from.
         */
        private const val SUCCESS_PAGE_URL = "SUCCESS_PAGE_URL"

        fun start(context: Context, url: String) {
            context.startActivity(createIntent(context, url))
        }

        private fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, SuccessPageActivity::class.java)

            // Any context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when an activity is started from outside an activity. The
            // assignment replaces all flags, which is harmless on this fresh intent.
            if (context !is AppCompatActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            intent.putExtra(SUCCESS_PAGE_URL, url)
            return intent
        }

        /**
         * Takes the activity as a parameter because it lives in the companion. Any event other
         * than these two does nothing.
         */
        private fun onAccountEvent(activity: SuccessPageActivity, event: AccountEvent) {
            when (event) {
                is UserLoggedIn<*> -> activity.finish()
                is UserLoggedInFail -> activity.resetSuccessPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the next calls read the lateinit account; reading it before
        // injection throws UninitializedPropertyAccessException.
        Injector.obtain().component().inject(this)
        setupAccountWithObserver()
        loadSuccessPage()
        applyInsets()
    }

    override fun onPageCloseButtonClicked() {
        finish()
    }

    override fun onSuccessPageLoginButtonClicked() {
        // Login and register differ only in the analytics call and the boolean passed to
        // authorize: false here, true for register.
        paywallAnalytics.onPianoLoginClicked("other")
        account.authorize(false, this)
    }

    override fun onSuccessPageRegisterButtonClicked() {
        paywallAnalytics.onPianoRegisterClicked("other")
        account.authorize(true, this)
    }

    override fun onWebLinkClicked(url: String) {
        articleBridge.openArticleFromUrl(this, url, "")
    }

    private fun applyInsets() {
        // The padding goes on the root of the whole window's view tree, not on the content frame
        // the fragment is placed in.
        val rootView = findViewById<View>(android.R.id.content).rootView
        rootView.applyTopInsetPadding()
        rootView.applyBottomInsetPadding()
    }

    private fun loadSuccessPage() {
        // Without the extra the method returns early, leaving successFragment null and the screen
        // empty.
        val url = intent.getStringExtra(SUCCESS_PAGE_URL) ?: return

        successFragment = SuccessPageFragment.create(url, this)

        // replace swaps out whatever fragment sits in the content container, so a reload never
        // stacks a second page.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, successFragment!!).commit()
    }

    private fun removeSuccessPage() {
        // Does nothing when no page is loaded.
        successFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        successFragment = null
    }

    /**
     * Runs after a failed login: the old fragment goes and a fresh one is built from the unchanged
     * intent URL, so the page starts over.
     */
    private fun resetSuccessPage() {
        removeSuccessPage()
        loadSuccessPage()
    }

    private fun setupAccountWithObserver() {
        // setup receives the activity before the event stream is observed.
        account.setup(this)
        account.accountEvent.observe(this) { event -> onAccountEvent(this, event) }
    }
}
