/*
 * Builds the article header and fills in its dek line. inflate creates the article_block_header
 * layout and looks up each header part by id, both the inherited fields and the private dekView,
 * before setting viewCreated. render then reads the article's titleExtras through ArticleDekUtils
 * and shows the result in dekView.
 */
package app.article.blocks

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import pl.lordator.android.appcoral.view.ArticleDekUtils
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeaderViewDelegate
import pl.lordator.android.lib.typeface.TypefaceTextView
import app.resources2.IdResources
import app.resources2.LayoutResources

class HeaderBlockDelegate : HeaderViewDelegate() {

    /**
     * Held here rather than inherited; it stays null until inflate runs, and while null render
     * skips the dek entirely.
     */
    private var dekView: TypefaceTextView? = null
    override fun render(model: ArticleModel) {
        val meta = model.meta

        dekView?.apply {
            val dek = ArticleDekUtils.findArticleDek(meta.titleExtras)
            // A null or empty dek hides the view with GONE, so it takes no space in the header
            // layout.
            if (TextUtils.isEmpty(dek)) {
                visibility = View.GONE
            } else {
                text = dek
            }
        }
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_header, parent, false)
        categoryView = view!!.findViewById(IdResources.category_view)
        titleView = view!!.findViewById(IdResources.title_view)
        dekView = view!!.findViewById(IdResources.dek_view)
        imageHeaderView = view!!.findViewById(IdResources.image_header_view)
        galleryHeaderView = view!!.findViewById(IdResources.gallery_header_view)
        embedHeaderView = view!!.findViewById(IdResources.embed_header_view)
        mvpHeaderView = view!!.findViewById(IdResources.mvp_header_view)
        authorView = view!!.findViewById(IdResources.author_view)
        copyrightView = view!!.findViewById(IdResources.copyright_view)
        metaView = view!!.findViewById(IdResources.meta_view)
        metaTtsView = view!!.findViewById(IdResources.meta_tts_view)
        viewCreated = true
    }
}
