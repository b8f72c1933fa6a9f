package pl.lordator.android.appcoral.view.activity.my_account.reset_password;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

/**
 * Static setter that writes straight into the activity's analytics field.
 */
public abstract class ResetPasswordActivityDoneMembersInjector implements MembersInjector<ResetPasswordActivityDone> {
  public static void injectAnalytics(ResetPasswordActivityDone instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
