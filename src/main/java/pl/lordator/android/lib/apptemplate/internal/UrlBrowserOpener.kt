/*
 * Opens a URL in one of three ways chosen by the constructor flags: the app's WebViewActivity, a
 * Custom Tab with the toolbar tinted in the primary color, or any activity that handles
 * ACTION_VIEW. A Custom Tab that cannot be launched falls back to the system viewer, and a system
 * viewer that cannot be found is only logged.
 */
package pl.lordator.android.lib.apptemplate.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity
import pl.lordator.android.lib.toolkit.basic.L

class UrlBrowserOpener(
    private val inAppWebView: Boolean = false,
    private val customTabs: Boolean = false,
    private val shareButton: Boolean = false,
) {

    private fun openUrlInCustomTabs(context: Context, url: String) {
        try {
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .build()
                .let { params ->
                    CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(params)
                        .build()
                }
                .also {
                    // NEW_TASK lets the tab start from a context that is not an activity;
                    // NO_HISTORY keeps it out of the back stack.
                    it.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .launchUrl(context, Uri.parse(url))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            openUrlInSystemWebView(context, url)
        }
    }

    fun openUrl(context: Context, url: String) {
        val isInAppWebView = inAppWebView
        // The in-app web view wins over custom tabs; with both flags false the system viewer is
        // used.
        when {
            isInAppWebView -> openUrlInWebViewActivity(context, url)
            customTabs -> openUrlInCustomTabs(context, url)
            else -> openUrlInSystemWebView(context, url)
        }
    }

    fun openUrlInSystemWebView(context: Context, url: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (exception: ActivityNotFoundException) {
            L.e("Couldn't open activity", throwable = exception)
        }
    }

    fun openUrlInWebViewActivity(context: Context, url: String) {
        // shareButton is used only here, so it only affects the in-app web view.
        context.startActivity(WebViewActivity.createIntent(context, url, shareButton))
    }

}
