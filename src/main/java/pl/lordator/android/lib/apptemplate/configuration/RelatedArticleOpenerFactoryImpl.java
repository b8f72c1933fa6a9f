/*
 * Implements RelatedArticleOpenerFactory by returning the interface's default related-article
 * opener on every call.
 */
package pl.lordator.android.lib.apptemplate.configuration;

public final class RelatedArticleOpenerFactoryImpl implements AppTemplateViewConfiguration.RelatedArticleOpenerFactory {

  @Override
  public final RelatedArticleOpener createRelatedArticleOpener() {
    return AppTemplateViewConfiguration.RelatedArticleOpenerFactory.defaultRelatedArticleOpener();
  }
}
