/*
 * Groups context menu entries into fixed lists, one for each kind of content named by the
 * properties. The podcast and brand lists hold the same eleven entries in the same order. They
 * differ only in the labels passed to the three label-taking entries. The tts list has two entries
 * and radio has none.
 */
package com.evrolio.audioplayer.internal.ui.context_menu

import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.AddToMyEpisodes
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.AddToObserved
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.Download
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.GoToArticle
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.GoToEpisode
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.GoToSeries
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.MarkAsPlayed
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.MarkAsUnplayed
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.RemoveFromDownloaded
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.RemoveFromMyEpisodes
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.RemoveFromObserved
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem.Share
import app.resources.StringIds

internal object ContextMenuItems {

    /**
     * Each add/remove and played/unplayed pair appears in full. The list itself does not choose
     * which entry of a pair applies to a given item.
     */
    val podcast = listOf(
            Download,
            RemoveFromDownloaded,
            AddToMyEpisodes,
            RemoveFromMyEpisodes,
            MarkAsPlayed,
            MarkAsUnplayed,
            Share,
            GoToEpisode,
            GoToSeries(StringIds.context_menu_go_to_podcast),
            AddToObserved(StringIds.context_menu_add_podcast_to_observed),
            RemoveFromObserved(StringIds.context_menu_remove_podcast_from_observed),
    )
    val brand = listOf(
            Download,
            RemoveFromDownloaded,
            AddToMyEpisodes,
            RemoveFromMyEpisodes,
            MarkAsPlayed,
            MarkAsUnplayed,
            Share,
            GoToEpisode,
            GoToSeries(StringIds.context_menu_go_to_brand),
            AddToObserved(StringIds.context_menu_add_brand_to_observed),
            RemoveFromObserved(StringIds.context_menu_remove_brand_from_observed),
    )
    /**
     * Holds only Share and GoToArticle. None of the download, played-state, my-episodes or observe
     * entries appear.
     */
    val tts = listOf(
            Share,
            GoToArticle,
    )
    /**
     * The explicit type argument is needed because an empty listOf has no elements to infer
     * ContextMenuItem from. The result is an empty list, not null.
     */
    val radio = listOf<ContextMenuItem>()
}
