/*
 * Supplies a WebViewActivity.WebActivityDecorator to the dependency graph by delegating to the
 * ConfigurationModule instance held since construction. Each get() call asks the module again and
 * rejects a null result.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesWebActivityDecoratorFactory implements Factory<WebViewActivity.WebActivityDecorator> {
    private final ConfigurationModule module;

    @Override
    public WebViewActivity.WebActivityDecorator get() {
        return providesWebActivityDecorator(module);
    }

    private ConfigurationModule_ProvidesWebActivityDecoratorFactory(ConfigurationModule module) {
        this.module = module;
    }

    /**
     * Each call builds a new factory bound to the given module.
     */
    public static ConfigurationModule_ProvidesWebActivityDecoratorFactory create(ConfigurationModule module) {
        return new ConfigurationModule_ProvidesWebActivityDecoratorFactory(module);
    }

    public static WebViewActivity.WebActivityDecorator providesWebActivityDecorator(ConfigurationModule instance) {
        // checkNotNullFromProvides throws if the module method returns null, so callers of get()
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.providesWebActivityDecorator());
    }
}
