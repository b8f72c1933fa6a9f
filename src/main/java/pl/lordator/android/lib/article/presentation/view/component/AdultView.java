/*
 * Adult-content confirmation gate: a checkbox must be ticked before the agree button becomes
 * clickable, and the button is faded to 20% opacity while disabled. The owner supplies the click
 * listener through setConfirmAdultListener and calls setUserVisibleHint(false) when the view is
 * hidden, which unticks the box and so disables the button again.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.lordator.android.lib.article.R;

public class AdultView extends ConstraintLayout {
  private static final float ALPHA_DISABLE = 0.2f;
  private static final float ALPHA_ENABLE = 1.0f;
  @NonNull private CheckBox confirmCheckBox;
  @NonNull private Button confirmButton;

  public AdultView(Context context) {
    this(context, null);
  }

  public AdultView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdultView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflates into this layout, so the following lookups find the checkbox and button as its
    // children.
    inflate(context, R.layout.adult_view, this);

    confirmCheckBox = findViewById(R.id.adult_check_box);
    confirmButton = findViewById(R.id.adult_agree_button);

    // The listener is not registered yet, so the button's disabled state and alpha are set by hand
    // to match the unticked box.
    confirmCheckBox.setChecked(false);
    confirmButton.setEnabled(false);
    confirmButton.setAlpha(ALPHA_DISABLE);

    confirmCheckBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> setConfirmButtonEnabled(buttonView, isChecked));
  }

  private void setConfirmButtonEnabled(CompoundButton buttonView, boolean isChecked) {
    confirmButton.setAlpha(isChecked ? ALPHA_ENABLE : ALPHA_DISABLE);
    confirmButton.setEnabled(isChecked);
  }

  public void setConfirmAdultListener(OnClickListener listener) {
    confirmButton.setOnClickListener(listener);
  }

  public void setUserVisibleHint(boolean isVisibleToUser) {
    if (!isVisibleToUser) {
      confirmCheckBox.setChecked(false);
    }
  }
}
