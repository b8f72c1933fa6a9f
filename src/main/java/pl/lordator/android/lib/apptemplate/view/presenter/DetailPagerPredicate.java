/*
 * Wraps one of two DetailPagerPresenter match checks, bound to a presenter, as a
 * java.util.function.Predicate, so either check can go to any API that takes a Predicate.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import java.util.function.Predicate;

import pl.lordator.android.lib.apptemplate.model.DetailModel;

public final class DetailPagerPredicate implements Predicate {
  public DetailPagerPredicate(DetailPagerPresenter presenter, final int switchingField) {
    this.switchingField = switchingField;
    this.presenter = presenter;
  }

  public final int switchingField;

  public final DetailPagerPresenter presenter;

  @java.lang.Override()
  public final boolean test(final java.lang.Object detail) {
    // Selector 0 runs isInitialDetailMatch and every other value runs
    // isInitialDetailMatchForInsert; the item must be a DetailModel or the cast throws.
    switch (switchingField) {
      case 0:
        return DetailPagerPresenter.isInitialDetailMatch(presenter, (DetailModel) detail);
      default:
        return DetailPagerPresenter.isInitialDetailMatchForInsert(presenter, (DetailModel) detail);
    }
  }
}
