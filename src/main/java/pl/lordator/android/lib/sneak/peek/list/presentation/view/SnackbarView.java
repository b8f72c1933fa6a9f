/*
 * Shows a long-duration Material snackbar with a message and an action label, restyling its action
 * and message text from library colors. Instances are built through the Lombok builder; a message
 * or action text left unset defaults to an empty string.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import lombok.AllArgsConstructor;
import lombok.Builder;

import pl.lordator.android.lib.sneak.peek.list.R;

@Builder
@AllArgsConstructor
public class SnackbarView {

    private static final int MAX_LINE = 3;

    @NonNull
    @Builder.Default
    private String message = "";

    @NonNull
    @Builder.Default
    private String actionText = "";

    public void show(@NonNull View rootView) {
        Context context = rootView.getContext();
        // The action listener does nothing, so the action only serves to dismiss the snackbar.
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                .setAction(actionText, v -> {
                });

        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.sneak_peek_snackbar_action_text_color));

        View view = ((Snackbar.SnackbarLayout) snackbar.getView())
                .findViewById(com.google.android.material.R.id.snackbar_text);

        // The message view is looked up by the Material id and styled only if found: up to three
        // lines at 14sp.
        if (view != null) {
            TextView textView = (TextView) view;
            textView.setMaxLines(MAX_LINE);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(context, R.color.sneak_peek_snackbar_message_text_color));
        }

        snackbar.show();
    }
}
