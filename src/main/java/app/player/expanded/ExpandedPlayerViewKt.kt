/*
 * Builds the expanded audio player screen in Compose from the flows of an AudioPlayerViewModel.
 * ExpandedPlayerView collects the queue flag, the overlay flag and the current item, then emits
 * four layers in order: the player, the queue, a context menu sheet and the overlay. The queue and
 * the overlay sit in FullScreenLayout containers, and their dismiss callbacks clear the matching
 * flag on the view model. PlayerView draws a blurred cover background beneath the player content.
 * It blurs that content while a control or top-bar button is pressed or the context menu is
 * visible, and it dims the cover and shows a sleep timer preview whenever sleepTimerSeconds is
 * non-null.
 */
package app.player.expanded

import android.content.res.Configuration
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.Transformation
import theme.AudioPlayerTheme
import audio.analytics.isTts
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import core.ComposableHolder
import com.evrolio.audioplayer.internal.ui.common.CoverImage
import com.evrolio.audioplayer.internal.ui.common.ElevenLabsExpandedView
import com.evrolio.audioplayer.internal.ui.common.FullScreenLayout
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuBottomSheet
import com.evrolio.audioplayer.internal.ui.queue.QueueNavigationBar
import com.evrolio.audioplayer.internal.ui.queue.QueueScreen
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreview
import com.evrolio.audioplayer.internal.utils.BlurTransformation
import com.evrolio.audioplayer.internal.utils.apiAwareBlur
import com.evrolio.audioplayer.internal.utils.gradientBackground

/**
 * Draws the theme gradient, then the item's cover at 30% alpha, cropped by FillHeight scaling,
 * over it. The blur comes from the apiAwareBlur modifier, or from a Coil transformation on older
 * APIs.
 */
@Composable
fun BlurredImageGradient(item: EvroLioAudioPlayerItem?) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Base gradient background
        Box(
            modifier = Modifier.fillMaxSize().gradientBackground(
                AudioPlayerTheme.colors.gradients.expandedPlayer
            )
        )

        // Blurred image layer
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item?.imageUrl)
                .transformations(blurTransformations())
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.3f)
                .apiAwareBlur(38.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}

// Below API 31 the image is blurred by a Coil transformation instead
private fun blurTransformations(): List<Transformation> {
    // Radius 50 is passed to BlurTransformation. From API 31 (S) on, the list is empty, so Coil
    // hands the decoded image through unchanged.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        listOf(BlurTransformation(50))
    } else {
        emptyList()
    }
}

/**
 * skipPartiallyExpanded makes the context menu sheet either fully open or hidden. The dismiss
 * lambda is remembered per model, so recompositions reuse the same instance until the model
 * changes.
 */
@Composable
private fun QueueView(
    model: AudioPlayerViewModel,
    visible: Boolean,
    item: EvroLioAudioPlayerItem?
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val onDismiss = remember(model) { { dismissQueue(model) } }

    FullScreenLayout(visible, onDismiss) {
        queueViewContent(model, sheetState, item)
    }
}

/**
 * The gradient Box is emitted before the Column so it comes first among the FullScreenLayout
 * content. The Column holds the queue navigation bar and the queue list for the current item.
 */
@Composable
private fun queueViewContent(
    model: AudioPlayerViewModel,
    sheetState: SheetState,
    item: EvroLioAudioPlayerItem?
) {
    Box(
        modifier = Modifier.fillMaxSize().gradientBackground(
            AudioPlayerTheme.colors.gradients.expandedPlayer
        )
    )
    // The status bar inset is read in pixels for the current density and converted to dp, so the
    // queue starts below the status bar.
    val topPadding = with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = topPadding
            )
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QueueNavigationBar(model)
        Spacer(modifier = Modifier.height(8.dp))
        QueueScreen(item, model)
    }
    // Uses the sheet state created in QueueView, which is separate from the one ExpandedPlayerView
    // creates.
    ContextMenuBottomSheet(model, sheetState)
}

/**
 * Reading each collected State's value here makes this composable recompose when the queue flag,
 * the overlay flag or the current item changes.
 */
@Composable
fun ExpandedPlayerView(viewModel: AudioPlayerViewModel) {
    val isQueue = viewModel.isQueue.collectAsState()
    val isOverlay = viewModel.isOverlay.collectAsState()
    val currentPlayerItem = viewModel.currentPlayerItem.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    PlayerView(viewModel, currentPlayerItem.value)
    QueueView(viewModel, isQueue.value, currentPlayerItem.value)
    ContextMenuBottomSheet(viewModel, sheetState)
    OverlayView(viewModel, isOverlay.value)
}

/**
 * This is composable because it reads LocalConfiguration, so a rotation or other configuration
 * change recomposes every caller with the new fraction.
 */
@Composable
fun getPlayerFraction(): Float {
    val configuration = LocalConfiguration.current

    // 600dp is the smallest-width threshold for tablet layout. For example, an 800dp-wide tablet in
    // landscape gets 0.6, the same tablet in portrait gets 0.8, and any phone gets 1.
    val isTablet = configuration.smallestScreenWidthDp >= 600
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The phone check comes first, so orientation is ignored when smallestScreenWidthDp is below
    // 600.
    return when {
        !isTablet -> 1f
        isLandscape -> 0.6f
        else -> 0.8f
    }
}

/**
 * If overlayViewProvider is null, the safe call invokes nothing and the layout opens with empty
 * content.
 */
