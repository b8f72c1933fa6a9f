package com.evrolio.player.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.player2.FinishListener
import coil.load
import com.evrolio.player.PlayerLayoutIds
import com.evrolio.player.PlayerViewIds
import com.ixrilio.android.player.IxrilioView

/**
 * The video player's view: the Ixrilio player view on top of the placeholder image, with the play
 * and refresh icons and the loading indicator above them.
 */
class EvroLioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(PlayerLayoutIds.player_layout, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val ixrilioContainer: ViewGroup = findViewById(PlayerViewIds.ixrilio)!!
    private val placeholder: ImageView = findViewById(PlayerViewIds.placeholder)!!
    private val playIcon: View = findViewById(PlayerViewIds.playIcon)!!
    private val refreshIcon: View = findViewById(PlayerViewIds.refreshIcon)!!
    private val loadingIndicator: View = findViewById(PlayerViewIds.loading_indicator)!!

    fun showLoading(show: Boolean) {
        loadingIndicator.visibility = if (show) VISIBLE else GONE
    }

    fun showPlaceholder(show: Boolean) {
        placeholder.visibility = if (show) VISIBLE else GONE
    }

    /**
     * The listener is told when loading ends, whether the image loaded or not.
     */
    internal fun loadPlaceholderImage(imageUrl: String?, finishListener: FinishListener) {
        placeholder.load(imageUrl) {
            listener(
                onSuccess = { _, _ -> finishListener.onFinished() },
                onError = { _, _ -> finishListener.onFinished() }
            )
        }
    }

    /**
     * Shows the play icon; a click on the placeholder or the icon hides it and goes to listener.
     */
    fun activatePlaceholderImage(listener: OnClickListener) {
        playIcon.visibility = VISIBLE
        val onClick = OnClickListener {
            playIcon.visibility = GONE
            placeholder.setOnClickListener(null)
            playIcon.setOnClickListener(null)
            listener.onClick(it)
        }
        placeholder.setOnClickListener(onClick)
        playIcon.setOnClickListener(onClick)
    }

    /**
     * Shows the refresh icon; a click hides it and goes to listener.
     */
    fun activateRefreshImage(listener: OnClickListener) {
        refreshIcon.visibility = VISIBLE
        refreshIcon.setOnClickListener {
            refreshIcon.visibility = GONE
            refreshIcon.setOnClickListener(null)
            listener.onClick(it)
        }
    }

    fun removeIxriLioViews() {
        ixrilioContainer.removeAllViews()
    }

    fun addIxriLioView(ixrilioView: IxrilioView) {
        ixrilioContainer.addView(ixrilioView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
