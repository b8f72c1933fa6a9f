/*
 * Loads a map feed in the background and turns it into a GeoData with title and flag fields, a map
 * of two marker styles and a list of vending locations. doInBackground reads the section's file
 * from the app's files directory if it exists and otherwise downloads the section URL, then hands
 * the text to parseLocation, which fills the shared geoData and locations fields and sets
 * didParse. While it parses, each style's pin and logo images are fetched unless they are already
 * in the image cache directory. onPostExecute notifies the constructing Activity only after a
 * successful parse.
 */
package com.almelio.libraries.parsers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.GeoData;
import com.almelio.libraries.common.entities.LocationStyle;
import com.almelio.libraries.common.entities.VendingLocation;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.images.download.DownloadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String arguments given to execute are never read; the input comes from the section given to
 * the constructor.
 */
public class GeoDataParser extends AsyncTask<String, String, GeoData> implements Constants {

	private Context context;
	
	private String sectionURL;

	/**
	 * Only parseLocation sets it to true, at the end of a full parse; an IO failure or a JSON
	 * error both leave it false, and onPostExecute checks it before notifying.
	 */
	private boolean didParse;

	private GeoDataParserListener listener;
	private ConfigSection section;

	File cacheDir;

	public interface GeoDataParserListener {

		public void onCompleteGeoDataParse();
	}

	ArrayList<VendingLocation> locations;
	/**
	 * Created once per parser, so fields set before a JSON error (timestamp, title, flags) stay on
	 * it even when the parse fails.
	 */
	GeoData geoData = new GeoData();

	public GeoDataParser(Activity context, ConfigSection section) {
		listener = null;
		didParse = false;
		this.section = section;
		sectionURL = section.getUrl();
		this.context = context;

		// The Activity must implement GeoDataParserListener, or this cast throws
		// ClassCastException during construction.
		this.listener = (GeoDataParserListener) context;

		cacheDir = StorageUtils.getCacheDirectory(context);

	}

	@Override
	protected GeoData doInBackground(String... arg0) {
		locations = new ArrayList<VendingLocation>();

		File file = new File(context.getFilesDir() + "/" + section.getFilename());
		String feedToParse;
		if (file.exists()) {
			try {

				FileInputStream is = new FileInputStream(file);
				// convertStreamToString decodes with the platform default charset, adds a newline
				// after each line and closes the stream.
				feedToParse = this.convertStreamToString(is);
				this.parseLocation(feedToParse);

				Log.d("STRAP", "Loading location from file: ");

			} catch (FileNotFoundException e) {
				Log.e("STRAP", "Section not found");
			}
		} else {

			try {
				// Network text comes through readIt; an IOException here skips parsing and returns
				// the unfilled geoData with didParse still false.
				feedToParse = downloadUrl(sectionURL);
				this.parseLocation(feedToParse);
				Log.d("STRAP", "Downloading new location file from");
			} catch (IOException e) {
				Log.e("STRAP",
						"Loading section from file because IO error: "
								+ e.getMessage());

			}
		}

		return geoData;
	}

