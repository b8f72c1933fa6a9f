package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity

import fd.g

import sd.b_2

// Managed accessors, equals/hashCode/toString and the schema companion come from the Realm compiler plugin.
internal class ParagraphBlockEntity : ContentBlockEntity, b_2 {
    /**
     * Default values give the no-argument constructor Realm needs to instantiate managed objects.
     */
    var type: String = ""
    var text: String = ""

    override var index: Int = 0

    override fun deleteEntity(realm: g) {
        realm.delete(this)
    }
}
