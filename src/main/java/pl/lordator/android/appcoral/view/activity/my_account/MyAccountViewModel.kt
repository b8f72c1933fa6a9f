/*
 * Serves the account screen by passing account, push, notification-category and bookmark calls to
 * its injected collaborators. When the notifications switch changes, the app-level push flag is
 * stored first. If the system allows notifications, push is registered or unregistered to match
 * that flag. Otherwise the system app-notification settings screen is opened through the caller's
 * launcher. onSystemPushSettingsChanged then checks both the system and app flags again. Bookmark
 * removal runs in viewModelScope.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.labels.JallaVoBulkLabelItem
import pl.lordator.android.appcoral.notification.NotificationCategory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.lordator.android.appcoral.configuration.PoliticoNotificationsSynchronizer
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.push.PushManager
import pl.lordator.android.lib.apptemplate.internal.util.SingleLiveEvent

class MyAccountViewModel @Inject constructor(
    private val account: Account,
    private val notificationsSynchronizer: PoliticoNotificationsSynchronizer,
    private val pushManager: PushManager,
    private val bookmarkRepository: BookmarkRepository
) : ViewModel() {

    fun getNotificationCategories(): SingleLiveEvent<List<NotificationCategory>> =
        notificationsSynchronizer.notificationCategories

    fun getPushToken(): String = pushManager.pushToken
    fun getSubscriberId(): String = pushManager.subscriberId
    fun isLogged(): Boolean = account.isLogged()
    fun isPushEnabled(): Boolean = pushManager.isPushEnabled()

    /**
     * The caller supplies the launcher, so any result from the settings screen goes back to the
     * caller.
     */
    fun onNotificationsSwitchChanged(isEnabled: Boolean, context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        setPushEnabledAndRequest(isEnabled, context, resultLauncher)
    }

    fun onSystemPushSettingsChanged() {
        // Registers only when both the system-level setting and the app-level flag saved by
        // setPushEnabled allow it; otherwise unregisters.
        applyPushRegistration(pushManager.isSystemPushEnabled() && pushManager.isPushEnabled())
    }

    private fun createSettingsIntent(context: Context): Intent {
        val intent = Intent()
        // EXTRA_APP_PACKAGE names this app, taken from applicationContext, so the settings screen
        // opens on its notification page.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.applicationContext.packageName)
        return intent
    }

    /**
     * This checks only the app-level flag. It is reached only after setPushEnabledAndRequest has
     * seen that system notifications are on.
     */
    private fun syncPushState() {
        applyPushRegistration(pushManager.isPushEnabled())
    }

    private fun applyPushRegistration(shouldRegister: Boolean) {
        if (shouldRegister) {
            pushManager.register()
        } else {
            pushManager.unregister()
        }
    }

    // Opens the system notification settings when notifications are blocked at system level
    private fun setPushEnabledAndRequest(isEnabled: Boolean, context: Context, requestResultLauncher: ActivityResultLauncher<Intent>) {
        // The flag is stored even when the system blocks notifications. For example, turning the
        // switch on while notifications are blocked stores true but registers nothing.
        // Registration waits until onSystemPushSettingsChanged finds both flags true.
        pushManager.setPushEnabled(isEnabled)
        if (pushManager.isSystemPushEnabled()) {
            syncPushState()
        } else {
            requestResultLauncher.launch(createSettingsIntent(context))
        }
    }

    /**
     * By default the labels are also sent to the Politico side. Passing false keeps the change
     * local to the synchronizer's own handling.
     */
    fun addNotificationCategories(labels: List<JallaVoBulkLabelItem>, shouldAddToPolitico: Boolean = true) {
        notificationsSynchronizer.addNotificationsCategory(labels, shouldAddToPolitico)
    }

    fun removeNotificationCategories(labels: List<JallaVoBulkLabelItem>, shouldRemoveFromPolitico: Boolean = true) {
        notificationsSynchronizer.removeNotificationsCategory(labels, shouldRemoveFromPolitico)
    }

    /**
     * The Job is returned so callers can wait on it or cancel it. viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun removeAllBookmarks(): Job =
        viewModelScope.launch {
            bookmarkRepository.removeAllBookmarks()
        }
}
