/*
 * Abstract delegate base for an article header, typed on the whole ArticleModel rather than one
 * block model, and holding optional references to eleven header component views.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.view.component.AuthorView
import pl.lordator.android.lib.article.presentation.view.component.CategoryView
import pl.lordator.android.lib.article.presentation.view.component.CopyrightView
import pl.lordator.android.lib.article.presentation.view.component.MetaTtsView
import pl.lordator.android.lib.article.presentation.view.component.MetaView
import pl.lordator.android.lib.article.presentation.view.component.TitleView
import pl.lordator.android.lib.article.presentation.view.component.header.EmbedHeaderView
import pl.lordator.android.lib.article.presentation.view.component.header.GalleryHeaderView
import pl.lordator.android.lib.article.presentation.view.component.header.ImageHeaderView
import pl.lordator.android.lib.article.presentation.view.component.header.MvpHeaderView
import pl.lordator.lib.sponsoring.SponsoringBannerView

/**
 * Every view is a public nullable var defaulting to null, so a subclass can be built with none,
 * some or all of them and have the rest assigned later. Any code reading a slot must handle null,
 * for example when no gallery header was set. Reassigning a slot replaces the view the delegate
 * works with.
 */
abstract class HeaderViewDelegate(
    var imageHeaderView: ImageHeaderView? = null,
    var galleryHeaderView: GalleryHeaderView? = null,
    var embedHeaderView: EmbedHeaderView? = null,
    var mvpHeaderView : MvpHeaderView? = null,
    var metaTtsView: MetaTtsView? = null,
    var metaView: MetaView? = null,
    var categoryView: CategoryView? = null,
    var titleView: TitleView? = null,
    var authorView: AuthorView? = null,
    var copyrightView: CopyrightView? = null,
    var sponsoringBannerView: SponsoringBannerView? = null
) : BaseArticleViewDelegate<ArticleModel>()
