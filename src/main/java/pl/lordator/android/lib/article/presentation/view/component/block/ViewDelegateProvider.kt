package pl.lordator.android.lib.article.presentation.view.component.block

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate

/**
 * Provider for delegate views.
 *
 * @param articleConfiguration Any library related configuration
 */
internal class ViewDelegateProvider(val articleConfiguration: ArticleConfiguration) {

    /**
     * Returns an instance of a [T] delegate view
     *
     * @param delegateClass [Class] of the delegate view we want; implementation provided in the configuration must have the same lineage
     * @return an instance of the delegate view we requested
     *
     * @throws IllegalStateException if the desired delegate view is not included in the configuration
     * @throws RuntimeException if an exception occured during instantiation
     */
    fun <T> get(delegateClass: Class<T>): T where T: BaseArticleViewDelegate<*> {
        // This also matches subclasses of the requested type, so the first matching entry in the
        // configuration order is used.
        val isAssignableToDelegate: (Class<*>) -> Boolean = { type -> delegateClass.isAssignableFrom(type) }
        // If the configured types contain no match, this throws IllegalStateException before the
        // instance is created.
        val clazz = articleConfiguration.viewDelegateTypes
            ?.stream()
            ?.filter { isAssignableToDelegate(it) }
            ?.findFirst()
            ?.orElseThrow { IllegalStateException("No ${delegateClass.simpleName} implementation found in the configuration") }

        // The matched class needs a no-arg constructor. Any failure here, including from the cast,
        // is wrapped in a RuntimeException that names the class.
        return try {
            delegateClass.cast(clazz?.getDeclaredConstructor()?.newInstance())
        } catch (e: Exception) {
            throw RuntimeException("Failed to create instance of ${clazz?.name}", e)
        }
    }
}
