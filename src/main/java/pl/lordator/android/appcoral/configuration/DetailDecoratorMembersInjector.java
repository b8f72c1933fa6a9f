/*
 * Static setters that write the analytics, account repository and composer manager dependencies
 * straight into a BookmarkDecorator's fields, one setter per field. They are independent of each
 * other; each overwrites any earlier value, and none checks for null.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public abstract class DetailDecoratorMembersInjector implements MembersInjector {

    public static void injectAnalytics(
            BookmarkDecorator bookmarkDecorator, OnetAnalytics analytics
    ) {
        bookmarkDecorator.analytics = analytics;
    }


    public static void injectAccountRepository(
            BookmarkDecorator bookmarkDecorator, AccountRepository accountRepository
    ) {
        bookmarkDecorator.accountRepository = accountRepository;
    }


    public static void injectGenericComposerManager(
            BookmarkDecorator bookmarkDecorator, GenericComposerManager composerManager
    ) {
        bookmarkDecorator.genericComposerManager = composerManager;
    }
}
