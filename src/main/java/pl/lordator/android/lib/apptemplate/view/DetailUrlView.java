package pl.lordator.android.lib.apptemplate.view;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.apptemplate.model.DetailModel;

/**
 * Takes one page opened from a link.
 */
public interface DetailUrlView {
    void addDetail(@NonNull DetailModel detail, boolean isDeeplinkFlow);
}
