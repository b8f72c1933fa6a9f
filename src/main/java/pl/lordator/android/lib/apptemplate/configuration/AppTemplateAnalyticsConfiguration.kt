/*
 * Describes how an app supplies analytics settings: implementers build the Gemius and Facebook
 * config objects and may override tracker creation, which returns an empty list by default.
 */
package pl.lordator.android.lib.apptemplate.configuration

import pl.lordator.android.lib.analytics.onet.Tracker

interface AppTemplateAnalyticsConfiguration {
    fun createGemius(): Gemius

    fun createFacebook(): FacebookConfig

    fun createTrackers(): List<Tracker> {
        return emptyList()
    }
    /**
     * Every field has a default, so Gemius() yields a config with analytics, cookies and debug
     * logging off and every id null.
     */
    data class Gemius(val analyticsEnabled: Boolean = false,
                      val host: String? = null,
                      val streamIdentifier: String? = null,
                      val audienceIdentifier: String? = null,
                      val listPlayerId: String? = null,
                      val detailPlayerId: String? = null,
                      val legacyEvents: Boolean = false,
                      val areCookiesAllowed: Boolean = false,
                      val isDebugLoggingEnabled: Boolean = false)
    data class FacebookConfig(val appId: String? = null,
                              val clientToken: String? = null,
                              val enableLogs: Boolean = false)
}
