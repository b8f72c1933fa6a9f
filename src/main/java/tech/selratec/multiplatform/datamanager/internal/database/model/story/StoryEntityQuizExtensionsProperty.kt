/*
 * Property handle for StoryEntity.quizExtensions, whose get returns the RealmList of
 * StoryQuizEntity and whose set replaces it as a whole.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import io.realm.kotlin.types.RealmList

internal object StoryEntityQuizExtensionsProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "quizExtensions",
    "getQuizExtensions()Lio/realm/kotlin/types/RealmList;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).quizExtensions
    }

    /**
     * Only RealmList is checked; the element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).quizExtensions = value as RealmList<StoryQuizEntity>
    }
}
