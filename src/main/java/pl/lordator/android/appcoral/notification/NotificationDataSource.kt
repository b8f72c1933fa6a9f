/*
 * Passes reads and updates of the account's alert categories straight to NotificationAPI. It
 * returns the Retrofit Response unchanged, so callers check the status and body themselves.
 */
package pl.lordator.android.appcoral.notification

import pl.lordator.android.appcoral.account.AccountRepository
import retrofit2.Response

/**
 * The account's alert categories, sent with the stored access token as "Bearer <token>".
 */
class NotificationDataSource(
    private val api: NotificationAPI,
    private val accountRepository: AccountRepository
) {

    /**
     * Runs on every call, so each request reads the repository's access token at that moment.
     */
    private fun getBearer(): String = "Bearer " + accountRepository.accessToken

    suspend fun getNotificationsCategory(): Response<List<NotificationCategory>> =
        api.getNotificationsCategory(getBearer())

    suspend fun updateNotificationsCategory(category: NotificationCategory): Response<Unit> =
        api.updateNotificationsCategory(getBearer(), category)
}
