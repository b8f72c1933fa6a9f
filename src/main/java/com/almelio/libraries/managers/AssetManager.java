package com.almelio.libraries.managers;

import com.almelio.libraries.common.entities.Asset;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The asset list the app runs with, keyed by asset key, and, after a refresh, the new list with
 * what AssetListCompareTask found to download and to delete.
 */
public class AssetManager {

    private HashMap<String, Asset> currentAssetMap = new HashMap<String, Asset>();
    private HashMap<String, Asset> newAssetMap;
    private ArrayList<Asset> assetsToDownload = new ArrayList<Asset>();
    private ArrayList<Asset> assetToDelete = new ArrayList<Asset>();

    public Asset getAsset(String key) {
        return currentAssetMap.get(key);
    }

    public void setCurrentAssetMap(HashMap<String, Asset> assetMap) {
        this.currentAssetMap = assetMap;
    }

    public HashMap<String, Asset> getCurrentAssetMap() {
        return currentAssetMap;
    }

    public void setNewAssetMap(HashMap<String, Asset> assetMap) {
        this.newAssetMap = assetMap;
    }

    public HashMap<String, Asset> getNewAssetMap() {
        return newAssetMap;
    }

    public ArrayList<Asset> getAssetsToDownload() {
        return assetsToDownload;
    }

    public ArrayList<Asset> getAssetToDelete() {
        return assetToDelete;
    }
}
