/*
 * Starts a send intent built for one fixed app package when that package passes the install check
 * and resolves, and otherwise opens its store page.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;
import pl.lordator.android.lib.article.presentation.view.component.social.ShareUtil;

public class WhatsappShareItem implements ShareItem {

    private static final String WHATS_APP_PACKAGE = "com.whatsapp";

    @Override
    public String getType() {
        return "WhatsApp";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {
        Intent intent = IntentCreator.createSendIntent(WHATS_APP_PACKAGE, shareData);
        // The short-circuit skips the resolve call when the install check fails. Either failure
        // leads to gotoMarket with the same package constant.
        if (ShareUtil.isApplicationInstalled(activity, WHATS_APP_PACKAGE) && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ShareUtil.gotoMarket(activity, WHATS_APP_PACKAGE);
        }
    }
}
