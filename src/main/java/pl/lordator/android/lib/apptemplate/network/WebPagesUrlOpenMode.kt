/*
 * Turns a configuration string into an open mode: "custom_tabs" and "external" must match exactly,
 * and any other text gives NOT_DETERMINED.
 */
package pl.lordator.android.lib.apptemplate.network

enum class WebPagesUrlOpenMode {
    NOT_DETERMINED,
    CUSTOM_TABS,
    EXTERNAL;

    companion object {

        @JvmStatic
        val String.toWebPagesUrlOpenMode get() = when(this) {
            "custom_tabs" -> CUSTOM_TABS
            "external" -> EXTERNAL
            else -> NOT_DETERMINED
        }
    }
}
