package pl.lordator.android.lib.apptemplate.model

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

/**
 * A section header row of a magazine list; position counts the list's headers from 0.
 */
class HeaderModel : BaseSneakPeekModel() {
    var position: Int = 0
}
