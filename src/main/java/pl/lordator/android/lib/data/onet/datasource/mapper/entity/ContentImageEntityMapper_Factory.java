/*
 * Produces ContentImageEntityMapper objects; the mapper has no constructor arguments, so the
 * factory keeps no providers and one shared factory serves every create call.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class ContentImageEntityMapper_Factory implements Factory<ContentImageEntityMapper> {
  @Override
  public ContentImageEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns the holder's instance rather than a new factory.
   */
  public static ContentImageEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentImageEntityMapper newInstance() {
    return new ContentImageEntityMapper();
  }

  public static final class InstanceHolder {
    private static final ContentImageEntityMapper_Factory INSTANCE = new ContentImageEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
