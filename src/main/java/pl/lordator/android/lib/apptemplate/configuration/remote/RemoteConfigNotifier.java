package pl.lordator.android.lib.apptemplate.configuration.remote;

/**
 * Told by the remote config reader when a fetch has finished, whether it brought new values or not.
 */
public interface RemoteConfigNotifier {

    void onFetchFinish();
}
