/*
 * Supplies PublicationIdEntityMapper objects, which need no dependencies and sit at the bottom of
 * the image mapper chain, since ImageEntityMapper takes one in its constructor.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class PublicationIdEntityMapper_Factory implements Factory<PublicationIdEntityMapper> {
  @Override
  public PublicationIdEntityMapper get() {
    return newInstance();
  }

  public static PublicationIdEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublicationIdEntityMapper newInstance() {
    return new PublicationIdEntityMapper();
  }

  /**
   * Lazily holds the single shared factory.
   */
  public static final class InstanceHolder {
    private static final PublicationIdEntityMapper_Factory INSTANCE = new PublicationIdEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
