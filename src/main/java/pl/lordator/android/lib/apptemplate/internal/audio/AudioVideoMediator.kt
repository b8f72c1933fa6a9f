package pl.lordator.android.lib.apptemplate.internal.audio

import core.ComposableHolder
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer
import javax.inject.Inject

/**
 * Keeps the lists' videos and the audio player from playing together: a video that starts pauses
 * the audio, and videos don't start by themselves while the audio plays.
 */
class AudioVideoMediator @Inject constructor(
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val audioPlayer: AudioPlayer,
) {

    private val isAudioPlaying: Boolean
        get() = appConfiguration.audioPlayerEnabled && audioPlayer.isPlaying.value == true

    fun canVideoAutoPlay(): Boolean = !isAudioPlaying

    fun onPlayerStarted() {
        if (isAudioPlaying) {
            ComposableHolder.shared.pause()
        }
    }
}
