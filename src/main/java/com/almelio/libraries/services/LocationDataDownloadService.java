/*
 * Downloads a JSON file of map locations named by the intent's URI, checks that it parses into
 * GeoData, and caches the raw text in app-private storage under the URI's last path segment.
 * onHandleIntent calls saveFeed, which calls downloadUrl and readIt, then parseSection. saveFeed
 * then reads the didParseSection field: on success it saves the file and marks the preference
 * entry as OK, and otherwise it flags a forced update when no earlier copy exists. Parsing builds
 * a map of two display styles keyed by name and links each location to one of them.
 */
package com.almelio.libraries.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.almelio.libraries.common.entities.GeoData;
import com.almelio.libraries.common.entities.LocationStyle;
import com.almelio.libraries.common.entities.VendingLocation;
import com.almelio.libraries.common.utils.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationDataDownloadService extends IntentService implements
		Constants {

	public static final String APPLICATION_NAME = "APPLICATION_NAME";

	private HttpClient client = null;

	private SharedPreferences userPreferences;

	SharedPreferences settings;

	SharedPreferences.Editor prefEditor;

	private String dateFormatted;

	private String updatedDateFormatted;

	private String fileName;

	public static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";

	public LocationDataDownloadService() {
		super("LocationDataDownloadService");

	}

	/**
	 * Sets up an HTTP client with 20-second connect and read timeouts. It also opens USER_CONFIG
	 * with one editor shared by every intent this instance handles.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		HttpParams httpParameters = new BasicHttpParams();
		// Tcp Connection timeout
		int timeoutConnection = 20000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Max Socket resonse timeout in MS
		int timeoutSocket = 20000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		client = new DefaultHttpClient(httpParameters);

		client.getParams().setParameter(
				CoreProtocolPNames.USER_AGENT, "GAReagan v2.1.3");

		settings = getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE);
		prefEditor = settings.edit();

	}

	/**
	 * Closes the client's connections when the service stops after its queue of intents empties.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		client.getConnectionManager().shutdown();
	}

	@Override
	public void onHandleIntent(Intent intent) {

		saveFeed(intent);

	}

	/**
	 * Runs one download-parse-save cycle keyed by the SECTION_NAME extra. Unlike the section feed
	 * service, success writes only name_STATE and name_FORCE_UPDATE and leaves name_TIMESTAMP as
	 * it was.
	 */
	private void saveFeed(Intent intent) {

		String feedToParse = "";

		Bundle extras = intent.getExtras();

		// Segments of three characters or fewer, such as map, are skipped; locations.json goes
		// ahead.
		if (intent.getData().getLastPathSegment().length() > 3) {

			extras.getLong("SECTION_TIMESTAMP");
			String sectionName = extras.getString("SECTION_NAME");
			fileName = intent.getData().getLastPathSegment();

			// Cleared per intent because the field outlives it. Without this, an IOException
			// before parsing would reuse the last intent's result.
			didParseSection = false;
			try {
				feedToParse = downloadUrl(intent.getData().toString());
				parseSection(feedToParse);
				Log.d("DOWNLOAD", "Downloading new section file: " + intent.getData().toString());

			} catch (IOException e1) {
				Log.e("STRAP", "JSson Loading section from file because IO error: " + fileName + " --- "
						+ e1.getMessage());
			}

			// On success the raw text replaces any earlier file of the same name, and the
			// preferences are committed only if the write completes.
			if (didParseSection) {
				try {
					FileOutputStream fos = getApplicationContext()
							.openFileOutput(fileName, Context.MODE_PRIVATE);
					try {
						fos.write(feedToParse.getBytes());
					} finally {
						fos.close();
					}
					prefEditor.putString(sectionName + "_STATE", "OK");
					prefEditor.putBoolean(sectionName + "_FORCE_UPDATE",
							false);
					prefEditor.commit();
					Log.d("DOWNLOAD", "Section parsed OK. SAVED: " + fileName);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} else {

				// On failure an existing file is kept and nothing changes. With no file, the entry
				// is flagged for a forced update and, if it was never saved as OK, its timestamp
				// becomes 1.
				File file = new File(getApplicationContext().getFilesDir()
						+ "/" + fileName);
				if (!file.exists()) {
					prefEditor.putBoolean(sectionName + "_FORCE_UPDATE",
							true);
					if (!settings.getString(sectionName + "_STATE",
							"NOT OK").equals("OK")) {
						prefEditor.putLong(sectionName + "_TIMESTAMP", 1);
					}
					prefEditor.commit();
				}
			}

		} else {
			Log.d("INFO", "Nothing to load/save");

		}

	}

	// Given a string representation of a URL, sets up a connection and
	// returns the content it serves as a string.
	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(myurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", "GAReagan v2.1.3");
			// Starts the query
			conn.setDoInput(true);
			conn.connect();
			// HTTP error statuses are only logged here; getInputStream then throws IOException,
			// which saveFeed catches.
			int response = conn.getResponseCode();
			Log.d("STRAP", "Download Json response is: " + response + " "
					+ myurl);
			is = conn.getInputStream();

			// Convert the InputStream into a string
			String contentAsString = readIt(is);

			return contentAsString;

			// Makes sure that the InputStream is closed after the app is
			// finished using it.
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// Reads an InputStream and converts it to a String.
	public String readIt(InputStream stream)
			throws IOException, UnsupportedEncodingException {
		// Lines are joined as UTF-8 text with no separator, so the returned string has no line
		// breaks.
		Reader reader = null;
		reader = new InputStreamReader(stream, "UTF-8");
		BufferedReader br = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();

		String read = br.readLine();

		while (read != null) {
			sb.append(read);
			read = br.readLine();

		}

		return sb.toString();

	}

	/**
	 * Set by parseSection and read by saveFeed after the call, including when the download fails
	 * before parsing.
	 */
	private boolean didParseSection;

	/**
	 * Builds GeoData from the geodata object in three steps: header fields with optString (empty
	 * string when missing), then the two required styles, then the locations array. A
	 * JSONException anywhere, including a location entry that is not an object, fails the whole
	 * file, so nothing is saved.
	 */
	private boolean parseSection(String feedToParse) {

		GeoData geoData = new GeoData();

		ArrayList<VendingLocation> locations = new ArrayList<VendingLocation>();

		try {
			JSONObject jObject = new JSONObject(feedToParse);
			JSONObject geoObject = jObject.getJSONObject("geodata");

			geoData.setTimeStamp(geoObject.optString("timestamp"));

			geoData.setTitle(geoObject.optString("title"));

			geoData.setDirectionsOn(geoObject.optString("directions"));
			geoData.setUserLocationOn(geoObject.optString("userlocation"));

			LocationStyle starbucksStyle = new LocationStyle();
			LocationStyle politicoBoxStyle = new LocationStyle();

			HashMap<String, LocationStyle> styleMap = new HashMap<String, LocationStyle>();

			// Both "starbucks" and "paperbox" must be present. getJSONObject throws
			// JSONException for a missing one, which the catch below handles.
			JSONObject stylesObject = geoObject.getJSONObject("styles");
			JSONObject starbucksObject = stylesObject
					.getJSONObject("starbucks");

			starbucksStyle.setType("starbucks");
			starbucksStyle.setPinColor(starbucksObject.optString("pincolor"));
			starbucksStyle.setPrefix(starbucksObject.optString("prefix"));
			starbucksStyle.setName(starbucksObject.optString("name").toLowerCase(Locale.ENGLISH));
			starbucksStyle.setAssetKey(starbucksObject
					.optString("logo_asset_manager_key"));

			starbucksStyle.setPinUrl(starbucksObject.optString("pin_url@2x"));

			starbucksStyle.setLogoUrl(starbucksObject.optString("logo_url@2x"));

			// Each style is keyed by the same string set as its type, which is how locations look
			// it up below.
			styleMap.put("starbucks", starbucksStyle);

			JSONObject politicoBoxObject = stylesObject
					.getJSONObject("paperbox");

			politicoBoxStyle.setType("paperbox");
			politicoBoxStyle.setPinColor(politicoBoxObject.optString("pincolor"));
			politicoBoxStyle.setPrefix(politicoBoxObject.optString("prefix"));
			politicoBoxStyle.setName(politicoBoxObject.optString("name"));
			politicoBoxStyle.setAssetKey(politicoBoxObject
					.optString("logo_asset_manager_key"));
			politicoBoxStyle
					.setPinUrl(politicoBoxObject.optString("pin_url@2x"));
			politicoBoxStyle.setLogoUrl(politicoBoxObject
					.optString("logo_url@2x"));

			styleMap.put("paperbox", politicoBoxStyle);

			geoData.setStylesMap(styleMap);

			JSONArray locationArray = geoObject.getJSONArray("locations");
			int locationCount = locationArray.length();

			for (int i = 0; i < locationCount; i++) {

				VendingLocation vLocation = new VendingLocation();

				vLocation
						.setStreet(locationArray.getJSONObject(i).optString(
								"street"));
				// A location's style string is looked up in styleMap. A value matching neither key
				// gives a null style rather than an error.
				vLocation.setStyle(styleMap.get(locationArray.getJSONObject(i)
						.optString("style")));

				vLocation.setCity(locationArray.getJSONObject(i).optString(
						"city"));

				vLocation.setName(locationArray.getJSONObject(i).optString(
						"name"));
				// optDouble yields NaN for a missing or non-numeric lat or lng, so such locations
				// are kept with NaN coordinates.
				vLocation.setLat(locationArray.getJSONObject(i).optDouble("lat"));
				vLocation.setLng(locationArray.getJSONObject(i).optDouble("lng"));
				vLocation.setState(locationArray.getJSONObject(i).optString(
						"state"));
				vLocation
						.setDirections_address(locationArray.getJSONObject(i)
								.optString("directions_address"));
				vLocation.setDetails(locationArray.getJSONObject(i).optString(
						"details"));

				locations.add(vLocation);
			}

			// The flag is set before setLocations, but both run only after the whole loop
			// succeeds, so a JSONException leaves the flag false.
			didParseSection = true;

			geoData.setLocations(locations);

		} catch (JSONException e) {
			didParseSection = false;
			e.printStackTrace();
		}

		return didParseSection;
	}
}
