/*
 * Each intent streams its URL over HTTP into a sibling file with a .part suffix, and renames that
 * file onto the target only after the stream ends, so the target name never holds a half-written
 * file. Failures are only logged under the ASSET tag.
 */
package com.almelio.libraries.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the asset at the ASSET_URL extra into the app's files directory under the
 * ASSET_FILENAME extra, one intent at a time. A failed download keeps the file that was there.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String assetUrl = intent.getStringExtra("ASSET_URL");
        File target = new File(getFilesDir(), intent.getStringExtra("ASSET_FILENAME"));
        // The partial file sits beside the target, e.g. logo.png.part for logo.png.
        File part = new File(target.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(assetUrl).openConnection();
            // Connecting gives up after 15 s, and any single read that stalls for 10 s fails the
            // download.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            OutputStream out;
            try {
                out = new FileOutputStream(part);
            } catch (Exception e) {
                in.close();
                conn.disconnect();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;)
                    out.write(buffer, 0, n);
            } finally {
                out.close();
                in.close();
            }
            part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            Log.e("ASSET", "download failed: " + assetUrl + " " + e.getMessage());
        }
    }
}
