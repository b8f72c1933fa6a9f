/*
 * Base model for custom list elements, told apart by a model name string.
 */
package pl.lordator.android.lib.apptemplate.element

import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

open class CustomElementModel(val modelName: String) : CustomSectionModel()
