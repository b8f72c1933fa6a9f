/*
 * Fetches a list of content sections over Apollo GraphQL and returns them as an ApiResponse of
 * SectionList. call() first looks up the website space for each ListSectionParameters through
 * Configuration. It groups the sections by space so each request knows its batch size and
 * position. It then starts one timed async job per section, and each job picks one of four query
 * methods from the identifiers that are present. Each query method builds its query and runs it
 * through executeQuery, which attaches a BatchGroup context only when all batch values are known.
 * It logs exceptions and GraphQL errors and maps any data to a Section or null. call() then checks
 * required sections, merges expanding sections into their predecessor, and returns Failure or
 * FetchSuccess.
 */
package tech.selratec.multiplatform.api.internal.requests

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import app.config2.Configuration
import app.graphql.collection.GetCollectionQuery
import app.graphql.collection.GetSectionFromGroupQuery
import app.graphql.collection.GetSectionPageQuery
import app.graphql.collection.GetSectionQuery
import app.graphql.collection.GetSectionsGroupQuery
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger
import app.mapping2.CollectionItemDomainMapper
import app.mapping2.toDomain
import app.section2.ListSectionParameters
import app.section2.Section
import app.section2.SectionList
import app.section2.toSha256Hash
import response.ApiResponse
import response.Failure
import response.FetchSuccess
import tech.selratec.multiplatform.api.internal.apollo.interceptor.BatchGroup
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory

/**
 * The constructor values sections, pageCursor and resultsPerPage are read only by call(). The
 * query methods receive everything else as parameters.
 */
