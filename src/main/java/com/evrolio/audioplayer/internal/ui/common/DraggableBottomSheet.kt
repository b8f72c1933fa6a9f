/*
 * Wraps the Material 3 modal bottom sheet with square corners, no width limit, no drag handle and
 * a scrim colour that depends on the API level. Dismissal is tied to a visibility flag owned by
 * the caller: the flag is cleared first, then the optional onDismiss callback runs.
 */
package com.evrolio.audioplayer.internal.ui.common

import android.os.Build
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.NEUTRAL_100

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraggableBottomSheet(
    sheetState: SheetState,
    bottomSheetShown: MutableState<Boolean>,
    containerColor: Color,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Setting sheetMaxWidth to Dp.Unspecified removes the default width cap, and
    // RoundedCornerShape(0) gives the sheet square corners.
    ModalBottomSheet(
        onDismissRequest = {
            bottomSheetShown.hideBottomSheet(onDismiss)
        },
        sheetState = sheetState,
        sheetMaxWidth = Dp.Unspecified,
        shape = RoundedCornerShape(0),
        containerColor = containerColor,
        scrimColor = getScrimColor(),
        dragHandle = null,
        content = { content() },
    )
}

/**
 * The flag is cleared before the callback runs, so onDismiss already sees the sheet as hidden. The
 * SheetState is left untouched here.
 */
private fun MutableState<Boolean>.hideBottomSheet(onDismiss: () -> Unit) {
    value = false
    onDismiss()
}

@Composable
private fun getScrimColor(): Color {
    // From API 31 (S) onward the Material default scrim is used; earlier versions use NEUTRAL_100
    // at 60 percent alpha.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        BottomSheetDefaults.ScrimColor
    } else {
        NEUTRAL_100.copy(alpha = 0.6f)
    }
}
