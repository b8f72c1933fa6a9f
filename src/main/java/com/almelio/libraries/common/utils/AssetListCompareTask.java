package com.almelio.libraries.common.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.almelio.libraries.common.entities.Asset;
import com.almelio.libraries.managers.AssetManager;

import java.io.File;
import java.util.HashMap;

/**
 * Compares the new asset list with the current one. An asset is to be downloaded when it is new,
 * its timestamp or hash changed, or its file is missing; an asset of the current list that the new
 * one no longer names, or names under another file, is to be deleted. The new list then becomes
 * the current one. The execute parameter is the Context whose files directory holds the assets.
 */
public class AssetListCompareTask extends AsyncTask<Context, Void, Void> {

    public interface AssetCompareListener {
        public void onCompleteAssetsCompare();
    }

    private AssetManager assetManager;
    private AssetCompareListener listener;

    public AssetListCompareTask(AssetManager assetManager, AssetCompareListener listener) {
        this.assetManager = assetManager;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Context... params) {
        File dir = params[0].getFilesDir();
        HashMap<String, Asset> current = assetManager.getCurrentAssetMap();
        HashMap<String, Asset> fresh = assetManager.getNewAssetMap();
        assetManager.getAssetsToDownload().clear();
        assetManager.getAssetToDelete().clear();
        if (fresh == null)
            return null;
        for (Asset asset : fresh.values()) {
            Asset old = current.get(asset.getKey());
            if (old == null || !same(old.getTimestamp(), asset.getTimestamp()) || !same(old.getHash(), asset.getHash())
                    || !new File(dir, asset.getName()).isFile())
                assetManager.getAssetsToDownload().add(asset);
        }
        for (Asset old : current.values()) {
            Asset asset = fresh.get(old.getKey());
            if (asset == null || !same(old.getName(), asset.getName()))
                assetManager.getAssetToDelete().add(old);
        }
        assetManager.setCurrentAssetMap(fresh);
        assetManager.setNewAssetMap(null);
        return null;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onCompleteAssetsCompare();
    }
}
