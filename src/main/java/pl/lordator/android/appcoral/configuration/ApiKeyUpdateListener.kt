/*
 * Callback for code that must react once an API key is updated.
 */
package pl.lordator.android.appcoral.configuration

interface ApiKeyUpdateListener {
    fun onApiKeyUpdated()
}
