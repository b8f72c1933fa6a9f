/*
 * Singleton that hands every KMutableProperty1 member to SectionItemEntity::alternativeTeasers, so
 * this named object reads and writes that RealmList<String>.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object AlternativeTeasersProperty :
    KMutableProperty1<SectionItemEntity, RealmList<String>> by SectionItemEntity::alternativeTeasers
