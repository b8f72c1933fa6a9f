/*
 * Passes the bucket and key from the injected Ocdn configuration to the static
 * TransformUrlBuilder.initialize call when the configuration step runs. The configuration arrives
 * through the constructor and is read only inside initialize.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import image.resize.TransformUrlBuilder;

public class OcdnConfigurationController implements ConfigurationController {
    @NonNull
    private final AppTemplateApplicationConfiguration.OcdnConfiguration ocdnConfiguration;

    @Inject
    public OcdnConfigurationController(@NonNull AppTemplateApplicationConfiguration.OcdnConfiguration ocdnConfiguration) {
        this.ocdnConfiguration = ocdnConfiguration;
    }

    @Override
    public void initialize() {
        TransformUrlBuilder.initialize(ocdnConfiguration.getBucket(), ocdnConfiguration.getKey());
    }
}
