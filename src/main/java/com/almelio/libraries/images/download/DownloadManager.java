package com.almelio.libraries.images.download;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fills the image disc cache ahead of time: bitmap(url) saves the image, on a background thread,
 * in the cache directory under the decimal hashCode of its URL, the name under which the image
 * loader and GeoDataParser look for it. An image already there is not fetched again.
 */
public class DownloadManager {

    private final File cacheDir;

    public DownloadManager(Context context) {
        this.cacheDir = StorageUtils.getCacheDirectory(context);
    }

    public void bitmap(final String url) {
        final File target = new File(cacheDir, String.valueOf(url.hashCode()));
        if (target.isFile())
            return;
        new Thread(new Runnable() {
            public void run() {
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
                    part.renameTo(target);
                } catch (Exception e) {
                    part.delete();
                }
            }
        }).start();
    }
}