@Composable
private fun OverlayView(model: AudioPlayerViewModel, visible: Boolean) {
    val onDismiss = remember(model) { { dismissOverlay(model) } }
    FullScreenLayout(
        isVisible = visible,
        onDismiss
    ) {
        ComposableHolder.shared.overlayViewProvider?.invoke()
    }
}

/**
 * The two pressed flags are MutableState objects handed to PlayerControl, which can set them, so
 * presses there drive the blur computed here.
 */
@Composable
private fun PlayerView(model: AudioPlayerViewModel, item: EvroLioAudioPlayerItem?) {
    val sleepTimerSeconds by model.sleepTimerSeconds.collectAsState()
    val sleeperAtEpisodeEnd by model.sleeperAtEpisodeEnd.collectAsState()
    val isContextMenuSheetVisible by model.isContextMenuVisible.collectAsState()
    val isControlButtonPressed = remember { mutableStateOf(false) }
    val isPlayerTopBarButtonPressed = remember { mutableStateOf(false) }

    // The target is 15dp if any of the three conditions is true, otherwise 0dp. For example,
    // pressing a control ramps the blur from 0 to 15dp over 300 ms, and releasing it ramps back
    // down.
    val animatedBlurRadius by animateDpAsState(
        targetValue = if (!isControlButtonPressed.value && !isPlayerTopBarButtonPressed.value && !isContextMenuSheetVisible) 0.dp else 15.dp,
        animationSpec = tween(durationMillis = 300)
    )

    // A non-null sleepTimerSeconds means the timer is active. The scrim alpha then moves to 0.5
    // and drawDimOverlay uses it.
    val animatedScrimAlpha by animateFloatAsState(
        targetValue = if (sleepTimerSeconds != null) 0.5f else 0f,
        animationSpec = tween(300)
    )

    // This value is used as the blur radius of the cover box. It goes to 10dp while the sleep
    // timer is active.
    val animatedContentOffset by animateDpAsState(
        targetValue = if (sleepTimerSeconds != null) 10.dp else 0.dp,
        animationSpec = tween(300)
    )

    // Draws the cover first, then a black rectangle at the animated alpha over it. Because clip
    // precedes drawWithContent, the rectangle stays inside the rounded corners.
    fun ContentDrawScope.drawDimOverlay() {
        drawContent()
        drawRect(
            color = Color.Black.copy(alpha = animatedScrimAlpha),
        )
    }

    // The background is emitted outside the blurred Box, so the button and menu blur never applies
    // to it.
    BlurredImageGradient(item)

    Box(modifier = Modifier.blur(animatedBlurRadius)) {
        // A fixed 20dp gap is added below the status bar inset.
        val statusBarTop = with(LocalDensity.current) {
            WindowInsets.statusBars.getTop(this).toDp() + 20.dp
        }

        val navigationBarBot = with(LocalDensity.current) {
            WindowInsets.navigationBars.getBottom(this).toDp()
        }

        val expandedPlayerPadding = PaddingValues(
            start = 15.dp,
            top = statusBarTop,
            end = 15.dp,
            bottom = navigationBarBot
        )

        // The elvis operator covers both a null item and a null mediaType, and gives CoverImage
        // "podcast" in either case.
        val mediaType = item?.mediaType ?: "podcast"
        val imageUrl = item?.imageUrl

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    expandedPlayerPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PlayerTopBar(model)

            // Narrows the player column to the device fraction and centres it. For example, on a
            // tablet in landscape it takes 60% of the padded width.
            Column(
                modifier = Modifier
                    .fillMaxWidth(getPlayerFraction())
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In a Column, weighted children are measured after unweighted ones, so the cover
                // area shrinks to the height left after the controls below it.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Stacks the cover and the sleep timer preview at the same centre point, so
                    // the preview appears over the dimmed cover.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .apiAwareBlur(animatedContentOffset)
                                .padding(vertical = 30.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CoverImage(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .drawWithContent { drawDimOverlay() },
                                url = imageUrl,
                                type = mediaType
                            )
                        }

                        // The preview fades in and out over 300 ms, the same duration as the scrim
                        // and blur animations, so all of them move together.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = sleepTimerSeconds != null,
                            enter = fadeIn(animationSpec = tween(300)),
                            exit = fadeOut(animationSpec = tween(300))
                        ) {
                            SleepTimerPreview(
                                isEpisodeEnd = sleeperAtEpisodeEnd,
                                sleepCountdownTimeSec = sleepTimerSeconds,
                                viewModel = model
                            )
                        }
                    }
                }
                PlayerItemView(model)
                PlayerControl(
                    isControlButtonPressed,
                    isPlayerTopBarButtonPressed,
                    model
                )
                PlayerBottomBar(model)
                // Passes false when the item or its mediaType is null. Otherwise it passes the
                // result of isTts on the mediaType.
                ElevenLabsExpandedView(item?.mediaType?.let { it.isTts() } ?: false)
            }
        }
    }
}

/**
 * This is called through the remembered onDismiss in QueueView. Setting the flag to false makes
 * isQueue emit false, which hides the queue layout.
 */
private fun dismissQueue(model: AudioPlayerViewModel) {
    model.setQueue(false)
}

/**
 * This is called through the remembered onDismiss in OverlayView. It clears the overlay flag in
 * the same way the queue flag is cleared.
 */
private fun dismissOverlay(model: AudioPlayerViewModel) {
    model.setOverlay(false)
}
