package pl.lordator.android.lib.article.presentation.presenter

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel

/**
 * Decorates the list of related articles, allows simple list decoration.
 */
interface RelatedListDecorator {
    /**
     * Allows simple decoration to a list of related articles.
     * By default, returns the list as is.
     */
    fun decorate(relatedModels: List<RelatedModel>): List<RelatedModel> {
        // Identity: returns the same list instance that was passed in, without copying.
        return relatedModels
    }
}
