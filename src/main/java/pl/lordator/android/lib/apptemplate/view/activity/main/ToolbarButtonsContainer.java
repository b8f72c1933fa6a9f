/*
 * Horizontal LinearLayout holding one inflated ImageButton per configured toolbar button; a click
 * passes that button's Activity action to the registered listener instead of running it here.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import rx.functions.Action1;

public class ToolbarButtonsContainer extends LinearLayout {

  public interface OnToolbarActionListener {
    void onToolbarActionInvoked(@NonNull Action1<Activity> action);
  }

  @Nullable
  private OnToolbarActionListener listener;

  public ToolbarButtonsContainer(Context context) {
    this(context, null);
  }

  public ToolbarButtonsContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ToolbarButtonsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setOrientation(LinearLayout.HORIZONTAL);
  }

  public void addButton(@NonNull AppTemplateViewConfiguration.ToolbarConfiguration.Button button) {
    final ImageButton buttonView = (ImageButton) View.inflate(getContext(), R.layout.view_toolbar_button, null);
    buttonView.setImageResource(button.getIcon());

    // A click handler is attached only if a listener is already set when the button is added, so
    // setOnToolbarActionListener must come before addButton. The lambda reads the field at click
    // time, so a later replacement listener is still used.
    if(listener!=null) {
      buttonView.setOnClickListener(v -> listener.onToolbarActionInvoked(button.getAction()));
    }

    addView(buttonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  }

  public void setOnToolbarActionListener(@NonNull OnToolbarActionListener listener) {
    this.listener = listener;
  }
}
