/*
 * Builds AdvertisementConfigurationController objects for Dagger from two providers, one for the
 * Context and one for the Advertisement configuration. create passes the providers to the private
 * constructor, which stores them in a factory. Each get call then resolves both providers and
 * hands the values to newInstance, which calls the controller constructor.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementConfigurationController_Factory implements Factory<AdvertisementConfigurationController> {
    private final Provider<Context> contextProvider;

    private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2;

    @Override
    public AdvertisementConfigurationController get() {
        // The context is resolved and passed first and the advertisement second, matching the
        // controller constructor, and each call returns a new controller.
        return newInstance(contextProvider.get(), advertisementProvider2.get());
    }

    private AdvertisementConfigurationController_Factory(Provider<Context> contextProvider2,
            Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2) {
        this.contextProvider = contextProvider2;
        this.advertisementProvider2 = advertisementProvider2;
    }

    public static AdvertisementConfigurationController_Factory create(Provider<Context> contextProvider2,
            Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2) {
        return new AdvertisementConfigurationController_Factory(contextProvider2, advertisementProvider2);
    }

    /**
     * Lets a caller that already holds both values build the controller without going through
     * providers.
     */
    public static AdvertisementConfigurationController newInstance(Context context,
            AppTemplateAdvertisementConfiguration.Advertisement advertisement) {
        return new AdvertisementConfigurationController(context, advertisement);
    }
}
