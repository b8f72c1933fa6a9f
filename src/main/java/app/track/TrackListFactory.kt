/*
 * Turns the track mapping in a DefaultTrackSelector into audio, video and subtitle choice lists.
 * Each public method asks findRendererGroup for the renderer of the wanted type, then walks every
 * group and format. It adds one entry per accepted format, carrying the renderer, group and format
 * indices. While the selector has no mapped track info, every list comes back empty. Audio and
 * video lists are emptied below two entries; video gains a leading auto entry, and subtitles gain
 * a trailing "Captions off" entry.
 */
package app.track

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.DefaultTrackNameProvider
import app.player.R
import com.ixrilio.android.player.track.model.a_2
import com.ixrilio.android.player.track.model.c_2
import com.ixrilio.android.player.track.model.d

class TrackListFactory(private val context: Context) {

  /**
   * Builds a display name from a Format using the app's resources; used when no label is
   * preferred.
   */
  private val trackNameProvider = DefaultTrackNameProvider(context.resources)

  /**
   * Lists one entry per audio format that declares a language, naming it by its label or else a
   * generated name. groupIndex is passed in both the first and fifth positions.
   */
  fun audioTracks(trackSelector: DefaultTrackSelector): ArrayList<a_2> {
    val audioTracks = arrayListOf<a_2>()
    findRendererGroup(trackSelector = trackSelector, forRenderer = C.TRACK_TYPE_AUDIO)
      ?.let { rendererGroup ->
        val audioGroups: TrackGroupArray = rendererGroup.trackGroups
        for (groupIndex in 0..<audioGroups.length) {
          val group = audioGroups.get(groupIndex)
          for (formatIndex in 0..<group.length) {
            val format = group.getFormat(formatIndex)
            // Formats with a null language are skipped entirely.
            format.language?.let { language ->
              audioTracks.add(
                element = a_2(
                  groupIndex,
                  format.label ?: trackNameProvider.getTrackName(format),
                  language,
                  rendererGroup.rendererIndex,
                  groupIndex,
                  formatIndex
                )
              )
            }
          }
        }
      }
    // Audio tracks are only listed when there are at least two
    if (audioTracks.size <= 1) {
      // For example, a stream with one English track yields an empty list rather than a single
      // choice.
      audioTracks.clear()
    }
    return audioTracks
  }

  /**
   * Keeps video formats whose bitrate is at or below maxVideoBitrate and whose width and height
   * are known.
   */
  fun videoTracks(
    trackSelector: DefaultTrackSelector,
    maxVideoBitrate: Int
  ): ArrayList<d> {
    val videoTracks = arrayListOf<d>()
    // When no video renderer exists, the elvis below returns a fresh empty list.
    findRendererGroup(trackSelector = trackSelector, forRenderer = C.TRACK_TYPE_VIDEO)
      ?.let { rendererGroup ->
        val videoGroups = rendererGroup.trackGroups
        for (groupIndex in 0..<videoGroups.length) {
          val group = videoGroups.get(groupIndex)
          for (formatIndex in 0..<group.length) {
            val format: Format = group.getFormat(formatIndex)
            // With maxVideoBitrate 2000000, a 4000000 format is dropped and a 1500000 one kept.
            // Media3 marks an unknown bitrate as -1, which passes this check, while unknown sizes
            // (-1) fail the size checks.
            if (format.bitrate <= maxVideoBitrate &&
              format.width > 0 &&
              format.height > 0
            ) {
              // The first argument is formatIndex, so formats at the same index in different
              // groups share that value.
              videoTracks.add(
                element = d(
                  formatIndex,
                  trackNameProvider.getTrackName(format),
                  format.width,
                  format.height,
                  rendererGroup.rendererIndex,
                  groupIndex,
                  formatIndex
                )
              )
            }
          }
        }
        // Video tracks are only listed when there are at least two; an "auto" entry then comes first
        if (videoTracks.size > 1) {
          // The auto entry uses -1 for its id, group and format indices and null for its size, so
          // it names the renderer but no single track.
          videoTracks.add(
            index = 0,
            element = d(
              -1,
              context.getString(R.string.ixrilio_option_auto),
              null,
              null,
              rendererGroup.rendererIndex,
              -1,
              -1
            )
          )
        } else {
          // Reached with zero or one kept format, so a lone resolution offers no choice.
          videoTracks.clear()
        }
      }
      ?: return arrayListOf()

    return videoTracks
  }

  /**
   * Lists one entry per text format with a language; the id and label each fall back to the
   * language.
   */
  fun subtitleTracks(trackSelector: DefaultTrackSelector): ArrayList<c_2> {
    val subtitleTracks = arrayListOf<c_2>()
    findRendererGroup(trackSelector = trackSelector, forRenderer = C.TRACK_TYPE_TEXT)
      ?.let { rendererGroup ->
        val subtitles = rendererGroup.trackGroups
        for (groupIndex in 0..<subtitles.length) {
          val group = subtitles.get(groupIndex)
          for (formatIndex in 0..<group.length) {
            val format = group.getFormat(formatIndex)
            format.language?.let { language ->
              subtitleTracks.add(
                element = c_2(
                  format.id ?: language,
                  format.label ?: language,
                  language,
                  rendererGroup.rendererIndex,
                  groupIndex,
                  formatIndex
                )
              )
            }
          }
        }
        // A "Captions off" entry is appended whenever any subtitle track was found
        if (subtitleTracks.isEmpty()) {
          subtitleTracks.clear()
        } else {
          // Two subtitle languages therefore give three entries, the off entry last, with -1 group
          // and format indices.
          subtitleTracks.add(
            c_2(
              "Captions off",
              "Captions off",
              "Captions off",
              rendererGroup.rendererIndex,
              -1,
              -1
            )
          )
        }
      }
      ?: return arrayListOf()

    return subtitleTracks
  }

  /**
   * Returns the first renderer whose type matches, together with its track groups. Later renderers
   * of the same type are ignored. Returns null when there is no mapped track info or no matching
   * renderer.
   */
  private fun findRendererGroup(
    trackSelector: DefaultTrackSelector,
    @C.TrackType forRenderer: Int
  ): RendererGroup? {
    trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
      for (rendererIndex in 0..<mappedTrackInfo.rendererCount) {
        if (mappedTrackInfo.getRendererType(rendererIndex) == forRenderer) {
          return RendererGroup(
            trackGroups = mappedTrackInfo
              .getTrackGroups(rendererIndex),
            rendererIndex = rendererIndex
          )
        }
      }
    }
    return null
  }
}
