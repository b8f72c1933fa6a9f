/*
 * Gathers the article's section callbacks into one listener type and adds notification of vertical
 * scroll changes.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

public interface ArticleCallback extends HeaderCallback, BlocksCallback, SocialCallback, TextToSpeechCallback,
        CommentsCallback, RelatedCallback, CustomSectionCallback, TagsCallback, PaywallLockCallback {
   void onVerticalScrollChanged (int l, int t);

}
