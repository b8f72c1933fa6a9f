package pl.lordator.android.lib.apptemplate.internal.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Facts about the installed app that its manifest holds.
 */
public final class AppInfo {

    /**
     * The manifest meta-data that carries the app's Branch key.
     */
    public static final String BRANCH_KEY = "io.branch.sdk.BranchKey";

    private AppInfo() {
    }

    /**
     * Branch links are handled only when the manifest names a Branch key.
     */
    public static boolean isBranchEnabled(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && !TextUtils.isEmpty(metaData.getString(BRANCH_KEY));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
