package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock

/**
 * A topic, kept by its id and shared by the stories and lists that name it.
 */
open class TopicEntity : CacheRecord, RealmObject {
    @PrimaryKey
    var id: String = ""

    var code: String? = null

    var name: String? = null

    var url: String? = null

    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
