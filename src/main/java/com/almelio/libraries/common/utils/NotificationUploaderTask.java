package com.almelio.libraries.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.almelio.android.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the device server which alerts this device wants and where to push them: the execute
 * parameter is the push registration id ("null" when the device has none). The alert types are the
 * user's preferences (bna_alert, tip_alert, nfa_alert, gen_alert), all off while notifications
 * are off; the server's address is the string resource device_server_url.
 */
public class NotificationUploaderTask extends AsyncTask<String, Void, Integer> {

    private final Context context;

    public NotificationUploaderTask(Context context) {
        this.context = context;
    }

    @Override
    protected Integer doInBackground(String... params) {
        String registrationId = params[0];
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean on = prefs.getBoolean("allow_notifications", true) && !"null".equals(registrationId);
        String types = flag(on, prefs, "bna_alert") + "/" + flag(on, prefs, "tip_alert") + "/"
                + flag(on, prefs, "nfa_alert") + "/" + flag(on, prefs, "gen_alert");
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String data = "{udid:'" + udid + "',token:'" + registrationId + "',deviceModel:'" + android.os.Build.MODEL
                + "',osVersion:'" + android.os.Build.VERSION.SDK_INT + "',appVersion:'2.1.3',region:'English'}";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(context.getString(R.string.device_server_url)
                    + "createDeviceForApplicationNameWithNoteTypes/ExampleApp/" + types + ".json");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(data.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            Log.d("UDID", "device upload " + status);
            return status;
        } catch (Exception e) {
            Log.d("UDID", "device upload failed " + e.getMessage());
            return 0;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static int flag(boolean on, SharedPreferences prefs, String key) {
        return on && prefs.getBoolean(key, true) ? 1 : 0;
    }
}
