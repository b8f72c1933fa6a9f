/*
 * Holds account state. The token and profile can be set, while the application id and email are
 * read-only.
 */
package pl.lordator.android.appcoral.account

import pl.lordator.android.appcoral.account.login.UserProfile

interface AccountRepository {

    val applicationId: String

    var accessToken: String?

    val email: String?

    var userProfile: UserProfile?


}
