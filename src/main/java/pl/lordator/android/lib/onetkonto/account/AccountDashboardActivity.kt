/*
 * Shows the account dashboard in a web view fragment after trading the stored tokens for a
 * one-time code. onCreate reads tokens and credentials from the launch Intent, then requests a
 * temporary code. On success it adds an AccountDashboardFragment that loads the dashboard URL with
 * that code. On failure it shows ErrorView, whose retry button repeats the request. The companion
 * object carries the API and window listener set by AccountDashboard.getIntent, and the close
 * broadcast finishes the screen. Every exit goes through finishWith, and RESULT_OK is used only
 * when the fragment reports the dashboard closed.
 */
package pl.lordator.android.lib.onetkonto.account

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.errorview.ErrorView
import pl.lordator.android.lib.onetkonto.R
import pl.lordator.android.lib.onetkonto.TemporaryCode
import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi
import pl.lordator.android.lib.onetkonto.network.api.makeApiCall
import pl.lordator.android.lib.onetkonto.network.request.TemporaryCodeRequest
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment

class AccountDashboardActivity : AppCompatActivity(), WebViewFragment.OnWebViewFragmentListener, AccountDashboardFragmentDelegate {

    private lateinit var progressSpinner: ProgressBar
    /**
     * These lateinit fields are assigned only by readDate when the matching extra exists. A
     * missing extra leaves the field unset, so reading it in fetchTemporaryCode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accessToken: String
    private lateinit var refreshToken: String
    private lateinit var clientId: String
    private lateinit var clientSecret: String
    private lateinit var errorView: ErrorView
    /**
     * This keeps the default URL unless a dashboardUrl extra is supplied.
     */
    private var accountDashboardUrl = AccountDashboardConstants.DEFAULT_ACCOUNT_DASHBOARD_URL
    private lateinit var refreshTokenClientId: String

    // Closes the dashboard when the close action is broadcast
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            RingLogger.info("Received action: " + intent?.action)
            when (intent?.action) {
                // Any other action is ignored.
                actionClose -> finishWith(Activity.RESULT_CANCELED)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; AccountDashboard.getIntent sets it and onDestroy clears it.
         */
        var listener: AccountDashboardWebViewWindowsListener? = null
        /**
         * The string is built from the Package object's string form, so senders should use
         * intentActionClose rather than retyping the action.
         */
        val actionClose = "${AccountDashboardActivity.Companion::class.java.`package`}.ACTION_CLOSE"
        val broadcastFilter = IntentFilter(actionClose)
        val intentActionClose: Intent
            get() = Intent(actionClose)
        /**
         * When getIntent was not used this stays null, and the request block returns null without
         * calling any API.
         */
        var temporaryCodeApi: TemporaryCodeApi? = null
    }

