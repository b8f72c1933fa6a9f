/*
 * A list model holding an optional layout name, logos for light and dark themes, nested sections
 * and extra parameters.
 */
package pl.lordator.android.lib.apptemplate.model

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

open class CustomSectionModel(
    var viewLayout: String? = null,
    private val sectionLogoUrl: String? = null,
    private val sectionLogoUrlForDarkMode: String? = null,
    val sections: List<Section>? = null,
    val extraParameters: Map<String, Any> = emptyMap(),
) : BaseSneakPeekModel() {

    constructor(viewLayout: String?) : this(viewLayout, null)

    /**
     * Light mode returns the light logo even when it is null; dark mode falls back to the light
     * logo.
     */
    fun getLogo(lightModeOn: Boolean) =
        if (lightModeOn) sectionLogoUrl else sectionLogoUrlForDarkMode ?: sectionLogoUrl

}
