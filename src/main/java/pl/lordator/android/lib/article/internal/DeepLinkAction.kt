/*
 * Lists deep link actions, each paired with its string key.
 */
package pl.lordator.android.lib.article.internal

enum class DeepLinkAction(val key: String) {
    SHOULD_CLOSE("shouldClose")
}