    /**
     * setupViews and readDate must run before fetchTemporaryCode, because the request reads the
     * token fields and its callbacks touch progressSpinner and errorView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_dashboard)
        initTopInsets()
        initBottomInsets()
        registerBackButtonHandler()
        setupViews()
        readDate()
        fetchTemporaryCode()
        // From API 33 a runtime receiver needs an explicit export flag; RECEIVER_EXPORTED also
        // accepts the close broadcast from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, broadcastFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(actionReceiver, broadcastFilter)
        }
    }

    /**
     * Clearing the static listener stops it outliving this screen; the unregister call pairs with
     * the registration in onCreate.
     */
    override fun onDestroy() {
        listener = null
        unregisterReceiver(actionReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home finishes as cancelled and returns false.
        return if (item.itemId == android.R.id.home) {
            finishWith(Activity.RESULT_CANCELED)
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * New-window requests are dropped when no listener is set.
     */
    override fun onWebViewRequestNewWindow(url: String) {
        listener?.onWebViewRequestNewWindow(url)
    }

    override fun onAccountDashboardClosed() {
        finishWith(Activity.RESULT_OK)
    }

    private fun setupViews() {
        progressSpinner = findViewById(R.id.progress_spinner)
        errorView = findViewById(R.id.web_view_error)
        // Retry shows the spinner and hides the error before repeating the request.
        errorView.setRetryButtonCallback {
            progressSpinner.isVisible = true
            errorView.isVisible = false
            fetchTemporaryCode()
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun registerBackButtonHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWith(Activity.RESULT_CANCELED)
            }
        })
    }

    private fun readDate() {
        intent?.extras?.let { bundle ->
            bundle.getString("accessToken")?.let { token -> accessToken = token }
            bundle.getString("refreshToken")?.let { token -> refreshToken = token }
            bundle.getString("clientId")?.let { id ->  clientId = id }
            bundle.getString("clientSecret")?.let { secret -> clientSecret = secret }
            bundle.getString("dashboardUrl")?.let { url -> accountDashboardUrl = url }
            bundle.getString("refreshTokenClientId")?.let { id ->  refreshTokenClientId = id }
        }
    }

    private fun fetchTemporaryCode() {
        // The access token goes in a Bearer header and the credentials and refresh token go in the
        // body. A result is passed to onNewTemporaryCode and a failure to
        // onDownloadingTemporaryCodeError.
        lifecycleScope.makeApiCall(
            {
                temporaryCodeApi?.temporaryCode(
                    "Bearer $accessToken",
                    TemporaryCodeRequest(
                        clientId,
                        clientSecret,
                        refreshToken,
                        refreshTokenClientId
                    )
                )
            },
            ::onNewTemporaryCode,
            ::onDownloadingTemporaryCodeError
        )
    }

    private fun onNewTemporaryCode(temporaryCode: TemporaryCode) {
        // If tempCode is null nothing changes, so the spinner stays visible and no error appears.
        temporaryCode.tempCode?.let {
            progressSpinner.visibility = View.GONE
            val t = supportFragmentManager.beginTransaction()
            t.add(
                R.id.fragment_container,
                getAccountDashboardFragment(it)
            )
            // The fragment is not on the back stack, so Back reaches the activity's own callback
            // and finishes as cancelled.
            t.disallowAddToBackStack()
            t.commit()
        }
    }

    private fun onDownloadingTemporaryCodeError(error: Throwable?) {
        progressSpinner.isVisible = false
        errorView.isVisible = true
        RingLogger.error("Fail fetch temporary code. Error message - " + error?.message)
    }

    /**
     * Each insets pass sets the top margin to the system bars' top inset and reassigns the params
     * so the view relayouts. The insets are returned unconsumed, so children still receive them.
     */
    fun View?.applyTopInsetMargin(layoutParams: ViewGroup.MarginLayoutParams) {
        this?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.layoutParams = layoutParams
                insets
            }
        }
    }

    private fun initTopInsets() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        (toolbar.layoutParams as ViewGroup.MarginLayoutParams?)?.let { layoutParams ->
            toolbar.applyTopInsetMargin(layoutParams)
        }
    }

    private fun initBottomInsets() {
        // Padding is set to the bottom system-bar inset, for example 48 px, while left, top and
        // right are reset to 0. A rebuilt copy of the insets is passed on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<ConstraintLayout>(R.id.root_layout)) { view, insets ->
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            WindowInsetsCompat.Builder(insets).build()
        }
    }

    private fun getAccountDashboardFragment(temporaryCode: String): AccountDashboardFragment =
        AccountDashboardFragment().apply {
            // Every page the fragment loads gets the Referer header for the dashboard domain.
            setExtraHeaders(AccountDashboardConstants.REFERER)
            arguments = WebViewFragment.createArguments(
                getUrl(temporaryCode),
                false,
                "",
                true
            )
            // The delegate lets the fragment call onAccountDashboardClosed here.
            setDelegate(this@AccountDashboardActivity)
        }

    private fun getUrl(temporaryCode: String) =
        "$accountDashboardUrl?client_id=YOUR_CLIENT_ID&code=$temporaryCode&perm=0"

    private fun finishWith(resultCode: Int) {
        // The result is set before finish so that the caller receives it.
        setResult(resultCode)
        finish()
    }
}
