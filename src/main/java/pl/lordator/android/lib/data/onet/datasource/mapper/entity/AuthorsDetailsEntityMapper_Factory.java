/*
 * Supplies AuthorsDetailsEntityMapper instances, which need no dependencies; create returns one
 * shared factory, while get and newInstance build a new mapper per call.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class AuthorsDetailsEntityMapper_Factory implements Factory<AuthorsDetailsEntityMapper> {
  @Override
  public AuthorsDetailsEntityMapper get() {
    return newInstance();
  }

  public static AuthorsDetailsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorsDetailsEntityMapper newInstance() {
    return new AuthorsDetailsEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first loaded.
     */
    private static final AuthorsDetailsEntityMapper_Factory INSTANCE = new AuthorsDetailsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
