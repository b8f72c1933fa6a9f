/*
 * Contract for a paywall dialog: query visibility or existence, dismiss it, or show it for a URL
 * with optional headers.
 */
package pl.lordator.android.lib.article.paywall

import android.content.Context
import androidx.fragment.app.FragmentManager

interface PaywallDialogInterface {
    val isVisible: Boolean

    fun exist(): Boolean

    fun dismiss()
    fun showDialog(context: Context, fragmentManager: FragmentManager, url: String, headers: Map<String, String>?)
}
