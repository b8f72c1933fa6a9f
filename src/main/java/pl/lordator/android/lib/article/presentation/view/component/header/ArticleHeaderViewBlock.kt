package pl.lordator.android.lib.article.presentation.view.component.header

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.GalleryBlockModel
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel
import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel
import pl.lordator.android.lib.article.presentation.view.component.SectionView
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeaderViewDelegate

class ArticleHeaderViewBlock(
    context: Context,
    delegate: HeaderViewDelegate,
    val headerViewFactory: HeaderViewFactory
) : BlockView<ArticleModel, HeaderViewDelegate>(context, delegate) {

    /**
     * Header type from the last render. Destroy and pause read it to give video and gallery
     * headers their extra call; while it is null, that step is skipped.
     */
    var headerViewType: Int? = null
    /**
     * Sections shown by render, in the order they were shown. A view that never joins this list
     * gets no pause, resume, state or paid-content calls from this block.
     */
    private val sections: MutableList<SectionView<*>> = mutableListOf()

    override fun render(articleModel: ArticleModel) {

        val headerModel = articleModel.header
        headerViewType = headerModel.type
        // Each branch casts the model to the class that matches its type; for example, IMAGE goes
        // to renderImageHeader as an ImageBlockModel. Any other type is only logged, so no media
        // header appears, but the title and the other sections below still render.
        when (headerModel.type) {
            BlockModel.Type.VIDEO_MVP -> renderVideoHeader(headerModel as VideoBlockModel)
            BlockModel.Type.WEBVIEW -> renderEmbedHeader(headerModel as WebBlockModel)
            BlockModel.Type.IMAGE -> renderImageHeader(headerModel as ImageBlockModel)
            BlockModel.Type.GALLERY -> renderGalleryHeader(headerModel as GalleryBlockModel)
            else -> RingLogger.debug("ArticleHeaderViewBlock Unsupported header type: ${headerModel.type}")
        }

        viewFields.titleView?.let { view ->
            sections.add(view)
            view.visibility = View.VISIBLE
            view.render(articleModel.title)
        }

        val configuration = articleConfiguration

        // When the audio player is enabled, the TTS meta variant replaces the plain meta view.
        // Visibility is set on the wrapper, but only its inner meta view joins the sections.
        if (configuration?.audioPlayerEnabled == true) {
            viewFields.metaTtsView?.let { view ->
                sections.add(view.metaView)
                view.visibility = View.VISIBLE
                view.metaView.render(articleModel.meta)
            }
        } else {
            viewFields.metaView?.let { view ->
                sections.add(view)
                view.visibility = View.VISIBLE
                view.render(articleModel.meta)
            }
        }
        viewFields.categoryView?.let { view ->
            sections.add(view)
            view.visibility = View.VISIBLE
            view.render(articleModel.category)
        }

        viewFields.authorView?.let { view ->
            sections.add(view)
            view.visibility = View.VISIBLE
            view.render(articleModel)
        }

        viewFields.copyrightView?.let { view ->
            articleConfiguration?.let { view.setCopyrightCaptionEnabled(it.copyrightCaptionEnabled) }
            sections.add(view)
            view.visibility = View.VISIBLE
            view.render(articleModel)
        }
        // The base render runs last, after every section has been made visible, filled and
        // recorded.
        super.render(articleModel)
    }

    private fun renderEmbedHeader(model: WebBlockModel) {
        viewFields.embedHeaderView?.let { headerView ->
            headerView.visibility = View.VISIBLE
            sections.add(headerView)
            // The use case sits behind a lazy holder and is resolved here, only when an embed
            // header is actually rendered.
            headerView.setEmbedHtmlUseCase(headerViewFactory.getEmbededHtmlUseCaseLazy.get())
            headerView.setWebCallback(headerViewFactory.headerCallback)
            headerView.setPaywallLockCallback(headerViewFactory.paywallLockCallback)
            articleConfiguration?.let { headerView.setAdvertisementConfiguration(it.advertisement) }
            headerView.render(model)
        }
    }

    private fun renderGalleryHeader(model: GalleryBlockModel) {
        viewFields.galleryHeaderView?.let { headerView ->
            headerView.visibility = View.VISIBLE
            sections.add(headerView)
            headerView.setGalleryCallback(headerViewFactory.headerCallback)
            headerView.setNestedScrollView(headerViewFactory.nestedScrollView)
            headerView.render(model)
        }
    }

    private fun renderImageHeader(model: ImageBlockModel) {
        viewFields.imageHeaderView?.let { headerView ->
            headerView.visibility = View.VISIBLE
            sections.add(headerView)
            headerView.setImageCallback(headerViewFactory.headerCallback)
            articleConfiguration?.let {
                headerView.setHeaderTitleVisible(it.headerTitleVisible)
                headerView.setCopyrightNoteVertical(it.copyrightNoteVertical)
            }
            headerView.render(model)
        }
    }

    private fun renderVideoHeader(model: VideoBlockModel) {
        viewFields.mvpHeaderView?.let { headerView ->
            headerView.visibility = View.VISIBLE
            sections.add(headerView)
            headerView.setVideoCallback(headerViewFactory.headerCallback)
            headerView.setPaywallLockCallback(headerViewFactory.paywallLockCallback)
            // The header view is registered with the factory's video renderer before it renders
            // its model.
            headerViewFactory.videoBlocksRenderer.addVideoPlayerView(headerView)
            headerView.render(model)
        }
    }

    override fun destroy() {
        // Video and gallery headers get a direct destroy before the pass over all sections; other
        // header types are reached only through that pass.
        when (headerViewType) {
            BlockModel.Type.VIDEO_MVP -> viewFields.mvpHeaderView?.destroy()
            BlockModel.Type.GALLERY -> viewFields.galleryHeaderView?.destroy()
        }
        sections.forEach { it.destroy() }
        super.destroy()
    }

    override fun pause() {
        // As in destroy, video and gallery headers are paused directly before every recorded
        // section and the base block.
        when (headerViewType) {
            BlockModel.Type.VIDEO_MVP -> viewFields.mvpHeaderView?.pause()
            BlockModel.Type.GALLERY -> viewFields.galleryHeaderView?.pause()
        }
        sections.forEach { it.pause() }
        super.pause()
    }

    override fun resume() {
        // Resume has no header-specific step: sections resume in render order, then the base
        // block.
        sections.forEach { it.resume() }
        super.resume()
    }

    override fun saveState(state: Bundle) {
        // Every section writes into the same Bundle before the base block does.
        sections.forEach { it.saveState(state) }
        super.saveState(state)
    }

    override fun restoreState(state: Bundle?) {
        // The state may be null, and it is passed to each section unchanged.
        sections.forEach { it.restoreState(state) }
        super.restoreState(state)
    }

    override fun showPaidContent() {
        sections.forEach { it.showPaidContent() }
        super.showPaidContent()
    }
}
