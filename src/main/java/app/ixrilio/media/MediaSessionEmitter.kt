package app.ixrilio.media

import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSession
import com.ixrilio.android.player.Ixrilio
import com.ixrilio.android.player.internal.b_2
import com.ixrilio.android.player.media.ad.AdType
import com.google.ads.interactivemedia.v3.api.AdError
import app.media.BundleHelper
import io.realm.kotlin.internal.q1_2
import app.player.VolumeControl
import state.PlayerStateMapper

/**
 * Forwards all volume and player events out through the MediaSession.
 * 
 * This class acts as a bridge between the player's internal event system
 * and the MediaSession, translating callbacks into Bundles.
 * 
 * Implements event callbacks:
 * - [VolumeControl.VolumeListener] for volume changes
 * - [b_2.c_2] for playback state, video/audio/subtitle track changes and playback errors
 * - [b_2.a_2] for ad lifecycle events
 * 
 * @property ixrilioServiceState Shared state for tracking player lifecycle across callbacks.
 */
class MediaSessionEmitter (
  private val ixrilioServiceState: IxrilioServiceState,
) : VolumeControl.VolumeListener, b_2.c_2, b_2.a_2 {

  /**
   * Null until setMediaSession is called. While null, every callback below builds its bundle and
   * then drops it; nothing is queued.
   */
  private var mediaSession: MediaSession? = null

  /**
   * Resolves the Ixrilio state from the ExoPlayer state.
   * 
   * Special handling for the `wasPlaybackStopped` flag: while it is set, an IDLE state
   * is reported as HALTED, and the flag is cleared on the next resolved state.
   * 
   * @param exoplayerState The ExoPlayer playback state
   * @return The resolved Ixrilio state
   */
  private fun resolvePlayerState(exoplayerState: Int): Ixrilio.State {
    var state = PlayerStateMapper.toIxrilioState(exoplayerState)
    if (ixrilioServiceState.wasPlaybackStopped) {
      if (state == Ixrilio.State.IDLE) {
        // We ensure that a state of IDLE emitted due to a previous Stop invocation
        // is changed to Halted to emit a more appropriate response to the client.
        state = Ixrilio.State.HALTED
      }
      // Cleared for any state, so only the first state after the flag is set can become HALTED.
      // For example, after a stop, IDLE is reported as HALTED and a second IDLE stays IDLE. If
      // BUFFERING comes first, the flag is cleared and a later IDLE stays IDLE.
      ixrilioServiceState.wasPlaybackStopped = false
    }
    return state
  }

  /**
   * Sets the MediaSession through which events are sent.
   *
   * @param mediaSession The MediaSession instance to emit events through.
   */
  fun setMediaSession(mediaSession: MediaSession?) {
    // Passing null stops all emission until a session is set again.
    this.mediaSession = mediaSession
  }

  override fun onVolumeChange(volume: Float) {
    val eventBundle = BundleHelper.toBundle(volume, IxrilioActions.VALUE_KEY)
    // Each callback sends its own action with the payload under VALUE_KEY. Track, state and error
    // callbacks below follow the same pattern.
    mediaSession?.let { q1_2.n(IxrilioActions.VOLUME_CHANGED_ACTION, eventBundle, it, eventBundle) }
  }

  override fun c(
    tracks: ArrayList<com.ixrilio.android.player.track.model.d>,
  ) {
    val eventBundle = BundleHelper.toBundle(tracks, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.VIDEO_TRACKS_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(
    track: com.ixrilio.android.player.track.model.d,
  ) {
    val eventBundle = BundleHelper.toBundle(track, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.VIDEO_TRACK_SELECT_ACTION, eventBundle, it, eventBundle) }
  }

  override fun b(
    tracks: ArrayList<com.ixrilio.android.player.track.model.a_2>,
  ) {
    val eventBundle = BundleHelper.toBundle(tracks, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AUDIO_TRACKS_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(
    track: com.ixrilio.android.player.track.model.a_2,
  ) {
    val eventBundle = BundleHelper.toBundle(track, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AUDIO_TRACK_SELECT_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(
    tracks: ArrayList<com.ixrilio.android.player.track.model.c_2>,
  ) {
    val eventBundle = BundleHelper.toBundle(tracks, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.SUBTITLE_TRACKS_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(
    track: com.ixrilio.android.player.track.model.c_2,
  ) {
    val eventBundle = BundleHelper.toBundle(track, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.SUBTITLE_TRACK_SELECT_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(
    newState: Int,
  ) {
    // Must run exactly once per change, since it clears the stop flag. Resolving twice would turn
    // the HALTED report back into IDLE.
    val playerState = resolvePlayerState(newState)
    val eventBundle = BundleHelper.toBundle(playerState, IxrilioActions.VALUE_KEY)
    // Receives the resolved state, so it sees HALTED rather than IDLE after a stop.
    com.ixrilio.android.player.internal.analytics.d.a(playerState)
    mediaSession?.let { q1_2.n(IxrilioActions.PLAYBACK_STATE_CHANGE_ACTION, eventBundle, it, eventBundle) }
  }

  override fun a(error: PlaybackException) {
    val eventBundle = BundleHelper.toBundle(error, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.PLAYBACK_ERROR_ACTION, eventBundle, it, eventBundle) }
  }

  override fun e() {
    // Ad events share AD_EVENT_ACTION. Which ad event it is travels as the value under VALUE_KEY,
    // so receivers must read the payload to tell them apart.
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_START_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun c() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_SKIP_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun f() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_COMPLETE_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun g() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_RESUME_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun h() {
    // Intentionally empty
  }

  override fun a() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_PAUSE_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun d() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_CLICK_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  /**
   * This function is called when an ad break starts.
   */
  override fun i() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_BREAK_START_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  /**
   * This function is called when an ad break completes.
   */
  override fun b() {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_BREAK_COMPLETE_ACTION, IxrilioActions.VALUE_KEY)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  /**
   * The AdType overloads send the same ad action as their parameterless counterparts, plus an
   * "adtype" string from AdType.toString(). Since the parameterless versions omit it, receivers
   * must treat adtype as optional.
   */
  override fun f(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_START_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun b(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_RESUME_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun e(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_COMPLETE_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun d(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_CLICK_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun c(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_SKIP_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun a(type: AdType) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_PAUSE_ACTION, IxrilioActions.VALUE_KEY)
    bundle.putString("adtype", type.toString())
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }

  override fun a(error: AdError) {
    val bundle = BundleHelper.toBundle(IxrilioActions.AD_ERROR_ACTION, IxrilioActions.VALUE_KEY)
    // The AdError object itself goes under AD_ERROR_CONTENT_KEY; VALUE_KEY holds only the action
    // name.
    bundle.putSerializable(IxrilioActions.AD_ERROR_CONTENT_KEY, error)
    mediaSession?.let { q1_2.n(IxrilioActions.AD_EVENT_ACTION, bundle, it, bundle) }
  }
}
