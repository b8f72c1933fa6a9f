/*
 * Supplies MagazineEntityMapper instances, each given a CategoryEntityMapper from the provider on
 * every get call. The imported CategoryEntityMapper comes from the magazine package. It is a
 * different class from the config-package mapper that ConfigEntityMapper_Factory uses, though both
 * share the simple name.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.entity.magazine.CategoryEntityMapper;

import dagger.internal.Factory;

public final class MagazineEntityMapper_Factory implements Factory<MagazineEntityMapper> {
  private final Provider<CategoryEntityMapper> categoryEntityMapperProvider;

  public MagazineEntityMapper_Factory(
      Provider<CategoryEntityMapper> categoryEntityMapperProvider) {
    this.categoryEntityMapperProvider = categoryEntityMapperProvider;
  }

  @Override
  public MagazineEntityMapper get() {
    // Fetched per call, not held.
    return newInstance(categoryEntityMapperProvider.get());
  }

  public static MagazineEntityMapper_Factory create(
      Provider<CategoryEntityMapper> categoryEntityMapperProvider) {
    return new MagazineEntityMapper_Factory(categoryEntityMapperProvider);
  }

  public static MagazineEntityMapper newInstance(CategoryEntityMapper categoryEntityMapper) {
    return new MagazineEntityMapper(categoryEntityMapper);
  }
}
