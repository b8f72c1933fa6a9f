/*
 * Holds, as immutable values, the dependencies and settings for a sneak peek list. It also nests
 * an interface that judges paid items from their flags and a class that groups player settings.
 * Most fields are nullable and default to null or false, so a caller sets only what it needs. Four
 * fields have no default and must always be given: dateMapper, dataRendererFactory,
 * sneakPeekListConfigurationDelegate and viewTypes.
 */
package pl.lordator.android.lib.sneak.peek.list.configuration

import okhttp3.OkHttpClient
import pl.lordator.android.lib.analytics.onet.Analytics
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.ColorConfig
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DateMapper
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider

/**
 * As a data class, it gets equals, hashCode and copy from its constructor properties. So copy can
 * build a variant that changes only a few fields.
 */
data class SneakPeekListConfiguration(
        val threadExecutor: ThreadExecutor? = null,
        val postExecutionThread: PostExecutionThread? = null,
        val imageUrlProvider: ImageUrlProvider? = null,
        val settingsProvider: SneakPeekSettingsProvider? = null,
        val player: Player? = null,
        val analytics: Analytics? = null,
        val listItemsBackgroundHighlightColor: List<ColorConfig>? = null,
        val authorsPrefix: String? = null,
        val logoAppName: String? = null,
        val paidIndicatorEnabled: Boolean = false,
        val dateMapper: DateMapper,
        val dataRendererFactory: DataRendererFactory,
        val filterAuthors: List<String>? = null,
        val sneakPeekListConfigurationDelegate: SneakPeekListConfigurationDelegate,
        val viewTypes: List<Class<out SneakPeekItemView<*>>>
) {

    interface SneakPeekListConfigurationDelegate {

        /**
         * Given one item's list of flags, returns whether that item counts as paid. The deciding
         * rule lives wholly in the implementation.
         */
        fun isPaidListItem(flags: List<String>): Boolean
    }

    /**
     * Every player setting is optional: the strings and the OkHttpClient default to null, and all
     * four switches default to false.
     */
    data class Player(
            val appId: String? = null,
            val appVersion: String? = null,
            val site: String? = null,
            val dfpId: String? = null,
            val dfpCmsId: String? = null,
            val dfpSlot: String? = null,
            val descriptionUrl: String? = null,
            val tenantId: String? = null,
            val gemiusHost: String? = null,
            val gemiusIdentifier: String? = null,
            val gemiusPlayerId: String? = null,
            val mediaStatsEnabled: Boolean = false,
            val gemiusEventsEnabled: Boolean = false,
            val adsEnabled: Boolean = false,
            val showToastErrors: Boolean = false,
            val okHttpClient: OkHttpClient? = null
    )
}
