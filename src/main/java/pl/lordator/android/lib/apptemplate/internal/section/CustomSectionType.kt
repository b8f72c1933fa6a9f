/*
 * Links a renderer prototype and renderer class to the custom section content they can draw,
 * choosing the class by model name or view layout.
 */
package pl.lordator.android.lib.apptemplate.internal.section

import com.pedrogomez.renderers.Renderer
import pl.lordator.android.lib.apptemplate.element.CustomElementModel
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

interface CustomSectionType : CustomSectionSupported {
    fun providePrototype(): Renderer<CustomSectionModel>
    val rendererClass: Class<out Renderer<CustomSectionModel>>?

    fun getPrototypeClass(content: CustomSectionModel): Class<out Renderer<CustomSectionModel>>? {
        // CustomElementModel content is matched only by model name and other content only by view
        // layout; e.g. an element with an unsupported modelName gets null even if its layout is
        // supported. A null rendererClass also gives null.
        return if (content is CustomElementModel) {
            if (isModelNameSupported(content.modelName)) {
                rendererClass
            } else {
                null
            }
        } else {
            if (isViewLayoutSupported(content.viewLayout)) {
                rendererClass
            } else {
                null
            }
        }
    }
}
