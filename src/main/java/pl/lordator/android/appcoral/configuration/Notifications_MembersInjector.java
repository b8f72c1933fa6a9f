/*
 * Holds a single static setter that places the notifications synchronizer into a
 * PushNotificationService field, replacing any earlier value.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

public abstract class Notifications_MembersInjector implements MembersInjector<PushNotificationService> {
  public static void injectNotifications(PushNotificationService instance,
      PoliticoNotificationsSynchronizer notifications) {
    instance.notifications = notifications;
  }
}
