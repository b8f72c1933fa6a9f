/*
 * Runs a sleep timer in two modes: a fixed countdown, and one that ends with the current item.
 * Remaining seconds are published as a StateFlow, and start, step, cancel and finish events go out
 * through the shared playback LiveData. Each start resets state and launches one coroutine in the
 * view model scope, stored as the single sleeper job, so a new timer replaces the old one. The
 * countdown ticks its own seconds flow while audio plays, whereas the end-of-item mode derives
 * seconds from progress and duration.
 */
package com.evrolio.audioplayer.internal.ui.timer

import androidx.lifecycle.MutableLiveData
import com.evrolio.audioplayer.internal.utils.getMillisRounded
import app.playback.PlayerEvent
import com.evrolio.logger.RingLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class SleepTimerManager(
    private val sleeperTimerPrefs: SleepTimerPreferences,
    private val playbackState: MutableLiveData<PlayerEvent>,
    private val progress: StateFlow<Long>,
    private val duration: StateFlow<Long?>,
    private val isPlaying: StateFlow<Boolean>,
    private val viewModelScope: CoroutineScope,
    private val playbackSpeed: StateFlow<Float>,
) {
    /**
     * This is non-null while a timer coroutine is active, and cancelSleeper relies on it to decide
     * whether there is anything to stop.
     */
    private var sleeperJob: Job? = null
    /**
     * Null means no timer. In countdown mode the coroutine both reads and writes this value.
     */
    private val mutableSleepTimerSeconds: MutableStateFlow<Long?> = MutableStateFlow(null)
    val sleepTimerSeconds: StateFlow<Long?> = mutableSleepTimerSeconds.asStateFlow()

    private val mutableSleeperAtEpisodeEnd: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val sleeperAtEpisodeEnd: StateFlow<Boolean> = mutableSleeperAtEpisodeEnd.asStateFlow()

    // Step, in seconds, by which the timer is increased or decreased.
    private val stepSeconds: Int = 300

    private fun cancelSleeperJob() {
        RingLogger.info("Clearing sleeper job")
        sleeperJob?.cancel()
        sleeperJob = null
    }

    private fun currentTimerType(): TimerType = when {
        sleeperAtEpisodeEnd.value -> TimerType.AT_EPISODE_END
        else -> TimerType.MINUTES
    }

    internal fun resetSleeper() {
        RingLogger.info("Resetting sleeper")

        // The episode-end flag is left untouched here; both start methods set it themselves after
        // this call.
        mutableSleepTimerSeconds.value = null
        cancelSleeperJob()
    }

    fun cancelSleeper(isStoppedByUser: Boolean) {
        RingLogger.info("Stopping sleeper")
        // With no job there is no timer, so a repeated call emits no second CANCELED event.
        if (sleeperJob != null) {
            cancelSleeperJob()
            mutableSleepTimerSeconds.value = null
            if (isStoppedByUser) playbackState.value =
                PlayerEvent.SleeperUpdated(currentTimerType(), TimerAction.CANCELED)
        }
    }

    /**
     * Returns null and does nothing when no timer is set. Otherwise, 600 becomes 300 and the
     * countdown restarts. A result of zero or below makes the new countdown finish at once.
     */
    fun decreaseSleeper(): Unit? {
        val newSleepingTime: Long? = sleepTimerSeconds.value
        return newSleepingTime?.let {
            RingLogger.info("Decreasing sleeper")
            val sleepingTime = it - stepSeconds
            mutableSleepTimerSeconds.value = sleepingTime
            // The event type is read before setSleeper clears the episode-end flag, which turns an
            // episode-end timer into a plain countdown.
            playbackState.value = PlayerEvent.SleeperUpdated(currentTimerType(), TimerAction.MINUS_5)
            setSleeper(sleepingTime, false)
        }
    }

    fun getTimerPickerValue(): Int {
        return sleeperTimerPrefs.getTimerPickerValue()
    }

    fun increaseSleeper(): Unit? {
        val newSleepingTime: Long? = sleepTimerSeconds.value
        return newSleepingTime?.let {
            RingLogger.info("Increasing sleeper")
            val sleepingTime = it + stepSeconds
            mutableSleepTimerSeconds.value = sleepingTime
            playbackState.value = PlayerEvent.SleeperUpdated(currentTimerType(), TimerAction.PLUS_5)
            setSleeper(sleepingTime, false)
        }
    }

    fun setSleeper(seconds: Long, isSetByUser: Boolean) {
        RingLogger.info("Setting sleeper to $seconds seconds")

        resetSleeper()
        mutableSleeperAtEpisodeEnd.value = false
        mutableSleepTimerSeconds.value = seconds
        if (isSetByUser) {
            // Stores whole minutes as the picker index; for example, 1800 seconds gives 30.
            sleeperTimerPrefs.setTimerPickerIndex((seconds / 60).toInt())
            playbackState.value = PlayerEvent.SleeperStarted(TimerType.MINUTES)
        }
        sleeperJob = viewModelScope.launch {
            // Each decrement re-emits the combined flow, so this loops once per second while
            // playing. When paused, neither branch matches and the count freezes until isPlaying
            // turns true again.
            combine(
                mutableSleepTimerSeconds,
                isPlaying
            ) { sleepTimerSeconds: Long?, isAudioPlaying: Boolean ->
                Pair(first = sleepTimerSeconds, second = isAudioPlaying)
            }.collect { pair: Pair<Long?, Boolean> ->
                val (sleepTimerSeconds, isAudioPlaying) = pair

                when {
                    isAudioPlaying && sleepTimerSeconds != null && sleepTimerSeconds > 0L -> {
                        mutableSleepTimerSeconds.value = sleepTimerSeconds - 1L
                        RingLogger.info("Sleeper sleepTimerSeconds.value ${sleepTimerSeconds - 1L}")
                        delay(1000)
                    }

                    // This is reached only at zero or null. resetSleeper cancels this very job,
                    // which ends the collect.
                    sleepTimerSeconds == null || sleepTimerSeconds <= 0 -> {
                        RingLogger.info("Sleeper playbackState.value = EvroLioAudioPlayerUserEvent.SleeperFinished")
                        playbackState.value = PlayerEvent.SleeperFinished(false)
                        resetSleeper()
                    }
                }
            }
        }
    }

    fun setSleeperOnAudioFinish() {
        RingLogger.info("Setting sleeper finished.")

        resetSleeper()
        mutableSleeperAtEpisodeEnd.value = true
        // With no known duration, only the flag is set; no countdown or event starts.
        duration.value?.let { value ->
            val durationRounded: Long = value.getMillisRounded()
            val progressRounded: Long = progress.value.getMillisRounded()
            mutableSleepTimerSeconds.value = (durationRounded - progressRounded) / 1000
            playbackState.value = PlayerEvent.SleeperStarted(TimerType.AT_EPISODE_END)
            sleeperJob = viewModelScope.launch {
                progress.collect { progressMillis: Long ->
                    val remainingTimeSeconds = (durationRounded - progressMillis) / 1000
                    // The stop margin grows with speed. At 1.0x the limit is 1.99, so 2 seconds
                    // left keeps counting and 1 second left finishes; at 2.0x it finishes once 2
                    // seconds remain.
                    if (remainingTimeSeconds > playbackSpeed.value + 0.99) {
                        RingLogger.debug("Remaining time: $remainingTimeSeconds")
                        mutableSleepTimerSeconds.value = remainingTimeSeconds
                    } else {
                        RingLogger.info("Sleeper finished. Stop $remainingTimeSeconds")
                        // The true argument marks an end-of-item finish, unlike the countdown's
                        // false.
                        playbackState.value = PlayerEvent.SleeperFinished(true)
                        resetSleeper()
                    }
                }
            }
        }
    }
}
