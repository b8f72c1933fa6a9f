/*
 * Draws the sleep-timer panel of the expanded player. It shows an end-of-episode message, the
 * remaining countdown, and buttons that lengthen, shorten or cancel the timer through the view
 * model. Both text lines are always laid out and are only made transparent when they don't apply,
 * so the buttons keep their place as the state changes. The function holds no state and redraws
 * from the isEpisodeEnd flag and the nullable countdown it is given.
 */
package com.evrolio.audioplayer.internal.ui.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import theme.AudioPlayerTheme
import app.player.expanded.convertToMinuteSecondFormat
import app.player.expanded.getPlayerFraction
import app.resources.StringIds
import app.theme.NEUTRAL_50

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.common.RoundedSquareButton
import com.evrolio.audioplayer.internal.utils.getSecondsToMillis

import java.util.Locale

@Composable
fun SleepTimerPreview(isEpisodeEnd: Boolean, sleepCountdownTimeSec: Long?, viewModel: AudioPlayerViewModel) {
  Column(modifier = Modifier
      .fillMaxSize()
      .background(Color.Transparent), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    // Locale.ROOT keeps the uppercasing the same whatever casing rules the device locale has.
    val sleepMessage = stringResource(StringIds.sleeper_episode_finish).uppercase(Locale.ROOT)
    val sleepTextStyle = AudioPlayerTheme.typography.expandedPlayer.sleeper
    val messageColor = if (isEpisodeEnd) {
      AudioPlayerTheme.colors.primaryTextColor
    } else {
      Color.Transparent
    }
    Text(text = sleepMessage, style = sleepTextStyle, color = messageColor)
    // The seconds are turned into milliseconds before formatting; for example, 90 becomes 90000
    // for convertToMinuteSecondFormat. A null countdown gives an empty string.
    val sleepTimeText = sleepCountdownTimeSec?.let { convertToMinuteSecondFormat(getSecondsToMillis(it)) } ?: ""
    val sleepTimeTextStyle = AudioPlayerTheme.typography.expandedPlayer.sleeper
    // The colour follows the same null check as the text, so an absent countdown draws nothing
    // visible but still takes up its line.
    val sleepTimeColor = if (sleepCountdownTimeSec != null) {
      AudioPlayerTheme.colors.primaryTextColor
    } else {
      Color.Transparent
    }
    Text(text = sleepTimeText, style = sleepTimeTextStyle, color = sleepTimeColor, modifier = Modifier.padding(bottom = 25.dp))
    // The button block is 72% of the player fraction wide; for example, a fraction of 1.0 gives
    // 0.72 of the available width.
    Column(
        modifier = Modifier.fillMaxWidth(getPlayerFraction() * 0.72f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(bottom = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
          verticalAlignment = Alignment.Top
      ) {
        // Equal weights split the row into two buttons of the same width, 10 dp apart.
        RoundedSquareButton(text = stringResource(StringIds.sleeper_increase), modifier = Modifier.weight(1f), textColor = NEUTRAL_50, onClick = { viewModel.increaseSleeper() })
        RoundedSquareButton(text = stringResource(StringIds.sleeper_decrease), modifier = Modifier.weight(1f), textColor = NEUTRAL_50, onClick = { viewModel.decreaseSleeper() })
      }
      // Passes isStoppedByUser = true so the view model treats this cancel as coming from the
      // user.
      RoundedSquareButton(text = stringResource(StringIds.sleeper_disabled), modifier = Modifier.fillMaxWidth(), textColor = NEUTRAL_50, onClick = { viewModel.cancelSleeper(isStoppedByUser = true) })
    }
  }
}
