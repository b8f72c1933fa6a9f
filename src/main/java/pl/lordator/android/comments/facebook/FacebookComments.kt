/*
 * Builds the comments page HTML by reading a template from app assets and filling its format
 * placeholders with values from the request and the injected configuration.
 */
package pl.lordator.android.comments.facebook

import android.content.res.AssetManager
import java.util.Locale
import javax.inject.Inject
import pl.lordator.android.comments.utils.FileUtils

class FacebookComments @Inject constructor(private val configuration: FacebookConfiguration) {

    private val assetsFile = "facebook_comment.html"

    fun createFacebookCommentHtmlFromUrl(assetsManager: AssetManager, url: String, divHtml: String?): String {
        // The arguments fill the template's placeholders in this fixed order. Locale.US keeps
        // numbers locale-independent, and String.format writes a null divHtml or app ID as the
        // text null.
        return String.format(
                Locale.US,
                FileUtils.readFileFromAsset(
                        assetsManager,
                        assetsFile
                ),
                url, divHtml, configuration.postCount, configuration.facebookAppId, configuration.commentsPluginVersion, configuration.lang
        )
    }
}
