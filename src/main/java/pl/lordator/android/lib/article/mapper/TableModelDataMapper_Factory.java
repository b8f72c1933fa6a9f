/*
 * Supplies TableModelDataMapper instances as a dagger Factory: create returns one shared factory
 * kept in a nested holder class, while each get still builds a new mapper.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class TableModelDataMapper_Factory implements Factory<TableModelDataMapper> {
  @Override
  public TableModelDataMapper get() {
    return newInstance();
  }

  public static TableModelDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableModelDataMapper newInstance() {
    return new TableModelDataMapper();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, only when it is first used, which happens
   * through create.
   */
  public static final class InstanceHolder {
    static final TableModelDataMapper_Factory INSTANCE = new TableModelDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
