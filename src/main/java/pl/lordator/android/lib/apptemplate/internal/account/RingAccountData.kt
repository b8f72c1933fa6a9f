/*
 * Profile data for one account. `resourcesIds` is outside the constructor, so the data class's
 * `equals`, `hashCode` and `copy` ignore it.
 */
package pl.lordator.android.lib.apptemplate.internal.account

data class RingAccountData(
    val applicationId: Int,
    var userId: Int,
    val status: Int,
    var onetUserId: Long,
    override val email: String?
) : AccountData() {
    var resourcesIds: Array<String> = arrayOf()
}
