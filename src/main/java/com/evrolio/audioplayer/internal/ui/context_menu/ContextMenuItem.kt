/*
 * Describes each entry a context menu can offer as three resource ids: a label string, a second
 * string used as the entry's identifier, and a drawable icon. Most entries are singleton objects
 * whose ids are all fixed. The go-to-series and observe entries are data classes instead: the
 * caller supplies the label, while the identifier and icon stay fixed. This lets one action carry
 * different wording.
 */
package com.evrolio.audioplayer.internal.ui.context_menu

import app.resources.DrawableIds
import app.resources.StringIds
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * resourceId holds the label text. itemId is a second string resource kept apart from the label,
 * so a subclass can vary its label while its identifier stays the same.
 */
sealed class ContextMenuItem(@StringRes val resourceId: Int, @StringRes val itemId: Int, @DrawableRes val icon: Int) {
    object Download : ContextMenuItem(StringIds.context_menu_download, StringIds.context_menu_item_id_download, DrawableIds.audioplayer_ic_context_menu_download)
    object RemoveFromDownloaded : ContextMenuItem(StringIds.context_menu_remove_from_downloaded, StringIds.context_menu_item_id_remove_from_downloaded, DrawableIds.audioplayer_ic_context_menu_downloaded)
    object AddToMyEpisodes : ContextMenuItem(StringIds.context_menu_add_to_my_episodes, StringIds.context_menu_item_id_add_to_my_episodes, DrawableIds.audioplayer_ic_context_menu_add_to_my_episodes)
    object RemoveFromMyEpisodes : ContextMenuItem(StringIds.context_menu_remove_from_my_episodes, StringIds.context_menu_item_id_remove_from_my_episodes, DrawableIds.audioplayer_ic_context_menu_remove_from_my_episodes)
    object MarkAsPlayed : ContextMenuItem(StringIds.context_menu_mark_as_played, StringIds.context_menu_item_id_mark_as_played, DrawableIds.audioplayer_ic_context_menu_mark_as_played)
    object MarkAsUnplayed : ContextMenuItem(StringIds.context_menu_mark_as_unplayed, StringIds.context_menu_item_id_mark_as_unplayed, DrawableIds.audioplayer_ic_context_menu_mark_as_unplayed)
    object Share : ContextMenuItem(StringIds.context_menu_share, StringIds.context_menu_item_id_share, DrawableIds.audioplayer_ic_context_menu_share)
    object GoToEpisode : ContextMenuItem(StringIds.context_menu_go_to_episode, StringIds.context_menu_item_id_go_to_episode, DrawableIds.audioplayer_ic_context_menu_go_to_episode)

    /**
     * Only the label is a constructor parameter. Because this is a data class, equals and hashCode
     * compare just stringRes. Two GoToSeries built with different labels are therefore unequal
     * even though they share itemId and icon.
     */
    data class GoToSeries(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, StringIds.context_menu_item_id_go_to_series, DrawableIds.audioplayer_ic_context_menu_go_to_series)

    /**
     * Same pattern as GoToSeries: the label comes from the caller, while the identifier and icon
     * are fixed by this subclass.
     */
    data class AddToObserved(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, StringIds.context_menu_item_id_add_to_observed, DrawableIds.audioplayer_ic_context_menu_add_to_observed)

    data class RemoveFromObserved(@StringRes private val stringRes: Int) : ContextMenuItem(stringRes, StringIds.context_menu_item_id_remove_from_observed, DrawableIds.audioplayer_ic_context_menu_remove_from_observed)
    /**
     * Unlike the three data classes above it, this is a singleton with a fixed label.
     */
    object GoToArticle : ContextMenuItem(StringIds.context_menu_go_to_article, StringIds.context_menu_item_id_go_to_article, DrawableIds.audioplayer_ic_context_menu_go_to_article)
}
