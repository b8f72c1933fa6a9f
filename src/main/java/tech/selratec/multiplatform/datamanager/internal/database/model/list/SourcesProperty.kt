/*
 * Singleton delegating get, set and name to SectionItemEntity::sources, a RealmList<String>
 * property.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object SourcesProperty :
    KMutableProperty1<SectionItemEntity, RealmList<String>> by SectionItemEntity::sources
