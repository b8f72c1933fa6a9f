/*
 * On finger up, maps the touch to a character offset in the text view's layout and passes the
 * first URL span found there to the listener, so the base class does not open it. Every other
 * action goes to the base handling.
 */
package pl.lordator.android.lib.article.presentation.view.component.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Hands a tapped link's URL to the listener instead of opening it.
 */
public class TextViewLinkMovementMethod extends LinkMovementMethod {

    public interface OnTextViewClickMovementListener {
        void onLinkClicked(@NonNull String url);
    }

    @NonNull
    private final OnTextViewClickMovementListener listener;

    public TextViewLinkMovementMethod(@NonNull OnTextViewClickMovementListener listener, @NonNull Context context) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        // A tap beside a link can still hit it, since getOffsetForHorizontal picks the nearest
        // character on the line.
        if (links.length > 0) {
            listener.onLinkClicked(links[0].getURL());
            return true;
        }
        // Taps on plain text are not consumed.
        return false;
    }
}
