package pl.lordator.android.lib.article.presentation.view.component.social.item

import android.app.Activity
import pl.lordator.android.lib.article.presentation.view.component.social.ShareData

/**
 * One share button: its name for analytics, and how it shares.
 */
interface ShareItem {
    val type: String

    fun show(activity: Activity, shareData: ShareData)
}
