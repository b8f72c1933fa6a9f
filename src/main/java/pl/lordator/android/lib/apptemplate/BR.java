/*
 * Holds integer ids for data-binding names: _all gets 0 in the static block, and viewModel is 1.
 */
package pl.lordator.android.lib.apptemplate;

public class BR {
  public static final int _all;

  public static final int viewModel = 1;

  static {
    _all = 0;
  }
}
