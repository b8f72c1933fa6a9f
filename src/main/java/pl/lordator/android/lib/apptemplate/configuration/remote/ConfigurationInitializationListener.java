package pl.lordator.android.lib.apptemplate.configuration.remote;

/**
 * Waits for the application to finish its configuration after the remote config fetch.
 */
public interface ConfigurationInitializationListener {

    void configurationInitialized();
}
