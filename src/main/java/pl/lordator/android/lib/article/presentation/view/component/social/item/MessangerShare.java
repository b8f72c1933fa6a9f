/*
 * Shares an article through a send intent built by IntentCreator for one fixed app package, and
 * falls back to that package's store page.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareUtil;

public class MessangerShare implements ShareItem {

    private static final String MESSENGER_PACKAGE = "com.facebook.orca";

    @Override
    public String getType() {
        return "Messenger";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {
        Intent intent = IntentCreator.createSendIntent(MESSENGER_PACKAGE, shareData);
        // Both checks must pass. A false install check skips the resolve call, and either failure
        // sends the user to gotoMarket rather than starting the intent.
        if (ShareUtil.isApplicationInstalled(activity, MESSENGER_PACKAGE) && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ShareUtil.gotoMarket(activity, MESSENGER_PACKAGE);
        }
    }
}
