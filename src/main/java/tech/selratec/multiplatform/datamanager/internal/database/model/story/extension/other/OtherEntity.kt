package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other

import eo.RealmEntity
import fd.BookmarkItem
import sd.RealmObjectReferenceOwner

internal class OtherEntity : RealmEntity, RealmObjectReferenceOwner {

    /**
     * Never null; stays empty until a type is assigned.
     */
    var type: String = ""

    /**
     * Null when no data has been set.
     */
    var data: String? = null

    override fun deleteEntity(realm: BookmarkItem) = realm.delete(this)

}
