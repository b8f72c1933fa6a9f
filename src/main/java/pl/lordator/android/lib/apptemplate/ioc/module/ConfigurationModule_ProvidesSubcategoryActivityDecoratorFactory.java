/*
 * Supplies the SubcategoryActivityDecorator from ConfigurationModule, invoking the module on every
 * get and failing when it returns null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity.SubcategoryActivityDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory implements Factory<SubcategoryActivityDecorator> {
  /**
   * Fixed reference to the module; the private constructor means only create assigns it.
   */
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  /**
   * Routes through the static method so the instance and static paths apply the same non-null
   * rule.
   */
  @Override
  public SubcategoryActivityDecorator get() {
    return providesSubcategoryActivityDecorator(module);
  }

  public static ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesSubcategoryActivityDecoratorFactory(module);
  }

  /**
   * Preconditions throws NullPointerException when the module yields null, so a decorator is
   * always present for callers.
   */
  public static SubcategoryActivityDecorator providesSubcategoryActivityDecorator(
      ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubcategoryActivityDecorator());
  }
}
