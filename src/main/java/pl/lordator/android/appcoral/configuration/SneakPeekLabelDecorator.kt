/*
 * Adds opinion labels to sneak-peek list items as the list arrives. Each model is changed in place
 * and the same list object is returned. Models for which OpinionLabels.create returns null keep
 * their existing label.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import app.article.sections.OpinionLabels

class SneakPeekLabelDecorator(private val context: Context) : SneakPeekListDecorator {

    override fun onBaseSneakPeekListReceived(baseSneakPeekModels: List<BaseSneakPeekModel>)
            : List<BaseSneakPeekModel> {
        for (baseModel in baseSneakPeekModels) {
            OpinionLabels.create(
                context,
                baseModel
            )?.let {
                baseModel.setLabel(it)
            }
        }
        return baseSneakPeekModels
    }
}
