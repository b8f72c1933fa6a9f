package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock

/**
 * A content site that is a plain web page: the URL asked for and the one it redirects to.
 */
open class WebStoryEntity : CacheRecord, RealmObject {
    @PrimaryKey
    var originalUrl: String = ""

    var id: String? = null

    var redirectUrl: String = ""

    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
