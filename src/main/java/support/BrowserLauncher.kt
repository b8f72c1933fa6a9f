/*
 * Opens URLs in a Custom Tab and falls back to a plain ACTION_VIEW intent. If no activity can
 * handle that intent either, it shows a short toast.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.resources.StringIds

object BrowserLauncher {

    private fun openInBrowser(
        context: Context,
        url: String
    ) {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // Only ActivityNotFoundException is caught, so with no browser installed the user sees
            // a toast instead of a crash.
            context.startActivity(viewIntent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(StringIds.no_browser_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun openUrlInCustomTabs(
        context: Context,
        url: String,
    ) {
        try {
            CustomTabsIntent.Builder()
                .build()
                .apply {
                    intent.apply {
                        // NO_HISTORY keeps the tab off the back stack once the user leaves it, and
                        // NEW_TASK allows launching from a non-Activity context.
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                .launchUrl(context, Uri.parse(url))
        } catch (exception: ActivityNotFoundException) {
            // No custom tabs handler; fall back to a plain browser intent.
            openInBrowser(context, url)
        }
    }
}
