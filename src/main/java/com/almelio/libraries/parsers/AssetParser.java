/*
 * Builds an AssetManager from an asset manifest JSON, keyed by each file's "key", on an AsyncTask
 * background thread, and installs it on the application object afterwards. With no refresh, it
 * parses only the cached reagan_assets.json. With a refresh and an existing cache, the cache
 * becomes the current map and the downloaded manifest becomes the new map. Without a cache, the
 * download becomes the current map. didParse, needsNewAssetList and replaceOldFile are shared
 * flags that decide which map a parse fills, whether to fall back to the cache, and whether to
 * overwrite it. The listener fires only after a successful last parse.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.almelio.android.PoliticoGlobal;
import com.almelio.libraries.common.entities.Asset;
import com.almelio.libraries.managers.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetParser extends AsyncTask<Object, Void, AssetManager> {

	HashMap<String, Asset> assetMap;
	AssetManager assetManager;
	private Context context;
	private boolean didParse;
	private boolean replaceOldFile;
	private String url;
	String feedToParse = "";
	private boolean isFirstLoad;

	private AssetParserListener listener = null;
	
	public interface AssetParserListener {
		public void onCompleteAssetsParse();
	}

	public AssetParser(AssetParserListener l) {
		super();
		this.replaceOldFile = false;
		this.needToRefresh = false;
		this.assetManager = new AssetManager();
		this.listener  = l;
	}
	
	/**
	 * When true, the next successful parseAssets stores its map as the new map instead of the
	 * current one, then clears the flag.
	 */
	private boolean needsNewAssetList = false;
	private boolean needToRefresh;


	public AssetParser(String url, boolean needToRefresh, AssetParserListener l) {
		super();
		this.url = url;
		this.needToRefresh = needToRefresh;
		this.listener  = l;
		this.assetManager = new AssetManager();
	}

	@Override
	protected AssetManager doInBackground(Object... params) {
		// Callers must pass a Context as the first execute argument, because every file path below
		// depends on it.
		context = (Context) params[0];
		try {
			if (!needToRefresh) {
				parseOldJSON(feedToParse);
			} else {
				File file = new File(context.getFilesDir() + "/reagan_assets.json");
				if(file.exists()){
					this.replaceOldFile = false;
					// The cached manifest is parsed first into the current map. The flag then
					// routes the downloaded manifest into the new map so the two can be compared.
					parseOldJSON(feedToParse);
					needsNewAssetList = true;
					this.feedToParse = downloadUrl(url);
					this.replaceOldFile = true;
					parseAssets(this.feedToParse);
				} else {
					// With no cache, the download becomes the current map and, once parsed, is
					// written out as the cache.
					this.replaceOldFile = true;
					this.feedToParse = downloadUrl(url);
					parseAssets(this.feedToParse);
				}
			}
		} catch (IOException e) {
			Log.d("ASSET", "error1");
		}
		
		// didParse reflects only the last parse attempt. If it failed, the cached file is parsed
		// as a fallback. If needsNewAssetList is still set, that fallback fills the new map.
		if (!didParse) {
			String path = context.getFilesDir() + "/reagan_assets.json";
			File file = new File(path);
            BufferedInputStream bis;
            try {
                Log.d("ASSET", "Size = " + file.length());
                // opening the stream fails if the cached file is missing
                bis = new BufferedInputStream(new FileInputStream(file));
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
					this.feedToParse = readFileAsString(file.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
                parseAssets(this.feedToParse);
            }
            catch (FileNotFoundException e) {
                Log.e("ASSET", "ASSET not found 2");
            }
		} else if (this.replaceOldFile) {
			saveFeed(this.feedToParse);
		}

		return assetManager;
	}

	private void parseOldJSON(String feedToParse) {
		String path = context.getFilesDir() + "/reagan_assets.json";
		File file = new File(path);
		try {
			// This reassigns only the local parameter. If reading fails, the passed-in string,
			// initially "", is parsed instead, and that parse fails.
			feedToParse = readFileAsString(file.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		parseAssets(feedToParse);
	}

	private void saveFeed(String assetFeed) {
		try {

			// MODE_PRIVATE replaces any existing file contents rather than appending.
			FileOutputStream fos = context.openFileOutput("reagan_assets.json", Context.MODE_PRIVATE);
			try {
				fos.write(assetFeed.getBytes());
			} finally {
				fos.close();
			}

			Log.d("STRAP", "Asset file good. SAVED: " + assetFeed);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean parseAssets(String feedToParse) {
		assetMap = new HashMap<String, Asset>();

		try {

			JSONObject mainObject = new JSONObject(feedToParse);

			JSONObject assets = mainObject.getJSONObject("assets");
			JSONArray files = assets.getJSONArray("files");

			for (int i = 0; i < files.length(); i++) {
				JSONObject myFile = files.getJSONObject(i);

				Asset asset = new Asset();

				asset.setName(myFile.optString("name"));
				asset.setTimestamp(myFile.optString("timestamp"));
				asset.setUrl(myFile.optString("url"));
				asset.setKey(myFile.optString("key"));
				asset.setDirectory(myFile.optString("directory"));
				asset.setHash(myFile.optString("hash"));
				asset.setRequired(myFile.optString("required_for_startup"));

				Log.d("ASSET", "KEYS: "+asset.getKey());

				// Duplicate keys keep the last entry. Entries without "key" share the key "".
				assetMap.put(asset.getKey(), asset);
			}

			// The map is handed over only after the whole array parses, so a failure partway
			// through discards the partial map.
			if (needsNewAssetList) {
				assetManager.setNewAssetMap(assetMap);
				needsNewAssetList = false;
			} else {
				assetManager.setCurrentAssetMap(assetMap);
			}
			didParse = true;
		} catch (Exception e) {
			Log.e("ASSET", "error: " + e.getMessage());
			didParse = false;
		}

		return didParse;
	}

	@Override
	protected void onPostExecute(AssetManager result) {
		PoliticoGlobal app = (PoliticoGlobal) PoliticoGlobal.getAppContext();
		app.setAssetManager(result);
		
		// The manager is installed even after a failed parse, possibly with empty maps, but the
		// listener is told only on success.
		if(listener != null && didParse){
			listener.onCompleteAssetsParse();
		}
	}

	public String readIt(InputStream stream) throws IOException, UnsupportedEncodingException {
		Reader reader = null;
		reader = new InputStreamReader(stream, "UTF-8");
		BufferedReader br = new BufferedReader(reader);

		StringBuilder sb = new StringBuilder();

		String read = br.readLine();

		while (read != null) {
			// Lines are joined without separators, so line breaks in the response are dropped.
			sb.append(read);

			read = br.readLine();
		}

		return sb.toString();
	}

	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(myurl);
			conn = (HttpURLConnection) url.openConnection();
			// The read timeout is 10 seconds and the connect timeout is 15 seconds. The response
			// code is only logged, and a failing status surfaces as an IOException from
			// getInputStream.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", "GAReagan v2.1.0");
			conn.setDoInput(true);
			conn.connect();
			int response = conn.getResponseCode();
			Log.d("CONFIG", "The response is: " + response);
			is = conn.getInputStream();

			String contentAsString = readIt(is);
			return contentAsString;

		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String readFileAsString(String filePath) throws java.io.IOException {
		StringBuffer fileData = new StringBuffer(1000);
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		char[] buf = new char[1024];
		int numRead = 0;
		// The file is read in 1024-character chunks until read returns -1.
		while ((numRead = reader.read(buf)) != -1) {
			String readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
			buf = new char[1024];
		}
		reader.close();
		return fileData.toString();
	}
}
