/*
 * Supplies the single static setter that Dagger member injection uses to put the analytics object
 * into a MagicLinkSentActivity.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;

public abstract class MagicLinkSentActivityMembersInjector implements MembersInjector<MagicLinkSentActivity> {
  public static void injectAnalytics(MagicLinkSentActivity instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
