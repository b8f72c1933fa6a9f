/*
 * Opens a URL ending in ".pdf" with an ACTION_VIEW intent typed "application/pdf" and otherwise
 * passes the URL to a fallback supplied by the caller. All checks are made up front, and any
 * failed check, or a launch that finds no activity, ends in the fallback.
 */
package pl.lordator.android.lib.apptemplate.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log

object PDFOpener {

    private const val CONTENT_TYPE = "application/pdf"
    private const val PDF_EXTENSION = ".pdf"

    private const val TAG: String = "PDFOpener"

    private fun Activity.getHasAppSupportingPDF(): Boolean {
        val packageManager: PackageManager = this.packageManager
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        return activities.isNotEmpty()
    }

    private fun String.isPDF(): Boolean {
        // The suffix check is case-sensitive, so "file.PDF" or "file.pdf?x=1" goes to the
        // fallback.
        return this.endsWith(PDF_EXTENSION)
    }

    @JvmStatic
    fun openPDF(activity: Activity, url: String, fallback: (url: String) -> Unit) {
        val linkWithoutPDF = !url.isPDF()
        val linkEmpty = url.isEmpty()
        val noAppSupportingPDF = !activity.getHasAppSupportingPDF()

        when {
            // All three flags are logged together so the reason for the fallback can be seen; an
            // empty URL also fails the suffix check.
            linkWithoutPDF || linkEmpty || noAppSupportingPDF -> {
                Log.i(
                    TAG,
                    "PDF won't be opened - url without pdf: $linkWithoutPDF, empty url: $linkEmpty, no app for PDFs: $noAppSupportingPDF."
                )
                fallback(url)
            }
            else -> try {
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(url), CONTENT_TYPE)
                    activity.startActivity(this)
                }
            } catch (exception: ActivityNotFoundException) {
                Log.e(TAG, exception.message.toString())
                fallback(url)
            }
        }
    }
}
