/*
 * Runs the same steps as SneakPeekLabelDecorator. Each sneak-peek model gets its opinion label in
 * place when OpinionLabels.create returns one, and the list passed in is returned unchanged in
 * identity.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import app.article.sections.OpinionLabels

class SneakPeekLabelDecoratorCopy(private val context: Context) : SneakPeekListDecorator {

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
