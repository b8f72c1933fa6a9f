/*
 * Implements the social bar's comment button as a share item whose show method only writes a log
 * entry and starts no activity.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item

import android.app.Activity
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.presentation.view.component.social.ShareData

class CommentShareItem : ShareItem {
  override val type: String
    get() = "CommentButton"

  override fun show(activity: Activity, messageEvent: ShareData) {
    // Comments button click is handled in SocialBarRenderer
    RingLogger.info("Comments button clicked on social bar share. Click is handled in SocialBarRenderer")
  }
}
