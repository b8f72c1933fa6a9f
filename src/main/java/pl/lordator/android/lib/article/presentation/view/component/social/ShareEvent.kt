package pl.lordator.android.lib.article.presentation.view.component.social

import android.app.Activity
import pl.lordator.android.lib.article.presentation.view.component.social.item.ShareItem

/**
 * A share the user asked for; the host shows it from its activity.
 */
class ShareEvent(val shareItem: ShareItem, val shareData: ShareData) {

    /**
     * Does nothing without an activity (a detached fragment).
     */
    fun show(activity: Activity?) {
        activity?.let { shareItem.show(it, shareData) }
    }
}
