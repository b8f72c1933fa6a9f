package com.evrolio.audioplayer.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedPreferences
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreferences
import audioconfig.DownloadActionsListener

/**
 * ViewModelProvider.Factory implementation for AudioPlayerViewModel.
 *
 * @param timerSharedPreferences The preferences for the timer.
 * @param playbackSpeedSharedPreferences The preferences for the playback speed.
 * @param repository The AudioPlayerRepository to be used by the AudioPlayerViewModel.
 * @param downloadActionsListener The DownloadActionsListener to be used by the AudioPlayerViewModel.
 */
internal class AudioPlayerViewModelFactory(
    private val timerSharedPreferences: SleepTimerPreferences,
    private val playbackSpeedSharedPreferences: PlaybackSpeedPreferences,
    private val repository: AudioPlayerRepository,
    private val downloadActionsListener: DownloadActionsListener
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of AudioPlayerViewModel.
     *
     * @param modelClass The class of the ViewModel to create.
     * @return A new instance of the requested ViewModel.
     * @throws IllegalArgumentException if the modelClass is not assignable from AudioPlayerViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns an
        // AudioPlayerViewModel too.
        if (modelClass.isAssignableFrom(AudioPlayerViewModel::class.java)) {
            // The unchecked cast holds because T is AudioPlayerViewModel or a supertype of it.
            // Every call builds a fresh instance.
            return AudioPlayerViewModel(
                timerSharedPreferences,
                playbackSpeedSharedPreferences,
                repository,
                downloadActionsListener
            ) as T
        }
        // Any other requested class, including unrelated ViewModels, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
