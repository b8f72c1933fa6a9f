/*
 * Opens the system chooser to share a link as plain text, with an optional subject line.
 */
package pl.lordator.android.lib.apptemplate.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.toolkit.basic.L;

public class LinkShare {

  private static final String SHARE_INTENT_TYPE = "text/plain";
  private static final String TAG = LinkShare.class.getSimpleName();

  public static void startIntent(@NonNull Context context, @Nullable String link) {
    // A shared link without a title puts a null subject extra on the intent.
    startIntent(context, null, link);
  }

  public static void startIntent(@NonNull Context context, @Nullable String title,
      @Nullable String link) {
    // A null or empty link silently does nothing.
    if (!TextUtils.isEmpty(link)) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(SHARE_INTENT_TYPE);
      intent.putExtra(Intent.EXTRA_SUBJECT, title);
      intent.putExtra(Intent.EXTRA_TEXT, link);
      try {
        // Wrapping the intent in a chooser lets the user pick a target app each time.
        context.startActivity(Intent.createChooser(intent,
            context.getString(R.string.apptemplate_action_share)));
      } catch (ActivityNotFoundException e) {
        // If no activity can handle the share, the error is logged and the call returns normally.
        L.flow(TAG).e("ActivityNotFoundException", e);
      }
    }
  }
}
