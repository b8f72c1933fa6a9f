/*
 * Shares by text message: opens a messaging app with the title and link as the body, or does
 * nothing when no app handles it.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;

public class SmsShareItem implements ShareItem {

    @Override
    public String getType() {
        return "SMS";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // sms_body is the extra that messaging apps read for prefilled text; a single space joins
        // the title and the link.
        intent.putExtra("sms_body", shareData.getTitle() + " " + shareData.getLink());
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
