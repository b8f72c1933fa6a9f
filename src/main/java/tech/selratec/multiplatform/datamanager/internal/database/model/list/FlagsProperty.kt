/*
 * Singleton delegating get, set and name to SectionItemEntity::flags, a RealmList<String>
 * property.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object FlagsProperty :
    KMutableProperty1<SectionItemEntity, RealmList<String>> by SectionItemEntity::flags
