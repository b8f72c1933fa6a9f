package audioconfig

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem

/**
 * The app's side of the player's context menu: it may narrow the offered items and receives the
 * chosen one.
 */
interface ContextMenuHandler {
    fun onContextMenuItemSelected(item: ContextMenuItem)

    fun updateContextMenuItems(
        currentPlayerItem: EvroLioAudioPlayerItem,
        availableContextMenuItems: List<ContextMenuItem>
    ): List<ContextMenuItem>
}
