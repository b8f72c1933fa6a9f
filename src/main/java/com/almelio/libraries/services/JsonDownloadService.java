/*
 * Downloads a JSON news-section feed named by the intent's URI, checks that it parses, and caches
 * the raw text in app-private storage under the URI's last path segment. Each intent runs on the
 * IntentService worker thread: onHandleIntent calls saveFeed, which calls downloadUrl (with
 * readIt) and then parseSection. parseSection reports success through the didParseSection field.
 * saveFeed reads that field and either writes the file and marks the section as up to date in the
 * USER_CONFIG preferences, or flags it for a forced update. While parsing, media image URLs may be
 * handed to DownloadManager for pre-caching.
 */
package com.almelio.libraries.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.entities.SlideShowItem;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.TimeUtil;
import com.almelio.libraries.images.download.DownloadManager;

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

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDownloadService extends IntentService implements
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

	public JsonDownloadService() {
		super("JsonDownloadService");

	}

	/**
	 * Builds an HTTP client with 20-second connect and read timeouts and a fixed user-agent. It
	 * also opens the USER_CONFIG preferences with one editor, which saveFeed shares across every
	 * intent this service instance handles.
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
	 * Shuts down the client's connection manager when the service stops, which an IntentService
	 * does once its queue of intents is empty.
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
	 * Runs one download-parse-save cycle for the section named by the SECTION_NAME extra. The
	 * preference keys are that name plus a suffix, so a section called news uses news_STATE,
	 * news_TIMESTAMP and news_FORCE_UPDATE. IO and JSON errors are logged, not thrown.
	 */
	private void saveFeed(Intent intent) {

		String feedToParse = "";

		Bundle extras = intent.getExtras();

		// Only URIs whose last path segment is longer than three characters are handled. For
		// example, .../news.json gives news.json, nine characters, and goes ahead, while a segment
		// like abc is skipped.
		if (intent.getData().getLastPathSegment().length() > 3) {

			// The timestamp is read up front but stored only after a successful parse, as the
			// section's new _TIMESTAMP.
			long timeStamp = extras.getLong("SECTION_TIMESTAMP");
			String sectionName = extras.getString("SECTION_NAME");
			fileName = intent.getData().getLastPathSegment();

			// The flag is a field that keeps its value between intents, so it is cleared first.
			// Otherwise a download that throws IOException before parseSection runs would reuse
			// the previous intent's success and overwrite the cached file with an empty string.
			didParseSection = false;
			try {
				feedToParse = downloadUrl(intent.getData().toString());
				parseSection(feedToParse);
				Log.d("DOWNLOAD", "Downloading new section file: " + intent.getData().toString());

			} catch (IOException e1) {
				Log.e("STRAP", "JSson Loading section from file because IO error: " + fileName + " --- "
						+ e1.getMessage());
			}

			// On success the raw downloaded text is written with MODE_PRIVATE, replacing any
			// earlier copy of the same file name. Only after the write completes are the state,
			// timestamp and force flag committed; if the write throws, the preferences stay as
			// they were.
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
					prefEditor.putLong(sectionName + "_TIMESTAMP", timeStamp);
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

				// On failure, an existing copy from an earlier run is left in place and the
				// preferences are untouched. With no copy, the section is flagged for a forced
				// update, and if it was never saved as OK its timestamp is set to 1.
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
			// The status code is only logged. getInputStream throws IOException for HTTP error
			// statuses, so a 404 or 500 reaches saveFeed's catch instead of being parsed.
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
		// Decodes as UTF-8 and joins lines with no separator, so the result has no line breaks.
		// For example, the lines {"a": and 1} become {"a":1}.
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
	 * Written by parseSection and read by saveFeed after the call. saveFeed checks this field
	 * rather than parseSection's return value, so it also sees the cleared value when the download
	 * throws before parsing.
	 */
	private boolean didParseSection;

	/**
	 * Builds a ConfigSection and its Article list from the feed's stories object. Missing scalar
	 * keys become empty strings through optString, but any JSONException, such as a missing
	 * stories object, a missing story array or a story entry that is not an object, fails the
	 * whole section so the raw feed is not saved.
	 */
	private boolean parseSection(String feedToParse) {

		// The image setting lives in the default shared preferences, separate from USER_CONFIG. It
		// defaults to true, so images are pre-cached unless the user turned it off.
		userPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean preCacheImagesFlag = userPreferences.getBoolean(
				"allow_image_auto_refresh", true);

		String tempDate;

		String updateTempDate;

		ConfigSection section = new ConfigSection();

		try {
			JSONObject jObject = new JSONObject(feedToParse);
			JSONObject storyObject = jObject.getJSONObject("stories");

			section.setHeader(storyObject.optString("header"));

			section.setSection_layout(storyObject.optString("section_layout"));

			section.setDisplayedTimeStamp(storyObject.optString("timestamp"));

			JSONArray storyArray = storyObject.getJSONArray("story");
			int storyCount = storyArray.length();

			section.setArticles(null);
			ArrayList<Article> articleList = new ArrayList<Article>();

			Log.d("DOWNLOADER",
					"*****************************************************");
			for (int i = 0; i < storyCount; i++) {
				Article story = new Article();

				story.setBy(storyArray.getJSONObject(i).optString("by"));

				tempDate = storyArray.getJSONObject(i).optString("date");
				updateTempDate = storyArray.getJSONObject(i).optString(
						"updated");
				if (tempDate != null) {
					dateFormatted = TimeUtil.getFormattedDate(tempDate);
				}

				// The updated value is formatted only when it is longer than four characters;
				// otherwise the story's updated field stays null, e.g. for an empty or missing
				// updated key.
				updatedDateFormatted = null;
				if (updateTempDate != null) {
					if (updateTempDate.length() > 4) {
						updatedDateFormatted = TimeUtil
								.getFormattedDate(updateTempDate);
					}
				}

				dateFormatted = TimeUtil.getFormattedDate(tempDate);

				story.setDate(dateFormatted);

				story.setGuid(storyArray.getJSONObject(i).optString("guid"));

				// Text and title are URL-decoded as UTF-8, which also turns + into a space, so
				// a+b%21 becomes a b!. If decoding throws, for example on a malformed % sequence,
				// the raw string is kept.
				String tmpText = storyArray.getJSONObject(i).optString("text");
				String text = "";

				try {
					text = java.net.URLDecoder.decode(tmpText, "UTF-8");
				} catch (Exception e) {
					text = tmpText;
				}

				story.setText(text);

				story.setHtml(storyArray.getJSONObject(i).optString("html"));
				story.setPermalink(storyArray.getJSONObject(i).optString(
						"permalink"));

				String tmpTitle = storyArray.getJSONObject(i)
						.optString("title");
				String title = "";

				try {
					title = java.net.URLDecoder.decode(tmpTitle, "UTF-8");
				} catch (Exception e) {
					title = tmpTitle;
				}

				story.setTitle(title);

				story.setTreatment(storyArray.getJSONObject(i).optString(
						"treatment"));
				story.setUpdated(updatedDateFormatted);

				// optJSONObject returns null when media is absent or not an object, so such
				// stories carry no Media.
				JSONObject mediaObject = storyArray.getJSONObject(i)
						.optJSONObject("media");

				if (mediaObject != null) {

					Media media = new Media();

					String caption;

					// optString with a null default gives null for a missing caption, and decoding
					// null throws. As a result, a story without a caption gets its own text as the
					// caption.
					try {
						caption = java.net.URLDecoder.decode(
								mediaObject.optString("caption", null), "UTF-8");
						Log.d("YOO", "Dl Caption: " + caption);
					} catch (Exception e) {
						caption = storyArray.getJSONObject(i).optString("text");
						Log.d("YOO", "DL Caught JsonParser exception " + caption);
					}

					media.setCaption(caption);
					media.setCredit(mediaObject.optString("credit", null));
					media.setType(mediaObject.optString("type", null));
					media.setUrl(mediaObject.optString("url", null));
					media.setUrl_small(mediaObject.optString("url_small", null));
					media.setPermalink(mediaObject.optString("permalink", null));
					media.setVideoid(mediaObject.optString("videoid", null));
					media.setYoutubeid(mediaObject.optString("youtubeid", null));
					media.setVideoHTML(mediaObject.optString("VideoHTML", null));
					media.setThumbnail_url(mediaObject.optString(
							"thumbnail_url", null));

					// Each URL longer than one character is passed to a fresh DownloadManager. The
					// main image, small image and thumbnail are checked separately, so any subset
					// of them may be fetched.
					if (preCacheImagesFlag == true) {
						if (media.getUrl_small() != null) {
							if (media.getUrl_small().length() > 1) {
								DownloadManager dm = new DownloadManager(this);
								dm.bitmap(media.getUrl_small());
							}
						}

						if (media.getUrl() != null) {
							if (media.getUrl().length() > 1) {
								DownloadManager dm = new DownloadManager(this);
								dm.bitmap(media.getUrl());
							}
						}

						if (media.getThumbnail_url() != null) {
							if (media.getThumbnail_url().length() > 1) {
								DownloadManager dm = new DownloadManager(this);
								dm.bitmap(media.getThumbnail_url());
							}
						}

					}

					// The slideshow array is optional, but each entry must be an object, since
					// getJSONObject throws otherwise and fails the whole section. Slide URLs are
					// pre-cached under the same setting and length rule.
					JSONArray slideShowArray = mediaObject
							.optJSONArray("slideshow");

					if (slideShowArray != null) {

						ArrayList<SlideShowItem> slideShowList = new ArrayList<SlideShowItem>();

						int slideShowCount = slideShowArray.length();

						for (int y = 0; y < slideShowCount; y++) {

							JSONObject slideShowObject = slideShowArray
									.getJSONObject(y);

							SlideShowItem slideShow = new SlideShowItem();
							slideShow.setCaption(slideShowObject.optString(
									"caption", null));
							slideShow.setCredit(slideShowObject.optString(
									"credit", null));
							slideShow.setTitle(slideShowObject.optString(
									"title", null));
							slideShow.setUrl(slideShowObject.optString("url",
									null));

							if (preCacheImagesFlag && slideShow.getUrl() != null) {

								if (slideShow.getUrl().length() > 1) {
									DownloadManager dm = new DownloadManager(
											this);
									dm.bitmap(slideShow.getUrl());
								}
							}
							slideShowList.add(slideShow);
						}

						media.setSlideShow(slideShowList);
					}

					story.setMedia(media);

				}
				Log.d("DOWNLOADER", "story added: " + i + " "
						+ story.getTitle());
				articleList.add(story);

			}
			Log.d("DOWNLOADER",
					"--------------------------------------------------------------------");
			section.setArticles(articleList);

			// Set only after every story is built, so a JSONException part way through leaves the
			// flag false.
			didParseSection = true;

		} catch (JSONException e) {
			didParseSection = false;
			e.printStackTrace();
		}

		return didParseSection;
	}
}
