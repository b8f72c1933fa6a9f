/*
 * Assigns each of the five injected fields of AppTemplatePushReceiver through one static setter
 * per field. The fields are package-private, which lets this class in the same package write them
 * directly. The value is stored as given, with no null check, and a second call replaces the
 * earlier one.
 */
package pl.lordator.android.lib.apptemplate.internal.push;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;

/**
 * Static setters that write straight into the receiver's fields.
 */
public abstract class AppTemplatePushReceiver_MembersInjector implements MembersInjector<AppTemplatePushReceiver> {
  public static void injectPushManager(AppTemplatePushReceiver instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectSettings(AppTemplatePushReceiver instance, AppSettingsProvider settings) {
    instance.settings = settings;
  }

  public static void injectAppConfiguration(AppTemplatePushReceiver instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectPushMessageParser(AppTemplatePushReceiver instance, PushMessageParser pushMessageParser) {
    instance.pushMessageParser = pushMessageParser;
  }

  public static void injectPushNotification(AppTemplatePushReceiver instance, PushNotification pushNotification) {
    instance.pushNotification = pushNotification;
  }
}
