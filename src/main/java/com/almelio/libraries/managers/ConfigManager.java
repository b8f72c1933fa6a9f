package com.almelio.libraries.managers;

import com.almelio.android.PoliticoGlobal;

/**
 * Reaches the config that the application object holds for all screens.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null)
            instance = new ConfigManager();
        return instance;
    }

    public void resetConfig() {
        ((PoliticoGlobal) PoliticoGlobal.getAppContext()).resetConfig();
    }
}
