/*
 * Holds the title, deep link and optional codename shown in a section footer.
 */
package pl.lordator.android.lib.apptemplate.model

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

class FooterModel(
    var sectionFooterTitle: String,
    var sectionDeepLink: String,
    var sectionCodename: String?,
) : BaseSneakPeekModel()
