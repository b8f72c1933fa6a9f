/*
 * Produces AudioPlayerConfigurationController objects in two steps, because the controller takes
 * its AudioPlayerInitializer through a field rather than its constructor. newInstance calls the
 * empty constructor, then get resolves the initializer and sets the field through the members
 * injector's static helper before returning the controller.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerInitializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioPlayerConfigurationController_Factory implements Factory<AudioPlayerConfigurationController> {
    private final Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2;

    @Override
    public AudioPlayerConfigurationController get() {
        AudioPlayerConfigurationController audioPlayerConfigurationController = newInstance();
        // Skipping this step would leave audioPlayerInitializer null, and initialize would then
        // throw a NullPointerException when it calls the initializer.
        AudioPlayerConfigurationController_MembersInjector.injectAudioPlayerInitializer(audioPlayerConfigurationController, audioPlayerInitializerProvider2.get());
        return audioPlayerConfigurationController;
    }

    private AudioPlayerConfigurationController_Factory(Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2) {
        this.audioPlayerInitializerProvider2 = audioPlayerInitializerProvider2;
    }

    public static AudioPlayerConfigurationController_Factory create(Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2) {
        return new AudioPlayerConfigurationController_Factory(audioPlayerInitializerProvider2);
    }

    public static AudioPlayerConfigurationController newInstance() {
        return new AudioPlayerConfigurationController();
    }
}
