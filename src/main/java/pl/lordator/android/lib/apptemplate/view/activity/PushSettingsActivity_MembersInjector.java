package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
  public static void injectOnetAnalytics(PushSettingsActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }
}
