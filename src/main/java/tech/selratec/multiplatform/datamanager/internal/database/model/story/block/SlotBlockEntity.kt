package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import eo.ContentBlockEntity
import fd.BookmarkItem
import sd.RealmObjectReferenceOwner

public open class SlotBlockEntity : ContentBlockEntity, RealmObjectReferenceOwner {
    /**
     * Never null, unlike the fields below; empty until assigned.
     */
    public var type: String = ""

    public var alignment: String? = null

    public var kind: String? = null

    public var data: String? = null

    override var index: Int = 0

    /**
     * Deletes only this block itself; no other object is removed by this override.
     */
    override fun deleteEntity(realm: BookmarkItem) {
        realm.delete(this)
    }
}
