/*
 * Draws a snapping, scrolling wheel of strings in which the row lined up with the middle slot is
 * the selection. Picker sizes itself from one row's pixel height, which each PickerItemContent
 * writes into a shared state on layout, so the padding, list height and highlight band all follow
 * the measured text. A coroutine watches the list's first visible index, maps it to a string,
 * reports each new string to the callback and stores it in PickerState. SelectedItemSurface paints
 * a band behind the centre slot, and applyFadeEdges masks the list so rows fade toward the top and
 * bottom.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AudioPlayerTheme
import app.theme.NEUTRAL_100
import com.evrolio.audioplayer.internal.utils.gradientBackground
import com.evrolio.audioplayer.internal.utils.pxToDp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun Picker(
    items: List<String>,
    state: PickerState = rememberPickerState(),
    listState: LazyListState,
    height: Int,
    textStyle: TextStyle = LocalTextStyle.current,
    onPickerValueChanged: (String) -> Unit = {},
) {
    // height counts visible rows, not pixels; with 5 rows this is 2, the number of rows above and
    // below the centre slot.
    val centerItemVisibleNumber = height / 2
    // Row height in pixels, zero until a row reports its measured size.
    val itemHeight = remember { mutableStateOf(0) }
    val itemHeightDp = pxToDp(itemHeight.value)
    val valuesCount = items.size

    val snapBehavior = rememberSnapFlingBehavior(listState)

    // Remembered so the mask is built once; it is opaque in the middle and transparent at both
    // ends.
    val brush = remember {
        Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.5f to NEUTRAL_100,
            1.0f to Color.Transparent,
        )
    }

    val haptic = LocalHapticFeedback.current

    LaunchedEffect(listState) {
        // Because the top padding equals centerItemVisibleNumber rows, the first visible index is
        // the row in the centre slot.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { items[it] }
            .distinctUntilChanged()
            .collect { value ->
                onPickerValueChanged(value)
                // Vibrates only on a change from an earlier, non-empty selection; the callback
                // above still runs for every distinct value, including the first.
                if (state.selectedItem != value && state.selectedItem != "") {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                state.selectedItem = value
            }
    }

    // Picker itself.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the list so it is drawn beneath it; with 5 rows of 40 dp the band spans
        // 80 to 120 dp, the centre slot.
        SelectedItemSurface(
            (centerItemVisibleNumber * itemHeightDp).dp,
            ((centerItemVisibleNumber + 1) * itemHeightDp).dp
        )
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                vertical = (centerItemVisibleNumber * itemHeightDp).dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = snapBehavior,
            modifier = Modifier
                .fillMaxWidth()
                .gradientBackground(AudioPlayerTheme.colors.gradients.picker)
                .height((itemHeightDp * height).dp)
                .applyFadeEdges(brush),
        ) {
            addPickerItems(
                count = valuesCount,
                values = items,
                textStyle = textStyle,
                height = itemHeight,
            )
        }
    }
}

@Composable
private fun SelectedItemSurface(
    startDp: Dp,
    endDp: Dp,
) {
    val highlightColor = AudioPlayerTheme.colors.bottomSheetHighlight
    // The canvas is 5 dp taller than one row and offset down to startDp, and the rectangle starts
    // 5 px higher, so the band reaches slightly above the row.
    Canvas(
        modifier = Modifier.fillMaxWidth()
            .height(height = 5.dp + (endDp - startDp))
            .offset(y = startDp),
        onDraw = {
            drawRect(
                color = highlightColor,
                topLeft = Offset(0f, -5f),
                size = size,
            )
        },
    )
}

/*
This extension function is used to apply a fading effect to the edges of a list.
 */
private fun Modifier.applyFadeEdges(brush: Brush): Modifier {
    // Offscreen compositing makes the blend below act only on the list's own pixels, not on
    // whatever is drawn behind the list.
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // DstIn keeps the drawn rows only where the brush is opaque, so rows vanish toward
            // both edges and stay solid in the middle.
            drawRect(
                brush = brush,
                blendMode = BlendMode.DstIn,
            )
        }
}

private fun LazyListScope.addPickerItems(
    count: Int,
    values: List<String>,
    textStyle: TextStyle,
    height: MutableState<Int>,
) {
    // Every row gets the same height state, so whichever row is measured last sets the height used
    // for layout.
    items(count) { i ->
        PickerItemContent(
            values = values,
            textStyle = textStyle,
            height = height,
            index = i,
        )
    }
}

@Composable
private fun PickerItemContent(
    values: List<String>,
    textStyle: TextStyle,
    height: MutableState<Int>,
    index: Int,
) {
    val value = values[index]
    Text(
        text = value,
        color = AudioPlayerTheme.colors.primaryTextColor,
        style = textStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // Writing here recomposes Picker, which then recomputes the padding, list height
                // and highlight band from the new size.
                val itemSize = it.height
                height.value = itemSize
            },
    )
}

/**
 * Keeps one PickerState across recompositions; a new one is made only when this call leaves and
 * re-enters composition.
 */
@Composable
fun rememberPickerState() = remember { PickerState() }
