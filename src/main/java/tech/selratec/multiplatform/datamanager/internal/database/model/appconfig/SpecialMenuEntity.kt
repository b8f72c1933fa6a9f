package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import eo.RealmEntity
import fd.MutableRealm
import hd.realmListOf
import sd.EmbeddedRealmObject
import sd.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

internal class SpecialMenuEntity : RealmEntity, EmbeddedRealmObject {
    var items: RealmList<CategoryDefinitionEntity> = realmListOf()

    /**
     * Items go first, because once this object is deleted its items list can no longer be read.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
