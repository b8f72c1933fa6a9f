/*
 * Lets an app supply player settings; all four Player values are required, since none has a
 * default.
 */
package pl.lordator.android.lib.apptemplate.configuration

interface AppTemplatePlayerConfiguration {
    fun createPlayer(): Player

    class Player(
        val appId: String,
        val appService: String,
        val appVersion: String,
        val isGemiusInitializationRequired: Boolean
    )
}
