/*
 * Field setters for ResetPasswordActivity's view model and analytics. Each one assigns one field
 * and nothing more, so they may run in either order.
 */
package pl.lordator.android.appcoral.view.activity.my_account.reset_password;

import dagger.MembersInjector;

import account.ResetPasswordViewModel;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

/**
 * Static setters that write straight into the reset password activity's fields.
 */
public abstract class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {
  /**
   * Replaces any earlier view model without checking it.
   */
  public static void injectViewModel(ResetPasswordActivity instance, ResetPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(ResetPasswordActivity instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
