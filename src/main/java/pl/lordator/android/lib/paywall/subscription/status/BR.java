/*
 * Holds two fixed int constants, _all and viewModel, for lookup by name.
 */
package pl.lordator.android.lib.paywall.subscription.status;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
