/*
 * Keeps push registration in step with the in-app push switch and the system notification setting,
 * working only through PushManager. On resume the view is shown the stored switch state and
 * registration is refreshed. A switch change is stored first; then it either re-registers or, when
 * system notifications are off, sends the user to the app settings. togglePushRegistration is the
 * only place that calls register or unregister. Token details are built on the IO dispatcher and
 * sent from a GlobalScope coroutine, so the send outlives this presenter.
 */
package pl.lordator.android.lib.apptemplate.view.presenter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lordator.android.lib.apptemplate.internal.push.PushManager
import pl.lordator.android.lib.apptemplate.internal.push.TokenSender
import pl.lordator.android.lib.apptemplate.view.PushSettingsView
import pl.lordator.android.lib.baseui.presenter.BasePresenter
import pl.lordator.android.lib.toolkit.basic.L

@StabilityInferred(parameters = 0)
class PushSettingsPresenter @Inject constructor(private val pushManager: PushManager) : BasePresenter<PushSettingsView, String>() {

    override fun resume() {
        super.resume()
        // The stored switch state is drawn first; the registration refresh below does not redraw
        // the view.
        mView?.renderContent(pushManager.isPushEnabled())
        refreshPushSettings()
    }

    private fun refreshPushSettings() {
        if (pushManager.isPushEnabled()) {
            return
        }

        val isRegisteredForPush = pushManager.isUserRegisteredForPush
        togglePushRegistration(isRegisteredForPush)
    }

    fun onPushCheckedChanged(isEnabled: Boolean) {
        // Stored before the check so that onLocalPushSettingsChanged reads the new value. The
        // value is also kept when the user is sent to the app settings instead.
        pushManager.setPushEnabled(isEnabled)

        if(pushManager.isSystemPushEnabled()) {
            onLocalPushSettingsChanged()
        }
        else {
            // Registration is left unchanged while system notifications are off.
            mView?.showAppSettings()
        }
    }

    private fun onLocalPushSettingsChanged() {
        val pushEnabled = pushManager.isPushEnabled()

        togglePushRegistration(pushEnabled)
    }

    fun onSystemPushSettingsChanged() {
        // Registers only when both the system setting and the local switch allow it.
        val areNotificationsEnabled = pushManager.isSystemPushEnabled() && pushManager.isPushEnabled()

        togglePushRegistration(areNotificationsEnabled)
    }

    /**
     * Every registration change in this presenter passes through here: true calls register and
     * false calls unregister.
     */
    private fun togglePushRegistration(isActive: Boolean) {
        if (isActive) {
            pushManager.register()
        } else {
            pushManager.unregister()
        }
    }

    /**
     * Creates the [TokenSender] on the IO dispatcher and sends the token info from [GlobalScope].
     */
    fun sendTokenInfo(view: View?, activity: FragmentActivity?) = GlobalScope.launch { createTokenSender().sendTokenInfo(view, activity) }.let { true }

    /**
     * Reads the token, the subscriber id and the switch state on the IO dispatcher. The logger
     * wraps each message in an IllegalStateException, records it with Crashlytics and also passes
     * it to L.e.
     */
    private suspend fun createTokenSender(): TokenSender = withContext(Dispatchers.IO) {
        TokenSender(
                pushToken = pushManager.pushToken,
                subscriberId = pushManager.subscriberId,
                pushNotificationIsEnabled = pushManager.isPushEnabled(),
                customLogger = { message ->
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException(message))
                    L.e(message)
                }
        )
    }
}