	/**
	 * A missing required key (geodata, styles, either style object or locations) makes a get call
	 * throw JSONException, so the whole parse fails. Optional fields take the org.json defaults:
	 * an empty string from optString and NaN from optDouble.
	 */
	private boolean parseLocation(String feedToParse) {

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

			JSONObject stylesObject = geoObject.getJSONObject("styles");
			JSONObject starbucksObject = stylesObject
					.getJSONObject("starbucks");
			starbucksStyle.setType("starbucks");
			starbucksStyle.setPinColor(starbucksObject.optString("pincolor"));

			starbucksStyle.setPrefix(starbucksObject.optString("prefix"));
			// Only this style's name is lower-cased, with Locale.ENGLISH, so the result does not
			// depend on the device locale.
			starbucksStyle.setName(starbucksObject.optString("name")
					.toLowerCase(Locale.ENGLISH));
			starbucksStyle.setAssetKey(starbucksObject
					.optString("logo_asset_manager_key"));

			starbucksStyle.setPinUrl(starbucksObject
					.optString("pin_url@2x"));

			// checkNeedToDownloadImages starts a download only when the matching cache file is
			// absent.
			if (starbucksStyle.getPinUrl() != null) {

				checkNeedToDownloadImages(starbucksStyle.getPinUrl());

			}

			starbucksStyle.setLogoUrl(starbucksObject
					.optString("logo_url@2x"));
			if (starbucksStyle.getLogoUrl() != null) {
				checkNeedToDownloadImages(starbucksStyle.getLogoUrl());

			}

			styleMap.put("starbucks", starbucksStyle);
			JSONObject politicoBoxObject = stylesObject
					.getJSONObject("paperbox");
			politicoBoxStyle.setType("paperbox");
			politicoBoxStyle.setPinColor(politicoBoxObject.optString("pincolor"));
			politicoBoxStyle.setPrefix(politicoBoxObject.optString("prefix"));
			politicoBoxStyle.setName(politicoBoxObject.optString("name"));
			politicoBoxStyle.setAssetKey(politicoBoxObject
					.optString("logo_asset_manager_key"));

			politicoBoxStyle.setPinUrl(politicoBoxObject
					.optString("pin_url@2x"));

			if (politicoBoxStyle.getPinUrl() != null) {
				checkNeedToDownloadImages(politicoBoxStyle.getPinUrl());
			}

			politicoBoxStyle
					.setLogoUrl(politicoBoxObject.optString("logo_url@2x"));
			if (politicoBoxStyle.getLogoUrl() != null) {
				checkNeedToDownloadImages(politicoBoxStyle.getLogoUrl());
			}

			styleMap.put("paperbox", politicoBoxStyle);

			geoData.setStylesMap(styleMap);

			// Locations are added in array order, and each "style" value is looked up among the
			// two style keys; a value that matches neither gives a null style.
			JSONArray locationArray = geoObject.getJSONArray("locations");
			int locationCount = locationArray.length();
			for (int i = 0; i < locationCount; i++) {
				VendingLocation vLocation = new VendingLocation();
				vLocation.setStreet(locationArray.getJSONObject(i).optString(
						"street"));
				vLocation.setStyle(styleMap.get(locationArray.getJSONObject(i)
						.optString("style")));
				vLocation.setCity(locationArray.getJSONObject(i).optString(
						"city"));
				vLocation.setName(locationArray.getJSONObject(i).optString(
						"name"));
				vLocation
						.setLat(locationArray.getJSONObject(i).optDouble("lat"));
				vLocation
						.setLng(locationArray.getJSONObject(i).optDouble("lng"));
				vLocation.setState(locationArray.getJSONObject(i).optString(
						"state"));
				vLocation.setDirections_address(locationArray.getJSONObject(i)
						.optString("directions_address"));
				vLocation.setDetails(locationArray.getJSONObject(i).optString(
						"details"));
				locations.add(vLocation);
			}

			// Reached only after every location has been read, so the list is attached to geoData
			// only when the parse fully succeeds.
			didParse = true;
			geoData.setLocations(locations);

		} catch (JSONException e) {
			didParse = false;
			Log.e("STRAP", "JSONException: " + e.getMessage());
		}

		return didParse;
	}

	/**
	 * The listener callback takes no parameters, so the geoData argument is not passed on.
	 */
	protected void onPostExecute(GeoData geoData) {

		if (listener != null && didParse == true) {
			Log.d("NAV", "SUCCESSFULLY COMPLETED GEO PARSE");
			listener.onCompleteGeoDataParse();
		}
	}

	/**
	 * Sends a GET with a 15-second connect timeout and a 10-second read timeout. The response code
	 * is only logged, and getInputStream throws IOException for error statuses, which reaches the
	 * caller. The finally block closes the stream and disconnects on both paths.
	 */
	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(myurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(15000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", "2.1.3");
			conn.setDoInput(true);
			// Starts the query
			conn.connect();
			int response = conn.getResponseCode();
			Log.d("STRAP", "SECTIONPARSER: The response is: " + response + " "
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

	/**
	 * Joins lines with no separator, so a body of "{\n}" becomes "{}".
	 */
	public String readIt(InputStream stream) throws IOException,
			UnsupportedEncodingException {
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

	private String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}
	
	// Downloads the image unless a cached file named after the URL's hash exists
	private void checkNeedToDownloadImages(String url) {

		// The name is the decimal String hashCode of the URL and can be negative; for the URL "a"
		// it is "97". Only isFile is checked, so a directory with that name does not count as
		// cached.
		String imageFile = String.valueOf(url.hashCode());
		File f = new File(cacheDir, imageFile);
		if (f.isFile() == false) {

			new DownloadManager(context).bitmap(url);

		}
	}

}
