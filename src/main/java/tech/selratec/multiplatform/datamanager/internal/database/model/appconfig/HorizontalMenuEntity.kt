package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import eo.RealmEntity
import fd.MutableRealm
import hd.realmListOf
import sd.EmbeddedRealmObject
import sd.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

internal class HorizontalMenuEntity : RealmEntity, EmbeddedRealmObject {
    var items: RealmList<CategoryDefinitionEntity> = realmListOf()

    override fun deleteEntity(realm: MutableRealm) {
        // Items are deleted before this object, because a deleted Realm object can no longer read
        // its items list.
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
