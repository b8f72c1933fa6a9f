/*
 * Adds opinion labels to related-article items. Each model is changed in place and the same list
 * is returned. A model keeps its old label when OpinionLabels returns null.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel
import pl.lordator.android.lib.article.presentation.presenter.RelatedListDecorator
import app.article.sections.OpinionLabels

class RelatedListLabelDecorator(private val context: Context) : RelatedListDecorator {

    override fun decorate(relatedModels: List<RelatedModel>): List<RelatedModel> {
        for (baseModel in relatedModels) {
            OpinionLabels.createForRelated(
                context,
                baseModel
            )?.let {
                baseModel.setLabel(it)
            }
        }
        return relatedModels
    }
}
