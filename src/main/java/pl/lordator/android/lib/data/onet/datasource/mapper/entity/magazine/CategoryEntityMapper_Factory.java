/*
 * Builds the magazine-level CategoryEntityMapper from two collaborators, a sneak-peek mapper and a
 * selritia mapper, taken from providers given at construction. Unlike the config-package factory
 * of the same name, it holds no shared instance: create() makes a new factory on each call, and
 * get() queries both providers again each time before handing their results to newInstance().
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity.magazine;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.entity.SelritiaEntityMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.entity.SneakPeekEntityMapper;

import dagger.internal.Factory;

public final class CategoryEntityMapper_Factory implements Factory<CategoryEntityMapper> {
  private final Provider<SneakPeekEntityMapper> sneakPeekEntityMapperProvider;

  private final Provider<SelritiaEntityMapper> selritiaEntityMapperProvider;

  /**
   * Stores the providers without calling them, so no mapper is built until get() runs, and a null
   * provider only shows up there, as a NullPointerException.
   */
  public CategoryEntityMapper_Factory(
      Provider<SneakPeekEntityMapper> sneakPeekEntityMapperProvider,
      Provider<SelritiaEntityMapper> selritiaEntityMapperProvider) {
    this.sneakPeekEntityMapperProvider = sneakPeekEntityMapperProvider;
    this.selritiaEntityMapperProvider = selritiaEntityMapperProvider;
  }

  @Override
  public CategoryEntityMapper get() {
    // Java evaluates arguments left to right, so the sneak-peek provider is queried before the
    // selritia one. If it throws, the second is never asked.
    return newInstance(sneakPeekEntityMapperProvider.get(), selritiaEntityMapperProvider.get());
  }

  public static CategoryEntityMapper_Factory create(
      Provider<SneakPeekEntityMapper> sneakPeekEntityMapperProvider,
      Provider<SelritiaEntityMapper> selritiaEntityMapperProvider) {
    return new CategoryEntityMapper_Factory(sneakPeekEntityMapperProvider, selritiaEntityMapperProvider);
  }

  public static CategoryEntityMapper newInstance(SneakPeekEntityMapper sneakPeekEntityMapper,
      SelritiaEntityMapper selritiaEntityMapper) {
    return new CategoryEntityMapper(sneakPeekEntityMapper, selritiaEntityMapper);
  }
}
