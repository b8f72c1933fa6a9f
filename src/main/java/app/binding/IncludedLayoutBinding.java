/*
 * Wraps a single root view to satisfy the ViewBinding contract. The static bind method rejects
 * null and otherwise returns a binding that hands the same view back from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludedLayoutBinding(@NonNull View rootView) {
this.rootView = rootView;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        // Explicit check, so a null view fails here with the message "rootView" rather than later
        // on first use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludedLayoutBinding(rootView);
    }
}
