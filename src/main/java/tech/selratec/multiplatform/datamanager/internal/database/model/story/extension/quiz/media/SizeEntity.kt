package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import database.RealmEntity

import fd.g

import sd.b_2

internal open class SizeEntity : RealmEntity, b_2 {
    /**
     * All three default to null, so an unset size stays distinct from zero.
     */
    public var width: Int? = null
    public var height: Int? = null
    public var bytes: Long? = null
    override fun deleteEntity(realm: g) { realm.delete(this) }
}
