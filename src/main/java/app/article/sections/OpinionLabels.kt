/*
 * Builds the opinion label, which is the opinion text plus a " | " suffix in the opinion colour,
 * for sneak-peek items, related items and articles whose flags mark them as opinion. create and
 * createForRelated return the label or null. createForArticle writes the label straight onto the
 * article title instead.
 */
package app.article.sections

import android.content.Context
import androidx.core.content.ContextCompat
import app.article.Flag
import app.resources2.ColorResources
import app.resources2.StringResources
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel
import pl.lordator.android.lib.labeltextview.Label
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

object OpinionLabels {

    /**
     * " | " is appended to the text as a separator, and the third Label argument is always 0.
     */
    private fun createLabel(text: String, textColor: Int) =
        Label(buildString {
            append(text)
            append(" | ")
        }, textColor, 0)

    /**
     * A null flag list counts as no flag. Matching is done on each Flag's code.
     */
    private fun hasFlag(flags: List<Flag>?, name: String): kotlin.Boolean =
        flags?.any { it.code == name } ?: false

    fun create(context: Context, model: BaseSneakPeekModel): Label? {
        val color = ContextCompat.getColor(context, ColorResources.opinion_color)
        val text = context.resources.getText(StringResources.opinion_text).toString()
        // Only an exact "opinion" entry matches. Null flags or no match gives null, so the colour
        // and text looked up above go unused in that case.
        val flag = model
            .flags
            ?.find { it == "opinion" }
        return if (flag == null || flag.isBlank()) null else createLabel(text, color)
    }

    /**
     * Returns Unit and sets title.label only when meta's flags contain code "opinion"; otherwise
     * any existing title.label is left untouched.
     */
    fun createForArticle(context: Context, model: ArticleModel): Unit = model.run {
        val color = ContextCompat.getColor(context, ColorResources.opinion_color)
        val text = context.resources.getText(StringResources.opinion_text).toString()
        if (hasFlag(meta?.flags, "opinion")) {
            title.label = createLabel(text, color)
        }
    }

    /**
     * Same check as create, applied to the string flags of a RelatedModel.
     */
    fun createForRelated(context: Context, model: RelatedModel): Label? {
        val color = ContextCompat.getColor(context, ColorResources.opinion_color)
        val text = context.resources.getText(StringResources.opinion_text).toString()
        val flag = model
            .flags
            ?.find { it == "opinion" }
        return if (flag == null || flag.isBlank()) null else createLabel(text, color)
    }
}
