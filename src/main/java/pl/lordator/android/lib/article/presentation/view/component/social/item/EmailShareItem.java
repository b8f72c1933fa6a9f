/*
 * Shares by email: opens a compose screen with the title as subject and the link as body, but only
 * if some app can handle it.
 */
package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;

public class EmailShareItem implements ShareItem {

    @Override
    public String getType() {
        return "Email";
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull ShareData shareData) {
        // SENDTO with a bare mailto URI limits the choice to email apps; resolveActivity skips the
        // launch instead of throwing when there is none.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareData.getLink());
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
