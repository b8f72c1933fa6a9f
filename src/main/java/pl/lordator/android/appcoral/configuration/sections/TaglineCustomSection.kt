/*
 * Article section that shows a tagline text only when the article has a flag whose code equals the
 * configured signature key and at least one of its topic ids is in the configured magazine or
 * agenda lists. If either check fails, or no text is found, the whole view is set to GONE. The
 * text comes from signature title extras, falling back to non-empty taglines, both parsed as HTML.
 * Several entries are joined with blank lines.
 */
package pl.lordator.android.appcoral.configuration.sections

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.containsAnyListItem
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionView
import pl.lordator.android.lib.typeface.TypefaceTextView
import app.resources2.IdResources
import app.resources2.LayoutResources

class TaglineCustomSection(
  context: Context?,
) : CustomSectionView(context) {

  /**
   * Both configured lists are read once, when the view is built, and merged into one list of topic
   * ids.
   */
  private val topicIds = AppConfig.read<List<String>>(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) +
    AppConfig.read<List<String>>(BuildConfigInterface.LIST_EXTENDED_AGENDA)

  private val signatureKey: String = AppConfig.read(BuildConfigInterface.DISPLAY_SIGNATURE_KEY)

  private fun hasSignature(articleModel: ArticleModel?): Boolean {
    // A null article, meta or flags list counts as no signature.
    return articleModel?.meta?.flags?.any { it.code == signatureKey } ?: false
  }

  private fun buildTaglines(articleModel: ArticleModel?): List<Spanned>? {
    // Empty strings are dropped before HTML parsing; the result is null when the article, meta or
    // taglines are missing.
    return articleModel?.meta?.taglines
      ?.filter { it.isNotEmpty() }
      ?.map { tagline -> Html.fromHtml(tagline, 0) }
  }

  private fun buildTitleExtras(articleModel: ArticleModel?): List<Spanned>? {
    // Only extras whose role starts with "signature_" and that have text are kept, so the
    // requireNotNull below cannot fail.
    return articleModel?.meta?.titleExtras
      ?.filter { it.role?.startsWith("signature_") == true && it.text != null }
      ?.map { extraTitle ->
        val text = requireNotNull(extraTitle.text)
        Html.fromHtml(text, 0)
      }
  }

  override fun getLayout(): Int = LayoutResources.view_custom_tagline

  override fun isViewPayable(): Boolean = false

  override fun render(articleModel: ArticleModel?) {
    if (!hasSignature(articleModel)) {
      visibility = View.GONE
      return
    }

    // Nothing is shown or hidden here if the layout has no tagline view.
    findViewById<TypefaceTextView>(IdResources.tagline)?.apply {
      val tagsIds = articleModel?.meta?.topics?.map { topic -> topic.id }
      // An article with no topics list is treated as not matching.
      val renderTagline = tagsIds?.let { it.containsAnyListItem(topicIds) } ?: false
      if (!renderTagline) {
        this@TaglineCustomSection.visibility = View.GONE
        // apply is inline, so this return leaves render itself.
        return
      }

      // Title extras win; an empty list from either source counts as absent, e.g. no signature
      // extras but two taglines gives the two taglines.
      val taglines = buildTitleExtras(articleModel)
        ?.takeIf { it.isNotEmpty() }
        ?: buildTaglines(articleModel)?.takeIf { it.isNotEmpty() }

      if (taglines == null) {
        this@TaglineCustomSection.visibility = View.GONE
        return
      }

      // joinToString turns each Spanned into a plain String, so only a single entry keeps its HTML
      // styling.
      text = if (taglines.size > 1) taglines.joinToString("\n\n") else taglines.first()
    }
  }
}
