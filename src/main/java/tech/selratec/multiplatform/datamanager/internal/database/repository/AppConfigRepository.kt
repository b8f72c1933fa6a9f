/*
 * Reads and upserts app configuration entities in Realm, keyed by an id that createId derives from
 * a label and an app version.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity

internal class AppConfigRepository(private val realm: Realm) {
    fun getAppConfig(configLabel: String, appVersion: String): AppConfigEntity? {
        return realm.query<AppConfigEntity>("id == \$0", AppConfigEntity.createId(configLabel, appVersion)).find().firstOrNull()
    }

    suspend fun saveAppConfig(appConfigEntity: AppConfigEntity): AppConfigEntity {
        return realm.write {
            // UpdatePolicy.ALL replaces any stored config with the same primary key, and the
            // managed copy is returned to the caller.
            copyToRealm(appConfigEntity, UpdatePolicy.ALL)
        }
    }
}
