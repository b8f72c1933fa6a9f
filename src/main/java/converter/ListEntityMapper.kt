package converter

import app.magazine.section.MagazineWidget
import app.section2.Section
import app.section2.SectionList
import io.realm.kotlin.ext.realmListOf
import mapper3.toEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.GroupedSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * A fetched list of sections to the stored list of a widget codename and page. Each section keeps
 * its place in the list as display index (the index of its widget), and the navigation name of
 * that place as widget name.
 */
internal object ListEntityMapper {
    fun toEntity(
        data: SectionList,
        widgetCodename: String,
        navigationNames: List<String>,
        pageCursor: String?,
        resultsPerPage: Int?,
        sections: List<MagazineWidget>?,
        topicRepository: TopicRepository,
    ): SectionsListEntity {
        val singleSections = realmListOf<SingleSectionEntity>()
        val groupedSections = realmListOf<GroupedSectionEntity>()
        data.sections.forEachIndexed { index, section ->
            val widgetName = navigationNames.getOrNull(index) ?: sections?.getOrNull(index)?.name
            when (section) {
                is Section.SingleSection -> singleSections.add(section.toEntity(index, widgetName, topicRepository))
                is Section.GroupedSection -> groupedSections.add(section.toEntity(index, widgetName, topicRepository))
                else -> Unit
            }
        }
        return SectionsListEntity(widgetCodename, pageCursor, resultsPerPage, singleSections, groupedSections)
    }
}
