package pl.lordator.android.lib.apptemplate.view

import pl.lordator.android.lib.baseui.view.UiView

/**
 * The push settings screen: shows whether pushes are on, or sends the user to the system's
 * settings of the app.
 */
interface PushSettingsView : UiView {
    fun renderContent(pushEnabled: Boolean)

    fun showAppSettings()
}
