/*
 * Application subclass that keeps a static application context plus app-wide state: the loaded
 * config, the asset manager and the current section. Each is set and read through plain accessors.
 * Activities reach it by casting getAppContext(), which is null until onCreate has run.
 */
package com.almelio.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.almelio.libraries.common.entities.Config;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.AssetManager;

public class PoliticoGlobal extends Application implements Constants {

    private Config config;
    private static Context context;
    private ConfigSection currentSection;
    private AssetManager assetManager;

    @Override
    public void onCreate() {
        // load the AsyncTask class up front on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Stored statically so code without a Context can reach the application through
        // getAppContext.
        context = getApplicationContext();

    }

    public static void refreshConfig() {

    }
    public static Context getAppContext() {
        return context;
    }

    // config
    public void setConfig(Config config) {
        // config must be non-null, since its timestamp is read for the log before it is stored.
        Log.d("SETCONFIG", "CONFIG set @ " + config.getTimestamp());
        this.config = config;
    }

    public void resetConfig() {

    }

    public Config getConfig() {
        return config;
    }

    // assetManager
    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    // current section
    public void setCurrentSection(ConfigSection section) {
        currentSection = section;
    }

    public ConfigSection getCurrentSection() {
        return currentSection;
    }

}
