/*
 * Base for renderers of custom section models; it carries a callback that opens an article given a
 * view and a sneak-peek model.
 */
package pl.lordator.android.lib.apptemplate.internal.section

import android.view.View
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer

abstract class CustomSectionRenderer : BaseRenderer<CustomSectionModel>() {

    var openArticle: (View, BaseSneakPeekModel) -> Unit = { _, _ -> }

    /**
     * Resets the callback to a no-op, so the renderer drops its reference to the earlier handler.
     */
    override fun cleanUp() {
       openArticle = { _, _ -> }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    fun setUp(openArticle: (View, BaseSneakPeekModel) -> Unit) {
        this.openArticle = openArticle
    }
}
