/*
 * Implementers expose a ProxyAdLoader, or null when they have none.
 */
package pl.lordator.android.lib.article.internal.ads

interface ProxyAdLoadable {

    val proxyAdLoader: ProxyAdLoader?
}
