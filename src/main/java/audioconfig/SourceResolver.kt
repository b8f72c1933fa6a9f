package audioconfig

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem

/**
 * Called before an item starts loading: the answer says which of its urls (full episode or
 * fragment) is played and from which position.
 */
fun interface SourceResolver {
    suspend fun updateAudioPlayerItem(item: EvroLioAudioPlayerItem): ResolvedAudioPlayerItem
}

data class ResolvedAudioPlayerItem(val item: EvroLioAudioPlayerItem, val shouldPlayFullEpisode: Boolean)
