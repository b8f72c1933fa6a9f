/*
 * Creates BottomTabController instances for injection with a plain constructor call; its fields
 * are filled separately.
 */
package pl.lordator.android.appcoral.view;

import dagger.internal.Factory;

public abstract class TabControllerFactory implements Factory<BottomTabController> {
  public static BottomTabController newInstance() {
    return new BottomTabController();
  }
}
