/*
 * Supplies the comments FacebookConfiguration from the module, rejecting null with an exception
 * and calling the module again on each get().
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.comments.facebook.FacebookConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesFacebookFactory implements Factory<FacebookConfiguration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesFacebookFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public FacebookConfiguration get() {
    return providesFacebook(module);
  }

  public static ConfigurationModule_ProvidesFacebookFactory create(ConfigurationModule module) {
    // The private constructor makes this the only way to create the factory.
    return new ConfigurationModule_ProvidesFacebookFactory(module);
  }

  public static FacebookConfiguration providesFacebook(ConfigurationModule module) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesFacebook());
  }
}
