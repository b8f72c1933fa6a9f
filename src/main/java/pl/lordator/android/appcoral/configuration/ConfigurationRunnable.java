/*
 * Runnable that forwards a timeout to RemoteConfigReader, choosing the fetch or activate handler
 * by the int given at construction.
 */
package pl.lordator.android.appcoral.configuration;

public final class ConfigurationRunnable implements Runnable {
    // 0 forwards the fetch timeout, any other value the activate timeout
    public final int variant;
    public final RemoteConfigReader reader;

    public ConfigurationRunnable(RemoteConfigReader remoteConfigReader, int i) {
        this.variant = i;
        this.reader = remoteConfigReader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects fetch; 1, -1 or any other value goes to activate.
        if (this.variant != 0) {
            RemoteConfigReader.forwardActivateTimeout(this.reader);
        } else {
            RemoteConfigReader.forwardFetchTimeout(this.reader);
        }
    }
}
