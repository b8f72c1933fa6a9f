package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/**
 * Embedded Realm model of an unordered list block. The Realm compiler plugin
 * generates the managed accessors, the schema companion and equals/hashCode/toString.
 */
public open class UnorderedListBlockEntity : ContentBlockEntity, EmbeddedRealmObject {

	public var type: String = ""

	public var entries: RealmList<String> = realmListOf()

	override var index: Int = 0

	override fun deleteEntity(realm: MutableRealm) {
		// The list is reached through this object, so it is deleted first; after
		// realm.delete(this) its properties can no longer be read.
		realm.delete(entries)
		realm.delete(this)
	}

}
