/*
 * Field setters for LoginActivity's view model, account and analytics. Each one assigns one field
 * and does nothing else, so the three calls are independent of one another.
 */
package pl.lordator.android.appcoral.view.activity.my_account.login;

import dagger.MembersInjector;

import app.login.LoginViewModel;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.account.Account;

/**
 * Static setters that write straight into the login activity's fields.
 */
public abstract class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Overwrites any view model set before, with no null check.
   */
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAccount(LoginActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectAnalytics(LoginActivity instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
