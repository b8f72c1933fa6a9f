/*
 * Holds one untyped presenter and forwards calls to it. The caller must pass a MainPresenter
 * before using apply_2, or a SplashPresenter before using call, since each method casts to its own
 * type.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import rx.functions.Action1;

import x.i_2;
import app.category.CategoryDefinition;

public final class PresenterCallbacks implements i_2, x.g, Action1 {
  public PresenterCallbacks(Object castedPresenter) {
    this.presenter = castedPresenter;
  }

  public final java.lang.Object presenter;

  @java.lang.Override()
  public java.lang.Object apply_2(final java.lang.Object category) {
    // Returns the category, with the default ad area filled in when it had none.
    return ((MainPresenter) presenter).setDefaultArea((CategoryDefinition) category);
  }

  @java.lang.Override()
  public void call(final java.lang.Object result) {
    SplashPresenter.onPrefetchResult((SplashPresenter) presenter, (java.lang.Boolean) result);
  }
}
