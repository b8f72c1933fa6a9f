/*
 * Shows content in a full-screen dialog that slides up from the bottom on entry, slides down on
 * exit and can be swiped away. FullScreenLayout keeps the dialog composed through the shared
 * showAnimatedDialog flag, which it only ever sets to true. AnimatedContainer clears that flag
 * once the exit slide has finished, so hiding plays the full animation before the dialog is
 * removed.
 */
package com.evrolio.audioplayer.internal.ui.common

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.math.roundToInt

@Composable
internal fun FullScreenLayout(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    val showAnimatedDialog = remember { mutableStateOf(false) }

    // Only the false-to-true change is handled here; the flag goes back to false inside
    // AnimatedContainer, so the dialog outlives isVisible turning false.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            showAnimatedDialog.value = true
        }
    }

    if (showAnimatedDialog.value) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = true,
                decorFitsSystemWindows = false
            )
        ) {
            val activityWindow = getActivityWindow()
            val dialogWindow = getDialogWindow()
            val dialogView = LocalView.current.parent as View
            // Stretch the dialog window over the whole activity window.
            SideEffect {
                // The activity's window attributes are copied, but the dialog keeps its own window
                // type, so it takes the activity's size and flags while staying a dialog window.
                // The content view is then sized to the activity decor view in pixels.
                if (activityWindow != null && dialogWindow != null) {
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(activityWindow.attributes)
                    params.type = dialogWindow.attributes.type
                    params.alpha = DialogAlpha
                    dialogWindow.attributes = params
                    dialogView.layoutParams = FrameLayout.LayoutParams(
                        activityWindow.decorView.width,
                        activityWindow.decorView.height
                    )
                }
            }
            // isVisible is passed through so that a change to false triggers the exit slide inside
            // a dialog that is still shown.
            AnimatedContainer(isVisible, content, showAnimatedDialog, onDismissRequest)
        }
    }
}

@Composable
private fun AnimatedContainer(
    visible: Boolean,
    content: @Composable () -> Unit,
    showAnimatedDialog: MutableState<Boolean>,
    onDismissRequest: () -> Unit
) {

    val enter = slideInVertically { it }
    // The exit target is a twentieth beyond the full height. For example, 2000 px content slides
    // to 2100 px, fully past the bottom edge.
    val exit = slideOutVertically { it / 20 + it }

    val offset = remember { mutableStateOf(IntOffset.Zero) }
    val height = remember { mutableFloatStateOf(ZeroFloat) }
    val animatedOffset by animateIntOffsetAsState(offset.value)
    val alphaValue = remember { mutableFloatStateOf(DefaultAlphaValue) }
    if (animatedOffset.y > ZeroInt && animatedOffset.y == height.floatValue.roundToInt()) {
        showAnimatedDialog.value = false
        onDismissRequest()
    }
    // The outer box fills the dialog and records its pixel height on each layout. Completing a
    // swipe calls onDismissRequest directly.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                height.floatValue = it.size.height.toFloat()
            }
            .swipeToDismiss(
                onOffsetChange = {
                    alphaValue.floatValue = ((height.floatValue - it) * 0.5 / height.floatValue).toFloat()
                },
                onDismissed = { onDismissRequest() },
            ),
        contentAlignment = Alignment.Center
    ) {

        // This starts as false and flips to true after the first composition. AnimatedVisibility
        // therefore sees a change and plays the enter slide. If it started as true, the content
        // would appear without sliding in.
        val animateIn = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            animateIn.value = true
        }

        AnimatedVisibility(
            visible = animateIn.value && visible,
            enter = enter,
            exit = exit
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
            // This runs when AnimatedVisibility drops its content after the exit slide completes.
            // Clearing the flag removes the Dialog in FullScreenLayout.
            DisposableEffect(Unit) {
                onDispose {
                    showAnimatedDialog.value = false
                }
            }
        }
    }
}

/**
 * This is the window alpha applied to the dialog window's attributes in the SideEffect above.
 */
private const val DialogAlpha = 0.99f

private const val ZeroFloat = 0f

private const val DefaultAlphaValue = 0.5f

private const val ZeroInt = 0
