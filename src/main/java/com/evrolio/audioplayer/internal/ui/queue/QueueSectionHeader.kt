/*
 * Draws a queue section header: a title and, when a clear callback is supplied, a clear label that
 * opens a confirmation dialog and runs the callback only if the user confirms. QueueSectionHeader
 * lays out the row, and ClearButton reads every dialog string during composition because
 * openConfirmDialog is a plain function that cannot call stringResource.
 */
package com.evrolio.audioplayer.internal.ui.queue

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.resources.StringIds
import com.evrolio.audioplayer.internal.utils.rippleEffect

@Composable
internal fun QueueSectionHeader(
    @StringRes titleRes: Int,
    onClear: (() -> Unit)? = null,
) {
    // The two spacers and the row are emitted as three siblings into the caller's layout, so the
    // 8dp gaps only stack vertically inside a column-like parent.
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Title(titleRes)
        // The weighted spacer takes all leftover width, pushing the clear label to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        ClearButton(onClear)
    }
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun Title(@StringRes titleRes: Int) {
    Text(
        modifier = Modifier
            .padding(bottom = 8.dp),
        text = stringResource(titleRes),
        style = AudioPlayerTheme.typography.queue.title,
        color = AudioPlayerTheme.colors.primaryTextColor
    )
}

@Composable
private fun ClearButton(onClear: (() -> Unit)?) {
    // With a null callback nothing is emitted here, leaving a title-only header.
    if (onClear != null) {
        val clearLabel = stringResource(StringIds.clear_queue)
        val title = stringResource(StringIds.clear_queue_title)
        val message = stringResource(StringIds.clear_queue_description)
        val confirmLabel = stringResource(StringIds.clear_queue_confirm)
        val cancelLabel = stringResource(StringIds.clear_queue_cancel)
        val context = LocalContext.current
        // Keying remember on every captured value reuses one click handler across recompositions;
        // a caller passing a fresh onClear lambda each time still gets a new handler on each
        // recomposition.
        val clearAction = remember(context, title, message, confirmLabel, onClear, cancelLabel) {
            {
                openConfirmDialog(context, title, message, confirmLabel, cancelLabel, onClear)
            }
        }
        Text(
            text = clearLabel,
            modifier = Modifier
                .rippleEffect()
                .clickable(onClick = clearAction),
            style = AudioPlayerTheme.typography.queue.clearButton,
            color = AudioPlayerTheme.colors.primary,
        )
    }
}

// Asks the user to confirm before clearing the queue; cancelling does nothing.
private fun openConfirmDialog(
    context: Context,
    title: String,
    message: String,
    confirmLabel: String,
    cancelLabel: String,
    onConfirm: () -> Unit,
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmLabel) { _, _ -> onConfirm() }
        .setNegativeButton(cancelLabel) { _, _ -> }
        .create()
        .show()
}
