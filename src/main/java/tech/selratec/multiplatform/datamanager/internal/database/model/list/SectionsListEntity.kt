/*
 * Caches one page of sections for a codename as a Realm object, with lists of single and grouped
 * section children and an update time from CacheRecord. The internal constructor derives the
 * primary key from codename, page cursor and page size, so each combination maps to its own id.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock

/**
 * Entity representation for a sections list.
 * Includes all single and grouped sections for a given codename.
 */
class SectionsListEntity private constructor() : CacheRecord, RealmObject {
    @PrimaryKey
    var id: String = ""

    var codename: String = ""

    var singleSections: RealmList<SingleSectionEntity> = realmListOf()

    var groupedSections: RealmList<GroupedSectionEntity> = realmListOf()

    /**
     * Defaults to the creation time in epoch milliseconds.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    internal constructor(
        codename: String,
        pageCursor: String?,
        resultsPerPage: Int?,
        singleSections: RealmList<SingleSectionEntity>,
        groupedSections: RealmList<GroupedSectionEntity>,
    ) : this() {
        this.id = createId(codename, pageCursor, resultsPerPage)
        this.codename = codename
        this.singleSections = singleSections
        this.groupedSections = groupedSections
    }

    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, singleSections)
        deleteEntities(realm, groupedSections)
        // The record is deleted last, after both child lists have been passed to deleteEntities.
        realm.delete(this)
    }

    companion object {
        /**
         * For example, "news", "abc", 20 gives "newsabc-20", and a null resultsPerPage drops the
         * suffix, giving "newsabc".
         */
        internal fun createId(
            codename: String,
            pageCursor: String?,
            resultsPerPage: Int?,
        ): String = "$codename$pageCursor${resultsPerPage?.let { "-$it" } ?: ""}"
    }
}
