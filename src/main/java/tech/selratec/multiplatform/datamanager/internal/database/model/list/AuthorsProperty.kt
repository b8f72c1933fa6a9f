/*
 * Named singleton for SectionItemEntity::authors; get and set go straight to that
 * RealmList<String> property.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object AuthorsProperty :
    KMutableProperty1<SectionItemEntity, RealmList<String>> by SectionItemEntity::authors
