/*
 * Sealed outcome type: either a template to show, with its URL, optional headers, display mode and
 * mutable context variables, or a login-required result that carries no data.
 */
package pl.lordator.android.lib.paywall.composer.data

sealed class ComposerResult {
    data class ShowTemplate(
        val category: String?,
        var url: String,
        var headers: Map<String, String>?,
        val displayMode: DisplayMode = DisplayMode.INLINE,
        var contextVariables: MutableMap<String, Any> = mutableMapOf(),
        var templateName: String,
        val templateId: String,
        val templateVariantId: String?,
        var onTemplateShown: (() -> Unit)? = null
    ) : ComposerResult() {
        /**
         * Replaces any callback set earlier, including one passed to the constructor.
         */
        fun setOnTemplateShownCallback(onTemplateShown: () -> Unit) {
            this.onTemplateShown = onTemplateShown
        }
    }

    object LoginRequired : ComposerResult()
}
