/*
 * Listens on a Play services Task and forwards its outcome to RemoteConfigReader. Completion is
 * routed by variant to the fetch or activate handler. Cancellation goes to the fetch-canceled
 * handler whatever the variant.
 */
package pl.lordator.android.appcoral.configuration;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigurationTaskListener implements OnCompleteListener, OnCanceledListener {
    // 0 forwards the fetch result, any other value the activate result
    public final int variant;
    public final RemoteConfigReader reader;

    public ConfigurationTaskListener(RemoteConfigReader remoteConfigReader, int i) {
        this.variant = i;
        this.reader = remoteConfigReader;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        RemoteConfigReader.forwardFetchCanceled(this.reader);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Only 0 selects the fetch handler; the Task is passed on unchanged, so the reader decides
        // between success and failure.
        if (this.variant != 0) {
            RemoteConfigReader.forwardActivateComplete(this.reader, task);
        } else {
            RemoteConfigReader.forwardFetchComplete(this.reader, task);
        }
    }
}
