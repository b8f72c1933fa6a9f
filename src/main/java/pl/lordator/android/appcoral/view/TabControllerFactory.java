package pl.lordator.android.appcoral.view;

public abstract class TabControllerFactory implements ub.b_2 {
  /**
   * Returns an instance with all injected fields still null. TabControllerMembersInjector must
   * fill them before use.
   */
  public static BottomTabController newInstance() {
    return new BottomTabController();
  }
}