internal class GetSectionsList(
    private val apiFactory: RingAPIFactory,
    internal val configuration: Configuration,
    private val sections: List<ListSectionParameters>,
    internal val pageCursor: String?,
    internal val resultsPerPage: Int?
) {
    /**
     * Loads an editorial list on the client for the given website space. A logged exception or
     * error does not stop mapping, so any data in the response is still mapped. Missing data or a
     * missing collection yields null.
     */
    internal suspend fun executeCollectionQuery(
        configuration: Configuration,
        websiteSpaceUUID: String,
        editorialListUuid: String,
        batchGroupName: String?,
        batchGroupSize: Int?,
        batchExecutionIndex: Int?,
    ): Section? {
        val logParams = LogContext("GetSectionsList", "executeCollectionQuery")

        val query = GetCollectionQuery(editorialListUuid)
        val apolloClient = apiFactory.getApolloClient(websiteSpaceUUID)
        val response = executeQuery(
            apolloClient,
            query,
            batchGroupName,
            batchGroupSize,
            batchExecutionIndex
        )

        // An exception here is only logged. Execution goes on to the data check below, which then
        // usually yields null.
        response.exception?.let { exception ->
            Logger.warning(
                "Exception while fetching collection '$editorialListUuid' -> $exception",
                LogCategory.API,
                logParams
            )
        }

        response.errors?.let { error ->
            Logger.warning(
                "Error while fetching collection '$editorialListUuid' -> $error",
                LogCategory.API,
                logParams
            )
        }

        // Every collection is mapped with this fixed maxItems of 10, because resultsPerPage is
        // never passed to this method.
        val maxItems = 10
        return response.data?.let { collectionListData ->
            collectionListData.collection?.let { collection ->
                CollectionItemDomainMapper.toDomain(collection, configuration, maxItems)
            }
        }
    }

    /**
     * Fetches a whole section group and maps the group itself to one Section. Null data or a null
     * sectionGroup yields null.
     */
    internal suspend fun executeSectionsGroupQuery(
        configuration: Configuration,
        websiteSpaceUUID: String,
        sectionPortalStructureUuid: String,
        sectionGroupId: String,
        batchGroupName: String?,
        batchGroupSize: Int?,
        batchExecutionIndex: Int?,
    ): Section? {
        val logParams = LogContext("GetSectionsList", "executeSectionsGroupQuery")

        val query = GetSectionsGroupQuery(sectionPortalStructureUuid, sectionGroupId)
        val apolloClient = apiFactory.getApolloClient(websiteSpaceUUID)
        val response = executeQuery(
            apolloClient,
            query,
            batchGroupName,
            batchGroupSize,
            batchExecutionIndex
        )

        response.exception?.let { exception ->
            Logger.warning(
                "Exception while fetching sections group '$sectionGroupId' -> $exception",
                LogCategory.API,
                logParams
            )
        }

        response.errors?.let { error ->
            Logger.warning(
                "Error while fetching sections group '$sectionGroupId' -> $error",
                LogCategory.API,
                logParams
            )
        }

        return response.data?.let { sectionListData ->
            sectionListData.sectionGroup?.let { sectionGroup ->
                sectionGroup.toDomain(configuration)
            }
        }
    }

    /**
     * The query is scoped by group and section id, but only the first entry of the returned
     * sections is mapped. An empty or null list yields null, and any further entries are ignored.
     */
    internal suspend fun executeSingleSectionFromGroupQuery(
        configuration: Configuration,
        websiteSpaceUUID: String,
        sectionPortalStructureUuid: String,
        sectionGroupId: String,
        sectionId: String,
        batchGroupName: String?,
        batchGroupSize: Int?,
        batchExecutionIndex: Int?,
    ): Section? {
        val logParams = LogContext("GetSectionsList", "executeSingleSectionFromGroupQuery")

        val query = GetSectionFromGroupQuery(sectionPortalStructureUuid, sectionGroupId, sectionId)
        val apolloClient = apiFactory.getApolloClient(websiteSpaceUUID)
        val response = executeQuery(
            apolloClient,
            query,
            batchGroupName,
            batchGroupSize,
            batchExecutionIndex
        )

        response.exception?.let { exception ->
            Logger.warning(
                "Exception while fetching section from group '$sectionId' -> $exception",
                LogCategory.API,
                logParams
            )
        }

        response.errors?.let { error ->
            Logger.warning(
                "Error while fetching section from group '$sectionId' -> $error",
                LogCategory.API,
                logParams
            )
        }

        return response.data?.let { sectionGroupData ->
            sectionGroupData.sectionGroup?.sections?.firstOrNull()?.let { section ->
                section.toDomain(configuration)
            }
        }
    }

    /**
     * Unlike the other query methods, this one logs failures at info level and is the only one
     * that uses the paging values.
     */
    internal suspend fun executeSingleSectionQuery(
        configuration: Configuration,
        websiteSpaceUUID: String,
        sectionPortalStructureUuid: String,
        sectionId: String,
        pageCursor: String?,
        resultsPerPage: Int?,
        batchGroupName: String?,
        batchGroupSize: Int?,
        batchExecutionIndex: Int?,
    ): Section? {
        val logParams = LogContext("GetSectionsList", "executeSingleSectionQuery")

        // A non-null resultsPerPage selects the paged query even when pageCursor is null, which
        // requests the first page. Because the two branches have different data types,
        // response.data is handled with the safe casts below.
        val query = if(resultsPerPage != null) {
            GetSectionPageQuery(sectionPortalStructureUuid, sectionId, pageCursor, resultsPerPage)
        } else {
            GetSectionQuery(sectionPortalStructureUuid, sectionId)
        }

        val apolloClient = apiFactory.getApolloClient(websiteSpaceUUID)
        val response = executeQuery(
            apolloClient,
            query,
            batchGroupName,
            batchGroupSize,
            batchExecutionIndex
        )

        response.exception?.let { exception ->
            Logger.info(
                "Exception while fetching single section '$sectionId' -> $exception",
                LogCategory.API,
                logParams
            )
        }

        response.errors?.let { error ->
            Logger.info(
                "Error while fetching single section '$sectionId' -> $error",
                LogCategory.API,
                logParams
            )
        }

        // Handle both GetSectionQuery and GetSectionPageQuery responses
        (response.data as? GetSectionQuery.SectionData)?.section?.let {
            return it.toDomain(configuration)
        }
        
        (response.data as? GetSectionPageQuery.SectionPageData)?.section?.let {
            return it.toDomain(configuration)
        }
        
        // Reached when neither cast matches or the matching data has no section.
        return null
    }

    /**
     * Batching needs all three values. If any of them is null, for example a null batchGroupName
     * when call() has only one section, the query runs unbatched. The type parameters keep the
     * response typed to the query's own data class.
     */
    private suspend fun <T : Query.Data, Q : Query<T>> executeQuery(
        apolloClient: ApolloClient,
        query: Q,
        batchGroupName: String?,
        batchGroupSize: Int?,
        batchExecutionIndex: Int?,
    ): ApolloResponse<T> = if (
        batchGroupName != null &&
        batchGroupSize != null &&
        batchExecutionIndex != null
    ) {
        apolloClient.query(query).addExecutionContext(
            BatchGroup(
                batchGroupName,
                batchGroupSize,
                batchExecutionIndex
            )
        ).execute()
    } else {
        apolloClient.query(query).execute()
    }

    /**
     * Only non-timeout exceptions from the query methods escape awaitAll. Because of
     * coroutineScope, such an exception also cancels the remaining jobs.
     */
    suspend fun call(): ApiResponse<SectionList> = coroutineScope {
        val logParams = LogContext("GetSectionsList", "call")

        // A single section never gets a batch group. With two or more sections, the name is a hash
        // of the whole parameter list, so every request in this call shares the same name.
        val batchGroupName = if (sections.size > 1) {
            sections.toSha256Hash()
        } else {
            null
        }

        // The website space can come back null or empty; each job checks this at its start.
        val resolvedSections = sections.map { section ->
            val websiteSpaceUUID =
                configuration.getWebsiteSpaceByServiceNamespaceId(section.sectionNamespace)

            Pair(section, websiteSpaceUUID)
        }

        // An empty cursor counts as no cursor. Example: three sections with cursor "abc" and 20
        // results per page fetch only the third section. With no sections, filterNotNull leaves an
        // empty list.
        val effectiveSections =
            if (!pageCursor.isNullOrEmpty() && resultsPerPage != null) {
                // get last section when using cursor pagination
                mutableListOf(resolvedSections.lastOrNull()).filterNotNull().toMutableList()
            } else {
                resolvedSections.toMutableList()
            }

        // Groups sections by website space, with null as a possible key, to derive batch sizes and
        // indexes. Example: A and B in space S1 and C in S2 give A index 0 of 2, B index 1 of 2,
        // and C index 0 of 1.
        val pairsByWebsiteSpaceUuid = mutableMapOf<String?, MutableList<ListSectionParameters>>()
        effectiveSections.forEach { (section, websiteSpaceUuid) ->
            val sameWebsiteSpaceList = pairsByWebsiteSpaceUuid.getOrPut(websiteSpaceUuid) {
                mutableListOf()
            }
            sameWebsiteSpaceList.add(section)
        }

        // Jobs are created in the same order as effectiveSections, so the awaited results line up
        // with it when zipped below.
        val requestJobs = effectiveSections.map { (section, websiteSpaceUuid) ->
            async {
                // A job that runs longer than 16 seconds yields null, just like a section that was
                // not found.
                withTimeoutOrNull(16000L) {
                    val batchExecutionSize =
                        pairsByWebsiteSpaceUuid[websiteSpaceUuid]?.size

                    // indexOf matches by equality, so equal parameter entries in the same space
                    // get the index of the first one.
                    val batchExecutionIndex =
                        pairsByWebsiteSpaceUuid[websiteSpaceUuid]?.indexOf(section)

                    // Batch size and index are already computed for this missing space, but the
                    // job stops here without sending any request.
                    if (websiteSpaceUuid.isNullOrEmpty()) {
                        Logger.error(
                            "Missing websiteSpaceId for namespaceId '${section.sectionNamespace}'",
                            LogCategory.API,
                            logParams
                        )
                        return@withTimeoutOrNull null
                    }

                    // The local copy lets the null check smart-cast the value in the branch below.
                    // The collection branch is tested first, so an editorial list uuid wins over
                    // any section ids.
                    val editorialListUuid = section.editorialListUuid

                    // get collection
                    if (
                        section.sectionNamespace.isNotEmpty() &&
                        !editorialListUuid.isNullOrEmpty()
                    ) {
                        executeCollectionQuery(
                            configuration,
                            websiteSpaceUuid,
                            editorialListUuid,
                            batchGroupName,
                            batchExecutionSize,
                            batchExecutionIndex
                        )

                        // get single section - NO GROUPS
                    } else if (
                        !section.sectionId.isNullOrEmpty() &&
                        section.sectionGroupId.isNullOrEmpty() &&
                        !section.sectionPortalStructureUuid.isNullOrEmpty()
                    ) {
                        // This is the only branch that receives pageCursor and resultsPerPage.
                        executeSingleSectionQuery(
                            configuration,
                            websiteSpaceUuid,
                            section.sectionPortalStructureUuid,
                            section.sectionId,
                            pageCursor,
                            resultsPerPage,
                            batchGroupName,
                            batchExecutionSize,
                            batchExecutionIndex
                        )
                        // get single section from group
                    } else if (
                        !section.sectionId.isNullOrEmpty() &&
                        !section.sectionGroupId.isNullOrEmpty() &&
                        !section.sectionPortalStructureUuid.isNullOrEmpty()
                    ) {
                        executeSingleSectionFromGroupQuery(
                            configuration,
                            websiteSpaceUuid,
                            section.sectionPortalStructureUuid,
                            section.sectionGroupId,
                            section.sectionId,
                            batchGroupName,
                            batchExecutionSize,
                            batchExecutionIndex
                        )

                        // get complete group
                    } else if (
                        section.sectionId.isNullOrEmpty() &&
                        !section.sectionGroupId.isNullOrEmpty() &&
                        !section.sectionPortalStructureUuid.isNullOrEmpty()
                    ) {
                        executeSectionsGroupQuery(
                            configuration,
                            websiteSpaceUuid,
                            section.sectionPortalStructureUuid,
                            section.sectionGroupId,
                            batchGroupName,
                            batchExecutionSize,
                            batchExecutionIndex
                        )
                    } else {
                        // Other identifier combinations, such as a sectionId with no portal
                        // structure uuid, give null without a log entry here.
                        null
                    }
                }
            }
        }

        val result = requestJobs.awaitAll()

        var hasRequiredNullResponse = false

        // Logs each missing result until the first failed required section is found. Missing
        // results after that section are not logged.
        for (entry in effectiveSections.zip(result)) {
            val section = entry.first
            val apiResponse = entry.second

            if (apiResponse == null) {
                Logger.info(
                    "Could not fetch result for section: '${section.first}'",
                    LogCategory.API,
                    logParams
                )
            }

            // A section counts as required only when sectionRequired is exactly true.
            val isRequiredSectionFailed = section.first.sectionRequired == true && apiResponse == null
            if (isRequiredSectionFailed) {
                hasRequiredNullResponse = true
                break
            }
        }

        // Without a cursor, a section flagged to expand adds its content to the previous entry and
        // gets no entry of its own. Example: [A, B(expand), C] gives [A with B's content, C]. A
        // null expanding result is dropped.
        val resultWithExpandedSections: List<Section?> = mutableListOf<Section?>().apply {
            effectiveSections.zip(result).forEach { (sectionParameters, fetchedSection) ->

                // collect expanded section content to last section
                val shouldExpandSection =
                    pageCursor.isNullOrEmpty() &&
                            sectionParameters.first.shouldExpandPreviousContentSection

                if (!shouldExpandSection) {
                    this.add(fetchedSection)

                } else if (fetchedSection != null) {
                    // When the list is empty or the previous entry is null, the expanding content
                    // is discarded.
                    this.lastOrNull()?.expandWithAdditionalSectionContent(fetchedSection)
                }
            }
        }

        // This check runs after the merge, so a required failure discards the merged list.
        if (hasRequiredNullResponse) {
            return@coroutineScope Failure(Error("Not all required list sections fetched!"))
        }

        // Optional sections that failed remain as null entries in the list.
        FetchSuccess(SectionList(resultWithExpandedSections))
    }
}
