/*
 * LinearLayout holding toolbar buttons built from configuration: addButton inflates one
 * ImageButton per configured button, and a click hands that button's Action1 to the registered
 * OnAppNameActionListener.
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

public class ApplicationNameContainer
extends LinearLayout {
    /**
     * Read when a button is added, so it must be set before addButton for those buttons to
     * respond.
     */
    @Nullable
    private OnAppNameActionListener listener;

    public ApplicationNameContainer(Context context) {
        this(context, null);
    }

    public ApplicationNameContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ApplicationNameContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A button added while no listener is set gets no click handler, and setting a listener later
     * does not attach one; each button is as wide as its content and as tall as the container.
     */
    public void addButton(@NonNull AppTemplateViewConfiguration.ToolbarConfiguration.Button button) {
        ImageButton imageButton = (ImageButton)View.inflate(this.getContext(), R.layout.view_toolbar_button, null);
        imageButton.setImageResource(button.getIcon());
        if (this.listener != null) {
            imageButton.setOnClickListener(view -> this.handleButtonAction(button, view));
        }
        this.addView(imageButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnToolbarActionListener(@NonNull OnAppNameActionListener onAppNameActionListener) {
        this.listener = onAppNameActionListener;
    }

    /**
     * Reached only from handlers attached while the listener was non-null, and reads the field at
     * click time.
     */
    private void handleButtonAction(AppTemplateViewConfiguration.ToolbarConfiguration.Button button, View view) {
        this.listener.onAppNameActionInvoked(button.getAction());
    }

    /**
     * Receives the action carried by the clicked button, to be run with an Activity.
     */
    public static interface OnAppNameActionListener {
        public void onAppNameActionInvoked(@NonNull Action1<Activity> action);
    }

}
