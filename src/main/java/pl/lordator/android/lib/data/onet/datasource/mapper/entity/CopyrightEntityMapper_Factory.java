package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CopyrightEntityMapper_Factory implements Factory<CopyrightEntityMapper> {
  private final Provider<ImageEntityMapper> imageEntityMapperProvider;

  public CopyrightEntityMapper_Factory(Provider<ImageEntityMapper> imageEntityMapperProvider) {
    this.imageEntityMapperProvider = imageEntityMapperProvider;
  }

  @Override
  public CopyrightEntityMapper get() {
    // One provider lookup per get call, with nothing kept between calls.
    return newInstance(imageEntityMapperProvider.get());
  }

  public static CopyrightEntityMapper_Factory create(
      Provider<ImageEntityMapper> imageEntityMapperProvider) {
    return new CopyrightEntityMapper_Factory(imageEntityMapperProvider);
  }

  public static CopyrightEntityMapper newInstance(ImageEntityMapper imageEntityMapper) {
    return new CopyrightEntityMapper(imageEntityMapper);
  }
}
