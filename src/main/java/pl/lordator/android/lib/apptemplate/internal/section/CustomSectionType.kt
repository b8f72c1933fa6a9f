package pl.lordator.android.lib.apptemplate.internal.section

import renderer.SneakPeekRenderer2
import pl.lordator.android.lib.apptemplate.element.CustomElementModel
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

interface CustomSectionType : CustomSectionSupported {
    fun providePrototype(): SneakPeekRenderer2
    val rendererClass: Class<out SneakPeekRenderer2>?

    fun getPrototypeClass(content: CustomSectionModel): Class<out SneakPeekRenderer2>? {
        // Element models are matched by modelName and all other models by viewLayout. Null means
        // this type does not render the content, and rendererClass itself may also be null.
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
