/*
 * Receives either composer results or an error, which may be null.
 */
package pl.lordator.android.lib.article.configuration.paywall

import pl.lordator.android.lib.paywall.composer.data.ComposerResults

interface ArticleComposerCallback {

    fun onComposerResults(composerResults: ComposerResults)

    fun onError(error: Throwable?)
}
