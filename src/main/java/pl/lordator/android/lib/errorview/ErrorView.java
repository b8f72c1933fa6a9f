/*
 * Builds a vertical, centred layout, inflates its children into itself, then reads two optional
 * styled attributes that can override the message and retry texts. The retry listener reads the
 * callback field only at click time, so setRetryButtonCallback can set, swap or clear the callback
 * at any point after construction.
 */
package pl.lordator.android.lib.errorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Error icon, message and retry button. The attributes message and text_retry_button replace
 * the default texts; a click on the button goes to the RetryButtonCallback.
 */
public class ErrorView extends LinearLayout {

    /**
     * Null until set; a click while it is null does nothing.
     */
    @Nullable
    private RetryButtonCallback retryButtonCallback;

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_error, this);

        TextView message = findViewById(R.id.message);
        TextView retryButton = findViewById(R.id.retry_button);
        // Reading through defStyleAttr lets a theme style supply these texts as well; the
        // TypedArray is recycled as soon as both values are read, as the platform requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0);
        CharSequence messageText = typedArray.getText(R.styleable.ErrorView_message);
        CharSequence retryText = typedArray.getText(R.styleable.ErrorView_text_retry_button);
        typedArray.recycle();
        // A missing attribute leaves the layout's own text in place; the retry text follows the
        // same rule.
        if (messageText != null) {
            message.setText(messageText);
        }
        if (retryText != null) {
            retryButton.setText(retryText);
        }
        retryButton.setOnClickListener(view -> {
            if (retryButtonCallback != null) {
                retryButtonCallback.onRetryButtonClicked();
            }
        });
    }

    public void setMessage(@Nullable CharSequence text) {
        // Looked up again on each call instead of being kept in a field; passing null empties the
        // message.
        TextView message = findViewById(R.id.message);
        message.setText(text);
    }

    public void setRetryButtonCallback(@Nullable RetryButtonCallback retryButtonCallback) {
        this.retryButtonCallback = retryButtonCallback;
    }
}
