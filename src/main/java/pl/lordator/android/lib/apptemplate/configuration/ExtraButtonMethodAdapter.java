/*
 * Implements ExtraButtonMethod by passing each call, with its activity and app config unchanged,
 * to the interface's default implementation.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import android.app.Activity;

import app.config.AppConfig;

public final class ExtraButtonMethodAdapter implements AppTemplateViewConfiguration.ExtraButtonMethod {

    @Override
    public final void invoke(Activity activity, AppConfig appConfig) {
        AppTemplateViewConfiguration.ExtraButtonMethod.invokeDefault(activity, appConfig);
    }
}
