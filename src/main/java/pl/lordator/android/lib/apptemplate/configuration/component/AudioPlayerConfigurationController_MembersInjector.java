/*
 * Sets the package-visible audioPlayerInitializer field of an existing
 * AudioPlayerConfigurationController. An instance built by create resolves its provider again on
 * each injectMembers call. The static injectAudioPlayerInitializer lets callers such as the
 * controller factory assign a value they already hold.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.AudioPlayerInitializer;

import dagger.internal.Provider;

public final class AudioPlayerConfigurationController_MembersInjector implements MembersInjector<AudioPlayerConfigurationController> {
    private final Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2;

    @Override
    public void injectMembers(AudioPlayerConfigurationController audioPlayerConfigurationController) {
        // Resolves the provider for this call only and writes the result into the given
        // controller.
        injectAudioPlayerInitializer(audioPlayerConfigurationController, audioPlayerInitializerProvider2.get());
    }

    private AudioPlayerConfigurationController_MembersInjector(Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2) {
        this.audioPlayerInitializerProvider2 = audioPlayerInitializerProvider2;
    }

    public static MembersInjector<AudioPlayerConfigurationController> create(Provider<AudioPlayerInitializer> audioPlayerInitializerProvider2) {
        return new AudioPlayerConfigurationController_MembersInjector(audioPlayerInitializerProvider2);
    }

    /**
     * Writes the field directly, which works only because the field has package access and this
     * class is in the same package. Any earlier value is overwritten.
     */
    public static void injectAudioPlayerInitializer(AudioPlayerConfigurationController audioPlayerConfigurationController, AudioPlayerInitializer audioPlayerInitializer) {
        audioPlayerConfigurationController.audioPlayerInitializer = audioPlayerInitializer;
    }
}
