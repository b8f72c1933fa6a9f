/*
 * Builds the preference-backed push settings provider and returns it as the interface type.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.content.Context

object AppTemplatePushSettingsProviderFactory {
    fun create(context: Context): PushSettingsProvider = AppTemplatePushSettingsProvider(context)
}
