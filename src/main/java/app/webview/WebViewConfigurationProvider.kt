package app.webview

/**
 * Because it has a single method, a lambda that returns a WebViewConfiguration can implement it.
 */
fun interface WebViewConfigurationProvider {
    fun createWebViewConfiguration(): WebViewConfiguration
}
