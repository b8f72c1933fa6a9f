/*
 * Singleton delegating get, set and name to SectionItemEntity::topics, a RealmList<String>
 * property.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object TopicsProperty :
    KMutableProperty1<SectionItemEntity, RealmList<String>> by SectionItemEntity::topics
