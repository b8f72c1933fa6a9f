/*
 * Android touch listener that hands each event, with the stored press action, to a presenter's
 * static handleTouch. The int given to the constructor chooses which presenter type the stored
 * presenter is cast to.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.view.View;

import pl.lordator.android.lib.baseui.presenter.BasePresenter;

import rx.functions.Action0;

public final class PresenterTouchListener implements View.OnTouchListener {
  public PresenterTouchListener(BasePresenter presenter, Action0 action0, final int switchingField) {
    this.switchingField = switchingField;
    this.presenter = presenter;
    this.action0 = action0;
  }

  public final int switchingField;

  public final BasePresenter presenter;

  public final Action0 action0;

  @java.lang.Override()
  public final boolean onTouch(final android.view.View view, final android.view.MotionEvent event) {
    // Selector 0 expects an AboutTextViewPresenter and any other value a ToolbarPresenter. The
    // handler's boolean tells Android whether the event was consumed.
    switch (switchingField) {
      case 0:
        return AboutTextViewPresenter.handleTouch((AboutTextViewPresenter) presenter, action0, view, event);
      default:
        return ToolbarPresenter.handleTouch((ToolbarPresenter) presenter, action0, view, event);
    }
  }
}
