/*
 * Hands out config and list fetches, keeping one FetchListController per request key so that
 * repeated requests for the same key reuse that controller's state. Config calls go to
 * FetchConfigController, and getConfigFromCache answers from the stored config when there is one,
 * fetching only otherwise. List fetches map each Feed into a SneakPeekList, while magazine fetches
 * return the Feed unchanged.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch

import app.config.AppConfig
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import pl.lordator.android.lib.sneak.peek.list.internal.fetch.FetchListController
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import app.section.Feed
import app.section.Module
import app.section.SectionItem
import tech.selratec.multiplatform.datamanager.EvroLioDataManager

@Singleton
class FetchController @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val configController: FetchConfigController,
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {
    /**
     * Keyed by category name and query, so the same category with a different or null query gets
     * its own controller.
     */
    private val listControllers: MutableMap<Pair<String, String?>, FetchListController> = HashMap()
    private val magazineControllers: MutableMap<String, FetchListController> = HashMap()

    fun fetchConfig(): Observable<AppConfig> = configController.fetch()

    fun fetchList(
        categoryName: String, query: String?, force: Boolean
    ): Observable<SneakPeekList> {
        val index = categoryName to query
        if (!listControllers.containsKey(index)) {
            // Controllers are created on the first request for a key and are never removed from
            // the map.
            listControllers[index] = FetchListController(
                threadExecutor,
                evroLioDataManagerProvider
            )
        }
        val observable = listControllers[index]?.fetchList(categoryName, query, force)
            ?.map { toSneakPeekList(it, categoryName, query) }
            ?: Observable.empty<SneakPeekList>()
        return observable
    }

    fun fetchMagazine(
        categoryDefinition: String, query: String?, force: Boolean
    ): Observable<Feed> {
        // Only the definition forms the key, so calls for one definition with different queries
        // share a single controller.
        val index = categoryDefinition
        if (!magazineControllers.containsKey(index)) {
            magazineControllers[index] = FetchListController(
                threadExecutor,
                evroLioDataManagerProvider
            )
        }
        val observable = magazineControllers[index]?.fetchList(categoryDefinition, query, force)
            ?: Observable.empty<Feed>()
        return observable
    }

    fun getConfig(): AppConfig? = configController.get()

    fun getConfigFromCache(): Observable<AppConfig> {
        val config = getConfig()
        return when (config) {
            // A null config means no load has delivered data yet, so a fresh fetch is started
            // instead.
            null -> configController.fetch()
            else -> Observable.just(config)
        }
    }

    // Joins the items of all category sections; the cursor is taken from the last category section.
    private fun toSneakPeekList(feed: Feed, categoryName: String, query: String?): SneakPeekList {
        var nextPageCursor: String? = null
        val items = feed.sections
            .map { module ->
                when (module) {
                    is Module.Category -> {
                        // Example: for sections [Category(items a, b; cursor "p2"), a non-category
                        // module, Category(item c; cursor null)], the result holds a, b and c with
                        // cursor null, because every category section overwrites the cursor, even
                        // with null.
                        nextPageCursor = module.nextPageCursor
                        module.items
                    }

                    else -> {
                        // Sections other than categories add no items and leave the cursor as it
                        // was.
                        emptyList<SectionItem>()
                    }
                }
            }
            .flatten()
        return SneakPeekList().apply {
            this.categoryName = categoryName
            this.currentQuery = query
            this.nextPageCursor = nextPageCursor
            this.items = items
        }
    }
}
