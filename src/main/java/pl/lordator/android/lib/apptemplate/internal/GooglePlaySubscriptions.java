package pl.lordator.android.lib.apptemplate.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Opens Google Play's page for managing the user's subscription of this app.
 */
public final class GooglePlaySubscriptions {

    private static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    private GooglePlaySubscriptions() {
    }

    /**
     * Without a sku, Play shows the list of all the user's subscriptions.
     */
    public static void open(@NonNull Context context, @NonNull String packageName, @Nullable String sku) {
        Uri.Builder uri = Uri.parse(SUBSCRIPTIONS_URL).buildUpon();
        if (sku != null) {
            uri.appendQueryParameter("sku", sku).appendQueryParameter("package", packageName);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }
}
