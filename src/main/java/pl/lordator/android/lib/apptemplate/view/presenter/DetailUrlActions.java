/*
 * Captures a DetailUrlPresenter, a string and a flag so that both outcomes of a content-site fetch
 * reach static presenter handlers with the same captured values. call receives the ContentSite,
 * and call_2 maps a Throwable to whatever handleFetchError returns.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import content.ContentSite;

import rx.functions.Action1;
import rx.functions.Func1;

public final class DetailUrlActions implements Action1, Func1 {
  public DetailUrlActions(DetailUrlPresenter presenter, final java.lang.String str, final boolean flag) {
    this.presenter = presenter;
    this.str = str;
    this.flag = flag;
  }

  public final DetailUrlPresenter presenter;

  public final java.lang.String str;

  public final boolean flag;

  @java.lang.Override()
  public java.lang.Object call_2(final java.lang.Object throwable) {
    // The result is exactly what handleFetchError produces; nothing is added here.
    return DetailUrlPresenter.handleFetchError(presenter, str, flag, (java.lang.Throwable) throwable);
  }

  @java.lang.Override()
  public void call(final java.lang.Object contentSite) {
    // The value must be a ContentSite, otherwise the cast throws.
    DetailUrlPresenter.handleFetchedContentSite(presenter, str, flag, (ContentSite) contentSite);
  }
}
