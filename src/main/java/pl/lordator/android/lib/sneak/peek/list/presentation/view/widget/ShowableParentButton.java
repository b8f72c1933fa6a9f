package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "new content" button over the list; tapping it refreshes the list, after which it hides.
 */
public class ShowableParentButton extends AppCompatTextView {

    public ShowableParentButton(@NonNull Context context) {
        super(context);
    }

    public ShowableParentButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowableParentButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
