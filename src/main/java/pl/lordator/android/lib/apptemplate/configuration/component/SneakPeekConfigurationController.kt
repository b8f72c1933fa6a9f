/*
 * Dagger builds this class with nine collaborators. createSneakPeekListConfiguration then copies
 * them, together with values read from the app configuration and the application, into one
 * configuration for the list library. It has no initialize step like the start-up controllers, so
 * a caller asks for the configuration when needed. The class keeps only these references and no
 * state of its own.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import javax.inject.Inject
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.AppTemplateApplication
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.mapper.DateMapper
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider

/**
 * Maps the app template's configuration into the list library's SneakPeekListConfiguration. A
 * list item is paid by the same flag rule as an article.
 */
class SneakPeekConfigurationController @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val imageUrlProvider: ImageUrlProvider,
    private val onetAnalytics: OnetAnalytics,
    private val application: AppTemplateApplication,
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val dataRendererFactory: DataRendererFactory,
    private val paidContentVerifier: PaidContentVerifier,
    private val dateMapper: DateMapper,
) {

    /**
     * Each call builds a new SneakPeekListConfiguration. The highlight color, authors prefix, logo
     * name, paid indicator flag, author filter and view types are read at call time, not when the
     * controller was created.
     */
    fun createSneakPeekListConfiguration() = SneakPeekListConfiguration(
        threadExecutor = threadExecutor,
        postExecutionThread = postExecutionThread,
        imageUrlProvider = imageUrlProvider,
        analytics = onetAnalytics,
        listItemsBackgroundHighlightColor = appConfiguration.listItemsBackgroundHighlightColor,
        authorsPrefix = appConfiguration.authorsPrefix,
        logoAppName = appConfiguration.logoAppName,
        paidIndicatorEnabled = appConfiguration.isPaidIndicatorEnabled,
        dateMapper = dateMapper,
        dataRendererFactory = dataRendererFactory,
        filterAuthors = appConfiguration.filterAuthors,
        sneakPeekListConfigurationDelegate = object : SneakPeekListConfiguration.SneakPeekListConfigurationDelegate {
            // The anonymous delegate captures the controller's verifier. The configuration
            // therefore keeps the verifier reachable for as long as the list library holds it, and
            // any change to the paid rule there applies to list items too.
            override fun isPaidListItem(flags: List<String>) = paidContentVerifier.isPaidListItem(flags)
        },
        viewTypes = application.sneakPeekViewTypes,
    )
}
