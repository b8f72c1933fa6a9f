package app.webview

/**
 * Holds the scripts, URL parameters and headers to add to a web view, with headers empty by
 * default.
 */
interface WebViewAdditions {
    val scripts: List<String>
    val urlParameters: Map<String, String>
    val headers: Map<String, String> get() = mapOf()
}
