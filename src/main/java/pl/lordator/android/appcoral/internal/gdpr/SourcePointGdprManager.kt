/*
 * Shows the consent message through the consent library and tells the privacy wrapper when the
 * message ends. shouldShowConsentForm builds a library whose client attaches and removes the
 * message view and reports when the form is shown. On finish, on error or when no handler is found
 * for a link, that client passes an empty vendor map to consentFinished on the main thread. When
 * the library finishes, the consents are turned into a script and stored in private shared
 * preferences under spConsent/spConsentJavascript, and readConsentFromPreferences returns that
 * script. The library is kept in consentLib so the callbacks can still reach it after loadMessage
 * starts the flow.
 */
package pl.lordator.android.appcoral.internal.gdpr

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.annimon.stream.function.Consumer
import com.evrolio.logger.RingLogger
import com.lorrefen.cmplibrary.NativeMessageController
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.toWebViewConsentsJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import pl.lordator.android.appcoral.configuration.LogCategories
import pl.lordator.android.appcoral.internal.gdpr.view.SourcePointGdprSettingsActivity
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper.PrivacyCustomVendor
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapperShowConsentForm
import java.lang.ref.WeakReference
import java.util.EnumMap

class SourcePointGdprManager : PrivacyWrapperShowConsentForm {

    /**
     * Returns an explicit intent for the settings screen; starting it is left to the caller.
     */
    fun createGdprSettingsActivityIntent(context: Context): Intent {
        return Intent(context, SourcePointGdprSettingsActivity::class.java)
    }

    /**
     * Each shouldShowConsentForm call sets this, replacing any earlier library. The callbacks read
     * it with a safe call, so while it is null they skip showing or removing the view.
     */
    private var consentLib: SpConsentLib? = null

    /**
     * Returns null until onSpFinishedSaveConsents has stored a script, because null is the default
     * for a missing key.
     */
    fun readConsentFromPreferences(context: Context): String? {
        return context.getSharedPreferences("spConsent", MODE_PRIVATE)
                .getString("spConsentJavascript", null)
    }

    /**
     * Base client that only logs each callback; it is open so that shouldShowConsentForm can
     * subclass it and add the behaviour that drives the form.
     */
    open class LoggingSpClient : SpClient {
        /**
         * apply updates the in-memory preferences at once and writes to disk in the background, so
         * a later read in the same process sees the new script.
         */
        private fun saveConsentJavascript(context: Context, consentJavascript: String) {
            context.getSharedPreferences("spConsent", MODE_PRIVATE)
                    .edit()
                    .putString("spConsentJavascript", consentJavascript)
                    .apply()
        }

        // Builds a script that posts the consents now and again once the page reports it is ready for them
        private fun buildConsentScript(spConsents: SPConsents) =
                """
            window.postMessage({
                name: "sp.loadConsent",
                consent: ${spConsents.toWebViewConsentsJsonObject()}
            }, "*")
            """.trimIndent().let {
                    """
            $it
            window.addEventListener('message', (event) => {
                if (event && event.data && event.data.name === "sp.readyForConsent") {
                    $it
                }
            })
            """.trimIndent()
                }

        /**
         * Overwrites any script stored earlier under the same key, so only the latest consents are
         * kept.
         */
        fun onSpFinishedSaveConsents(sPConsents: SPConsents, context: Context) {
            saveConsentJavascript(context, buildConsentScript(sPConsents))

            RingLogger.info("On SP Finished, save to preferences: $sPConsents", LogCategories.gdprCategory)
        }

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            RingLogger.info("On Action: $consentAction", LogCategories.gdprCategory)

            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            RingLogger.info("On Consent ready: $consent", LogCategories.gdprCategory)
        }

        override fun onError(error: Throwable) {
            RingLogger.error("Error: ${error.message}", LogCategories.gdprCategory)
        }

        override fun onMessageReady(message: JSONObject) {
            RingLogger.info("On Message ready: $message", LogCategories.gdprCategory)
        }

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
            RingLogger.info("On Native Message ready: $message", LogCategories.gdprCategory)
        }

        override fun onNoIntentActivitiesFound(url: String) {
            RingLogger.warning("No intent activities found for url: $url", LogCategories.gdprCategory)
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            RingLogger.info("On SP Finished: $sPConsents", LogCategories.gdprCategory)
        }

        override fun onUIFinished(view: View) {
            RingLogger.info("On UI Finished: $view", LogCategories.gdprCategory)
        }

        override fun onUIReady(view: View) {
            RingLogger.info("On UI Ready: $view", LogCategories.gdprCategory)
        }

        companion object
    }

    override fun shouldShowConsentForm(
        activityWeakReference: WeakReference<AppCompatActivity>,
        consentFinished: Consumer<Map<PrivacyCustomVendor, Boolean>>,
        consentFormIsShown: Consumer<Boolean>
    ) {
        // If the activity has already been collected, the method returns without calling either
        // consumer, so the caller gets no finish signal.
        val activity = activityWeakReference.get() ?: return

        RingLogger.info("Should show consent form", LogCategories.gdprCategory)

        consentLib = createGdprConsentBuilder(
                activity,
                object : LoggingSpClient() {
                    override fun onUIFinished(view: View) {
                        super.onUIFinished(view)
                        consentLib?.removeView(view)

                        consentFormFinished()
                    }

                    override fun onUIReady(view: View) {
                        super.onUIReady(view)
                        consentLib?.showView(view)

                        consentFormIsShown.accept(true)
                    }

                    override fun onSpFinished(sPConsents: SPConsents) {
                        // Stores the consent script through the activity's preferences before
                        // signalling the end, so the script is already in memory when
                        // consentFinished runs.
                        onSpFinishedSaveConsents(sPConsents, activity)
                        consentFormFinished()
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        consentFormFinished()
                    }

                    override fun onNoIntentActivitiesFound(url: String) {
                        super.onNoIntentActivitiesFound(url)
                        consentFormFinished()
                    }

                    private fun consentFormFinished() {
                        // Posting to Dispatchers.Main delivers consentFinished on the main thread,
                        // whichever thread the library calls back from. The map is always empty,
                        // so no vendor is reported as granted or refused.
                        CoroutineScope(Dispatchers.Main).launch {
                            consentFinished.accept(EnumMap(PrivacyCustomVendor::class.java))
                        }
                    }
                }
        )

        // Starts loading the message; results come back only through the client callbacks above.
        consentLib?.loadMessage()
    }
}
