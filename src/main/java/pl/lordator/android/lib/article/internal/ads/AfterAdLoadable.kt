/*
 * Exposes the optional AfterAdLoadDecorator that AfterAdLoadDecoratorHelper invokes.
 */
package pl.lordator.android.lib.article.internal.ads

interface AfterAdLoadable {

    val afterAdLoadDecorator: AfterAdLoadDecorator?
}
