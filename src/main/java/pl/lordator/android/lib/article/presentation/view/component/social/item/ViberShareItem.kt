package pl.lordator.android.lib.article.presentation.view.component.social.item

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import pl.lordator.android.lib.article.presentation.view.component.social.ShareData
import pl.lordator.android.lib.article.presentation.view.component.social.ShareUtil

class ViberShareItem : ShareItem {

  override val type: String
    get() = "Viber"

  override fun show(activity: Activity, messageEvent: ShareData) {
    val formattedText = if (messageEvent.link.length + messageEvent.title.length >= MAX_MESSAGE_LENGTH) {
      // With a 50-character link and a 160-character title (sum 210), the title is cut to 198 - 3
      // - 50 = 145 characters, so title, suffix and link again total 198.
      val truncatedTitle = messageEvent.title.substring(0, MAX_MESSAGE_LENGTH - 3 - messageEvent.link.length)
      // The link gets a leading space before encoding, so it is separated from the title in the
      // shared text.
      createText(truncatedTitle + TITLE_TRUNCATED_SUFFIX, " " + messageEvent.link)
    } else {
      createText(messageEvent.title, " " + messageEvent.link)
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formattedText))
    if (ShareUtil.isApplicationInstalled(activity, VIBER_PACKAGE)) {
      intent.setPackage(VIBER_PACKAGE)
    }
    if (intent.resolveActivity(activity.packageManager) != null) {
      activity.startActivity(intent)
    } else {
      // Viber can be reported installed yet not resolve the intent, so the package restriction is
      // dropped to let any handler open the URI.
      intent.setPackage(null)
      if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
      } else {
        ShareUtil.gotoMarket(activity, VIBER_PACKAGE)
      }
    }
  }

  private fun createText(title: String, url: String?): String {
    return String.format(URL_PATTERN, urlEncode(title), urlEncode(url))
  }

  /**
   * A null input stays null, which String.format prints as the text null in the URI.
   */
  private fun urlEncode(url: String?): String? {
    return url?.let {
      try {
        URLEncoder.encode(url, UTF_8)
      } catch (e: UnsupportedEncodingException) {
        url
      }
    }
  }

  companion object {
    private const val VIBER_PACKAGE = "com.viber.voip"
    private const val UTF_8 = "UTF-8"
    const val URL_PATTERN = "viber://forward?text=%s%s"
    private const val MAX_MESSAGE_LENGTH = 198
    private const val TITLE_TRUNCATED_SUFFIX = "..."
  }
}
