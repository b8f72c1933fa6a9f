/*
 * Starts the audio player when the configuration step runs, by logging the start and delegating to
 * an injected AudioPlayerInitializer.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerInitializer;

public class AudioPlayerConfigurationController implements ConfigurationController {

    /**
     * Filled by field injection after construction, so it is still unset inside the constructor
     * and must be set before initialize runs.
     */
    @NonNull
    @Inject
    AudioPlayerInitializer audioPlayerInitializer;

    @Inject
    public AudioPlayerConfigurationController() {
    }

    @Override
    public void initialize() {
        RingLogger.info("AudioPlayerConfigurationController initialize() start");
        audioPlayerInitializer.initialize();
    }
}
