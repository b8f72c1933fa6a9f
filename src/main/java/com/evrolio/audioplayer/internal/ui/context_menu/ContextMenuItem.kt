package com.evrolio.audioplayer.internal.ui.context_menu

import R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * resourceId is the shown label. itemId is also a string resource, used to identify the action
 * rather than as text. Fixed-label items are singleton objects.
 */
internal sealed class ContextMenuItem(@StringRes val resourceId: Int, @StringRes val itemId: Int, @DrawableRes val icon: Int) {
    object Download : ContextMenuItem(R.string.context_menu_download, R.string.context_menu_item_id_download, R.drawable.audioplayer_ic_context_menu_download)
    object RemoveFromDownloaded : ContextMenuItem(R.string.context_menu_remove_from_downloaded, R.string.context_menu_item_id_remove_from_downloaded, R.drawable.audioplayer_ic_context_menu_downloaded)
    object AddToMyEpisodes : ContextMenuItem(R.string.context_menu_add_to_my_episodes, R.string.context_menu_item_id_add_to_my_episodes, R.drawable.audioplayer_ic_context_menu_add_to_my_episodes)
    object RemoveFromMyEpisodes : ContextMenuItem(R.string.context_menu_remove_from_my_episodes, R.string.context_menu_item_id_remove_from_my_episodes, R.drawable.audioplayer_ic_context_menu_remove_from_my_episodes)
    object MarkAsPlayed : ContextMenuItem(R.string.context_menu_mark_as_played, R.string.context_menu_item_id_mark_as_played, R.drawable.audioplayer_ic_context_menu_mark_as_played)
    object MarkAsUnplayed : ContextMenuItem(R.string.context_menu_mark_as_unplayed, R.string.context_menu_item_id_mark_as_unplayed, R.drawable.audioplayer_ic_context_menu_mark_as_unplayed)
    object Share : ContextMenuItem(R.string.context_menu_share, R.string.context_menu_item_id_share, R.drawable.audioplayer_ic_context_menu_share)
    object GoToEpisode : ContextMenuItem(R.string.context_menu_go_to_episode, R.string.context_menu_item_id_go_to_episode, R.drawable.audioplayer_ic_context_menu_go_to_episode)

    /**
     * Label varies by content type, while itemId and icon stay fixed. As a data class, equality
     * compares only stringRes, so the podcast and brand instances are unequal; match the kind with
     * `is GoToSeries`.
     */
    data class GoToSeries(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, R.string.context_menu_item_id_go_to_series, R.drawable.audioplayer_ic_context_menu_go_to_series)

    /**
     * Same pattern as GoToSeries: caller-chosen label, fixed itemId and icon.
     */
    data class AddToObserved(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, R.string.context_menu_item_id_add_to_observed, R.drawable.audioplayer_ic_context_menu_add_to_observed)

    data class RemoveFromObserved(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, R.string.context_menu_item_id_remove_from_observed, R.drawable.audioplayer_ic_context_menu_remove_from_observed)
    object GoToArticle : ContextMenuItem(R.string.context_menu_go_to_article, R.string.context_menu_item_id_go_to_article, R.drawable.audioplayer_ic_context_menu_go_to_article)
}
