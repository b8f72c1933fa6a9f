/*
 * Adjusts a parsed article before display. First it hands the article to OpinionLabels. Then it
 * picks title and heading typefaces by checking the article's topic ids against two brand lists
 * from the app config. The same ArticleModel instance is changed in place and returned.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import app.article.Topic
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.R
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel
import app.article.sections.OpinionLabels

class ArticleFontMapper(private val context: Context) : ArticleConfiguration.ArticleMapper {

    /**
     * Unchecked casts; if the stored config value is not a list of strings, the failure surfaces
     * later when the list is used.
     */
    private val magazineBrands =
        AppConfig.read(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) as List<String>
    private val agendaBrands =
        AppConfig.read(BuildConfigInterface.LIST_EXTENDED_AGENDA) as List<String>

    override fun map(articleModel: ArticleModel): ArticleModel {
        // Runs before the font step; its return value is ignored, so only its side effects on the
        // article count.
        OpinionLabels.createForArticle(context, articleModel)
        applyTopicFonts(articleModel)
        return articleModel
    }

    private fun applyTopicFonts(articleModel: ArticleModel) {
        articleModel.meta?.topics?.run {
            // Magazine is checked first, so a topic found in both lists gets the bold title. If
            // meta or topics is null, or no brand matches, the fonts are left untouched.
            when {
                hasMatchingBrand(this, magazineBrands) -> {
                    articleModel.title.customFont =
                        context.getString(R.string.typeface_jubilat_bold_roman)
                    applyHeadingFonts(articleModel)
                }
                hasMatchingBrand(this, agendaBrands) -> {
                    articleModel.title.customFont =
                        context.getString(R.string.typeface_jubilat_extra_light_roman)
                    applyHeadingFonts(articleModel)
                }
            }
        }
    }

    /**
     * Headings get the bold face in both branches. Every HEADING-type block is cast to
     * HeadingTextBlockModel, so another class there throws.
     */
    private fun applyHeadingFonts(articleModel: ArticleModel) {
        articleModel.blocks
            .filter { it.type == BlockModel.Type.HEADING }.map { it as HeadingTextBlockModel }
            .forEach {
                it.customFont = context.getString(R.string.typeface_jubilat_bold_roman)
            }
    }

    private fun hasMatchingBrand(topicList: List<Topic>, configBrands: List<String>): Boolean {
        // Compares topic ids only. Example: ids ["a","b"] against the list ["b"] give true. An
        // empty topic list or an empty brand list always gives false.
        return if (topicList.isNotEmpty() && configBrands.isNotEmpty())
            topicList
                .map { it.id }.any { configBrands.contains(it) }
        else
            false
    }
}
