/*
 * Contains the static setters that Dagger member injection uses to give a MagicLinkErrorActivity
 * its Account and its analytics object, each written straight into a field of the same name.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.account.Account;

public abstract class MagicLinkErrorActivityMembersInjector implements MembersInjector<MagicLinkErrorActivity> {
  public static void injectAccount(MagicLinkErrorActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectAnalytics(MagicLinkErrorActivity instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
