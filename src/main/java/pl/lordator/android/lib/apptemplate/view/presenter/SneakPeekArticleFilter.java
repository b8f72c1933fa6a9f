/*
 * Adapts three static checks of DetailPagerPresenter.SneakPeekListSubscriber to the annimon Stream
 * Predicate interface, binding the subscriber they need. The int chosen at construction fixes
 * which check runs and which item type it expects.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

import com.annimon.stream.function.Predicate;

public final class SneakPeekArticleFilter implements Predicate {
  public SneakPeekArticleFilter(DetailPagerPresenter.SneakPeekListSubscriber subscriber, final int switchingField) {
    this.switchingField = switchingField;
    this.subscriber = subscriber;
  }

  public final int switchingField;

  public final DetailPagerPresenter.SneakPeekListSubscriber subscriber;

  @java.lang.Override()
  public final boolean test(final java.lang.Object item) {
    // Selectors 0 and 1 test a SelectedArticle, by URL filter and by acceptance. Other values test
    // a DetailModel, so the item type must match the selector or the cast throws.
    switch (switchingField) {
      case 0:
        return DetailPagerPresenter.SneakPeekListSubscriber.passesUrlFilter(subscriber, (SelectedArticle) item);
      case 1:
        return DetailPagerPresenter.SneakPeekListSubscriber.acceptsSelectedArticle(subscriber, (SelectedArticle) item);
      default:
        return DetailPagerPresenter.SneakPeekListSubscriber.isValidDetail(subscriber, (DetailModel) item);
    }
  }
}
