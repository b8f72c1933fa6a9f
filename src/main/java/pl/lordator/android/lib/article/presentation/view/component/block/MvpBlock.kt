/*
 * Wraps a video block view so that a VideoBlockModel, player setup and paywall and video callbacks
 * all reach viewFields.mvpBlockView, the inner view held by the BlockView base. Every call is a
 * null-safe forward, so while mvpBlockView is null each call does nothing and nothing is kept for
 * later.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.MvpViewDelegate

class MvpBlock(
    context: Context,
    delegate: MvpViewDelegate
) : BlockView<VideoBlockModel, MvpViewDelegate>(context, delegate) {

    override fun render(model: VideoBlockModel) {
        RingLogger.debug("Render mvp block with model: $model")
        // The inner view renders before super.render, so the base class's own render step runs
        // after the video content is set.
        viewFields.mvpBlockView?.render(model)
        super.render(model)
    }

    fun setupPlayer(
        context: Context
    ) {
        // The Context passed here may differ from the one given to the constructor. Only this
        // argument reaches the player setup.
        viewFields.mvpBlockView?.setupPlayer(context)
    }

    fun setPaywallLockCallback(blocksCallback: BlocksCallback) {
        viewFields.mvpBlockView?.setPaywallLockCallback(blocksCallback)
    }

    fun setVideoCallback(blocksCallback: BlocksCallback) {
        viewFields.mvpBlockView?.setVideoCallback(blocksCallback)
    }
}
