/*
 * Lets implementers answer one yes-or-no question about a ComposerResult.
 */
package pl.lordator.android.lib.article.configuration.paywall

import pl.lordator.android.lib.paywall.composer.data.ComposerResult

interface ArticleComposerDelegate {
    fun isTemplateModeTypeWall(it: ComposerResult): Boolean
}
