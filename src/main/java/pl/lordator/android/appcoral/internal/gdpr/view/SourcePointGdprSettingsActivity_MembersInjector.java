package pl.lordator.android.appcoral.internal.gdpr.view;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

/**
 * Static setter that writes straight into the activity's privacy wrapper field.
 */
public abstract class SourcePointGdprSettingsActivity_MembersInjector implements MembersInjector<SourcePointGdprSettingsActivity> {
  public static void injectPrivacyWrapper(SourcePointGdprSettingsActivity instance, PrivacyWrapper privacyWrapper) {
    instance.privacyWrapper = privacyWrapper;
  }
}
