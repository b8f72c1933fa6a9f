/*
 * Supplies OnetApiConfig to the injection graph by calling
 * ConfigurationModule.providesOnetApiConfig. get() goes through the static helper, so both paths
 * share the same null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.lib.api.onet.OnetApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesOnetApiConfigFactory implements Factory<OnetApiConfig> {
    private final ConfigurationModule module;

    public ConfigurationModule_ProvidesOnetApiConfigFactory(ConfigurationModule module) {
        this.module = module;
    }

    public static ConfigurationModule_ProvidesOnetApiConfigFactory create(ConfigurationModule module) {
        return new ConfigurationModule_ProvidesOnetApiConfigFactory(module);
    }

    public static OnetApiConfig providesOnetApiConfig(ConfigurationModule instance) {
        // A null from the module method raises a NullPointerException here instead of passing null
        // on to injected code.
        return Preconditions.checkNotNullFromProvides(instance.providesOnetApiConfig());
    }

    @Override
    public OnetApiConfig get() {
        return providesOnetApiConfig(module);
    }
}
