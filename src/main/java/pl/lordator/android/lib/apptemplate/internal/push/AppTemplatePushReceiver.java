/*
 * Handles a push broadcast. It stops with a warning while the injector lacks its final component.
 * Otherwise it injects its own fields, checks the app configuration and then the user's push
 * setting, and parses the extras into a message for the notification. The injected fields are
 * filled only by the inject call, so none of them is set before that step.
 */
package pl.lordator.android.lib.apptemplate.internal.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.ioc.Injector;

/**
 * Receives a push message as a broadcast and shows its notification, when pushes are on both in
 * the app's configuration and in the user's settings.
 */
public class AppTemplatePushReceiver extends BroadcastReceiver {

    @Inject
    PushManager pushManager;

    @Inject
    AppSettingsProvider settings;

    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @Inject
    PushMessageParser pushMessageParser;

    @Inject
    PushNotification pushNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        // obtain() throws until some component exists, and isInitialized stays false until the
        // final component arrives after the remote config fetch. Checking first avoids both
        // problems.
        if (!Injector.isInitialized()) {
            RingLogger.warning("Push received before the application was initialized", AppTemplateLogCategory.PUSH);
            return;
        }
        Injector.obtain().component().inject(this);
        // Either switch off drops the push, and the parser never runs.
        if (!appConfiguration.isPushEnabled() || !pushManager.isPushEnabled()) {
            RingLogger.info("Push received while pushes are off", AppTemplateLogCategory.PUSH);
            return;
        }
        final PushMessage pushMessage = pushMessageParser.parse(intent.getExtras());
        // The parser returns null only when the broadcast carried no extras, so the warning then
        // logs null.
        if (pushMessage != null) {
            pushNotification.show(pushMessage);
        } else {
            RingLogger.warning("Push without a message: " + intent.getExtras(), AppTemplateLogCategory.PUSH);
        }
    }
}
