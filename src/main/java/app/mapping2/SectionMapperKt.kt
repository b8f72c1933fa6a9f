package app.mapping2

import app.config2.Configuration
import app.graphql.collection.GetSectionFromGroupQuery
import app.graphql.collection.GetSectionPageQuery
import app.graphql.collection.GetSectionQuery
import app.graphql.collection.GetSectionsGroupQuery
import app.section2.Section

fun GetSectionQuery.SectionSection.toDomain(configuration: Configuration): Section.SingleSection? {

    // Missing items or edges give an empty list, so the section is still returned with no items.
    val listSectionItems = items?.edges?.map { it.node.sectionItemFragment }
        ?.mapNotNull { it.toDomain(configuration) } ?: emptyList()

    return Section.SingleSection(
        title = title,
        items = listSectionItems,
        nextPageCursor = null
    )
}

fun GetSectionPageQuery.SectionPageSection.toDomain(configuration: Configuration): Section.SingleSection? {
    val listSectionItems = items?.edges?.map { it.node.sectionItemFragment }
        ?.mapNotNull { it.toDomain(configuration) } ?: emptyList()

    return Section.SingleSection(
        title = title,
        items = listSectionItems,
        nextPageCursor = if (items?.pageInfo?.hasNextPage == true) {
            items?.pageInfo?.endCursor as? String
        } else null
    )
}

fun GetSectionFromGroupQuery.Section.toDomain(configuration: Configuration): Section.SingleSection? {
    val listSectionItems = items?.edges?.map { it.node.sectionItemFragment }
        ?.mapNotNull { it.toDomain(configuration) } ?: emptyList()

    return Section.SingleSection(
        title = title,
        items = listSectionItems,
        nextPageCursor = null
    )
}

fun GetSectionsGroupQuery.Section.toDomain(configuration: Configuration): Section.SingleSection? {
    val listSectionItems = items?.edges?.map { it.node.sectionItemFragment }
        ?.mapNotNull { it.toDomain(configuration) } ?: emptyList()

    // Unlike the other section mappers, an empty section here is dropped so that the group can
    // filter it out.
    if (listSectionItems.isEmpty()) return null

    return Section.SingleSection(
        title = title,
        items = listSectionItems,
        nextPageCursor = null
    )
}

fun GetSectionsGroupQuery.SectionGroup.toDomain(configuration: Configuration): Section.GroupedSection? {
    val result = sections.mapNotNull { it.toDomain(configuration) }

    // If every section was dropped, the whole group is null rather than an empty GroupedSection.
    if (result.isEmpty()) return null

    return Section.GroupedSection(
        sections = result
    )
}
