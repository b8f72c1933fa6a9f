/*
 * Supplies the scripts and URL parameters a web view adds so pages see the app cookie and the
 * user's consent.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import pl.lordator.android.appcoral.internal.gdpr.SourcePointGdprManager
import app.webview.WebViewAdditions

class SourcePointScriptProvider(
    private val context: Context
) : WebViewAdditions {

    private val gdprManager = SourcePointGdprManager()

    /**
     * Rebuilt on every access: the app cookie first, then OneTrust consent JavaScript and stored
     * consent only when each is non-null.
     */
    override val scripts: List<String> get() {
        val scripts = mutableListOf<String>()
        scripts.add("document.cookie = 'MOBILE_APP=true';")

        val sdk = OTPublishersHeadlessSDK(context)
        sdk.getOTConsentJSForWebView()?.let(scripts::add)

        gdprManager.readConsentFromPreferences(context)?.let(scripts::add)
        return scripts
    }

    override val urlParameters: Map<String, String> = mapOf("_sp_pass_consent" to "true")
}
