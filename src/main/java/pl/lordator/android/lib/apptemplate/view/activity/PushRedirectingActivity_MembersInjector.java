/*
 * Static setter that assigns the URL handler straight into the redirecting screen's
 * package-visible field, with no null check.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;

/**
 * Static setters that write straight into the activity's fields.
 */
public abstract class PushRedirectingActivity_MembersInjector implements MembersInjector<PushRedirectingActivity> {
  public static void injectMainUrlHandler(PushRedirectingActivity instance, MainUrlHandler mainUrlHandler) {
    instance.mainUrlHandler = mainUrlHandler;
  }
}
