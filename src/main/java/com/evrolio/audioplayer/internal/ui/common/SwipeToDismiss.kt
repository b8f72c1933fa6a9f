/*
 * Lets content be dragged vertically and, on release, either springs it back to rest or slides it
 * away and reports dismissal. During a drag, each pointer move snaps a shared Animatable offset
 * and feeds a VelocityTracker. After release, a spline decay projects where a fling would stop,
 * and that projection picks the closing animation. Offsets from drags and from spring-backs go to
 * onOffsetChange, while the drawn offset never goes above zero.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

internal fun Modifier.swipeToDismiss(
    onOffsetChange: (Float) -> Unit,
    onDismissed: () -> Unit,
): Modifier = composed {
    // The offset is remembered across recompositions and read inside the offset lambda, so the
    // content moves without recomposing.
    val offsetY = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    pointerInput(Unit) {
        val decay = splineBasedDecay<Float>(this)
        coroutineScope {
            var velocityTracker = VelocityTracker()

            suspend fun AwaitPointerEventScope.onPointerChanged(): Boolean {
                val down = awaitFirstDown()
                return verticalDrag(down.id) {
                    // snapTo suspends, so each move runs in its own coroutine, for example 120f
                    // plus a 15f move gives 135f.
                    launch {
                        val newOffset = offsetY.value + it.positionChange().y
                        onOffsetChange(newOffset)
                        offsetY.snapTo(newOffset)
                    }
                    velocityTracker.addPosition(it.uptimeMillis, it.position)
                }
            }

            while (true) {
                // Halts any settle animation left from the last gesture, so a new drag starts from
                // the current position.
                offsetY.stop()
                awaitPointerEventScope {
                    onPointerChanged()
                }
                val velocity = velocityTracker.calculateVelocity().y
                // The decision uses the projected resting point of a free fling, not the point
                // where the finger was released.
                val targetOffsetY = decay.calculateTargetValue(offsetY.value, velocity)
                // Uses a fresh tracker so the next gesture's velocity ignores this gesture's
                // samples.
                velocityTracker = VelocityTracker()
                offsetY.updateBounds(lowerBound = -size.height.toFloat(), upperBound = size.height.toFloat())
                launch {
                    when {
                        targetOffsetY < 0 -> {
                            offsetY.animateTo(0f, initialVelocity = velocity) {
                                onOffsetChange(offsetY.value)
                            }
                        }

                        // With a height of 800, a projected 500 is past 400 and dismisses, while
                        // 300 springs back.
                        abs(targetOffsetY) <= size.height -> {
                            if (targetOffsetY > size.height / 2) {
                                offsetY.animateTo(size.height.toFloat(), initialVelocity = velocity)
                                onDismissed()
                            } else {
                                offsetY.animateTo(0f, initialVelocity = velocity) {
                                    onOffsetChange(offsetY.value)
                                }
                            }
                        }

                        else -> {
                            // A far fling keeps decaying, stopped by the height bound, and
                            // onDismissed runs after a fixed 400 ms pause.
                            offsetY.animateDecay(velocity, decay) {
                                onOffsetChange(offsetY.value)
                            }
                            delay(400)
                            onDismissed()
                        }
                    }
                }
            }
        }
    }.offset { IntOffset(0, offsetY.value.roundToInt().coerceAtLeast(0)) }
}
