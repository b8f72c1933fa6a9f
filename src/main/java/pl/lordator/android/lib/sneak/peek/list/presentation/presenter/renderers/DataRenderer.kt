/*
 * Two-step renderer contract: inflate receives the target view, then render draws a model onto it.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers

import android.view.View
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

interface DataRenderer {

    fun inflate(view: View?)

    fun render(content: BaseSneakPeekModel)
}
