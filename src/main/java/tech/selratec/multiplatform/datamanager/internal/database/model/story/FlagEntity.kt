package tech.selratec.multiplatform.datamanager.internal.database.model.story

import eo.RealmEntity

import fd.BookmarkItem

import sd.RealmObjectReferenceOwner

internal class FlagEntity() : RealmEntity, RealmObjectReferenceOwner {
    var code: String = ""
    var name: String = ""

    /**
     * Deletes only this object itself; no related entities are removed.
     */
    override fun deleteEntity(realm: BookmarkItem) {
        realm.delete(this)
    }
}
