package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity

import io.realm.kotlin.MutableRealm

import io.realm.kotlin.types.EmbeddedRealmObject

// Managed accessors, equals/hashCode/toString and the schema companion come from the Realm compiler plugin.
class ParagraphBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
    /**
     * Default values give the no-argument constructor Realm needs to instantiate managed objects.
     */
    var type: String = ""
    var text: String = ""

    override var index: Int = 0

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
