/*
 * Static helpers that check whether an app is installed and send the user to an app's store page.
 */
package pl.lordator.android.lib.article.presentation.view.component.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

public final class ShareUtil {

    private ShareUtil() {
    }

    public static boolean isApplicationInstalled(@NonNull Context context, @NonNull String packageName) {
        try {
            // Lookup with no flags; a missing package throws NameNotFoundException, which becomes
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the store, or in the browser when no store app is there.
     */
    public static void gotoMarket(@NonNull Activity activity, @NonNull String packageName) {
        try {
            // The market scheme needs an app that handles it; without one, startActivity throws,
            // and the catch opens the same listing as an https page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
