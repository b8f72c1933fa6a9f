package pl.lordator.android.appcoral.internal;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

/**
 * Static setter that writes straight into the activity's privacy wrapper field.
 */
public abstract class OneTrustGdprSettingsActivity_MembersInjector implements MembersInjector<OneTrustGdprSettingsActivity> {
  public static void injectPrivacyWrapper(OneTrustGdprSettingsActivity instance, PrivacyWrapper privacyWrapper) {
    instance.privacyWrapper = privacyWrapper;
  }
}
