package pl.lordator.android.appcoral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.RVListRendererAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finding the views a user sees on a screen of the started app, and clicking them as a finger would. */
final class Views {
    private Views() {
    }

    /** The shown text view under the view whose text starts with the given text, waited for while the app loads it. */
    static TextView text(View view, String start) throws InterruptedException {
        TextView[] found = new TextView[1];
        AppStarter.until(() -> (found[0] = shown(view, start)) != null);
        if (found[0] == null) {
            throw new AssertionError("no text \"" + start + "\" shown");
        }
        return found[0];
    }

    private static TextView shown(View view, String start) {
        for (TextView text : all(view, TextView.class)) {
            if (text.isShown() && text.getText().toString().startsWith(start)) {
                return text;
            }
        }
        return null;
    }

    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The rows of one of the app's lists: the items of its adapter, in order. */
    static List<Object> rows(RecyclerView list) {
        RVListRendererAdapter<?> adapter = (RVListRendererAdapter<?>) list.getAdapter();
        return new ArrayList<>(adapter.getList());
    }

    /**
     * Scrolls the list (which lays out only the rows it shows) from its top to its end as a finger would, handing
     * each row to the visitor once, in order, while it is shown; stops at the row the visitor answers true for.
     * Whether it did.
     */
    static boolean scroll(RecyclerView list, Predicate<View> visitor) {
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -list.getHeight());
        }
        int next = 0;
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (list.getChildAdapterPosition(row) == next) {
                    next++;
                    if (visitor.test(row)) {
                        return true;
                    }
                }
            }
            if (!list.canScrollVertically(1)) {
                return false;
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /** Clicks the view, or the nearest one holding it that takes clicks (a list row around its title). */
    static void click(View view) {
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing takes a click at " + view);
        }
        target.performClick();
    }
}
