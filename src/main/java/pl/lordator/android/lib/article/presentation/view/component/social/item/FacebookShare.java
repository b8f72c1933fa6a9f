/*
 * Shares an article by starting a send intent aimed at one fixed app package, or opens that
 * package's store page through ShareUtil.gotoMarket when the intent can't be used.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareUtil;

public class FacebookShare implements ShareItem {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    @Override
    public String getType() {
        return "Facebook";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {
        Intent intent = IntentCreator.createSendIntent(FACEBOOK_PACKAGE, shareData);
        // The intent starts only when isApplicationInstalled returns true and the intent resolves
        // to an activity. If either check fails, gotoMarket gets the same package, so an intent
        // that doesn't resolve never reaches startActivity.
        if (ShareUtil.isApplicationInstalled(activity, FACEBOOK_PACKAGE) && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ShareUtil.gotoMarket(activity, FACEBOOK_PACKAGE);
        }
    }
}
