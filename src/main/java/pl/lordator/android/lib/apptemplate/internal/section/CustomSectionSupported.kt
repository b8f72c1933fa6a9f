/*
 * Both checks default to false, so an implementer supports only what it overrides.
 */
package pl.lordator.android.lib.apptemplate.internal.section

interface CustomSectionSupported {
    fun isViewLayoutSupported(viewLayout: String?): Boolean = false
    fun isModelNameSupported(modelName: String): Boolean = false
}
