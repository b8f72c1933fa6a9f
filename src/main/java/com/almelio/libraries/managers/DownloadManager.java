package com.almelio.libraries.managers;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into the app's files directory on a background thread and reports to the
 * handler: what 0 when it starts, 2 when the file is saved, 1 with the Exception in obj when it
 * fails. A failed download leaves no partial file behind.
 */
public class DownloadManager {

    private final Handler handler;

    public DownloadManager(Handler handler) {
        this.handler = handler;
    }

    public void get(final String url, final String name, final Context context) {
        final File target = new File(context.getFilesDir(), name);
        new Thread(new Runnable() {
            public void run() {
                handler.sendEmptyMessage(0);
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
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
                    if (!part.renameTo(target))
                        throw new java.io.IOException("cannot save " + target);
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {
                    part.delete();
                    handler.sendMessage(handler.obtainMessage(1, e));
                }
            }
        }).start();
    }
}
