/*
 * Groups the toolbar, settings and per-request options for a web view. Every part has a default,
 * so WebViewConfiguration() with no arguments is valid.
 */
package app.webview

data class WebViewConfiguration(
    val toolbarArea: ToolbarArea = ToolbarArea(),
    val webViewSettings: WebViewSettings = WebViewSettings(),
    var webViewRequestConfiguration: WebViewRequestConfiguration? = null,
) {
    data class ToolbarArea(
        var toolbarAreaVisibility: Boolean = false,
    )

    /**
     * This is a plain class, not a data class, so two instances are equal only if they are the
     * same object, and the zoom flags can be changed.
     */
    class WebViewSettings(
        var builtInZoomControls: Boolean = false,
        var displayZoomControls: Boolean = false,
        val saveInstanceState: Boolean = true,
        val enableWebViewCache: Boolean = false,
        val enableDarkTheme: Boolean = false,
    )

    data class WebViewRequestConfiguration(
        val additionalJavaScripts: List<String> = listOf(),
        val additionalHeaders: Map<String, String> = mapOf(),
        val additionalUrlParameters: Map<String, String> = mapOf(),
    )
}
