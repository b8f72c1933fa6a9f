package pl.lordator.android.lib.apptemplate.configuration.component;

/**
 * One part of the application's start-up configuration, run by AppTemplateApplication.
 */
public interface ConfigurationController {

    void initialize();
}
