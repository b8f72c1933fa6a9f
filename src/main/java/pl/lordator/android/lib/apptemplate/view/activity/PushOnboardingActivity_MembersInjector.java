/*
 * Static setters that assign the settings provider and the push manager straight into the
 * onboarding screen's package-visible fields, with no null check; each writes only its own field,
 * so they can run in either order.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class PushOnboardingActivity_MembersInjector implements MembersInjector<PushOnboardingActivity> {
  public static void injectAppSettingsProvider(PushOnboardingActivity instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectPushManager(PushOnboardingActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
