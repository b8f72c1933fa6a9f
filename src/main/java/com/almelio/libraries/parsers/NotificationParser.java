/*
 * Fetches one notification, either the latest for this device or a given id, parses its JSON into
 * a Notification and delivers it to a listener. doInBackground reads a stored copy when
 * alreadyLoaded is true. Otherwise it downloads from a URL built from a base, a method path, the
 * device id kept in the USER_CONFIG preferences and the requested id. After a successful parse the
 * raw JSON is written to internal files and the expiration time is stored in preferences; after a
 * failed one a placeholder notification is built instead. onPostExecute hands over the result
 * unless the task was cancelled.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.almelio.libraries.common.entities.Notification;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.ISO8601;
import com.almelio.libraries.common.utils.TimeUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;

import org.json.JSONObject;

/**
 * The first execute argument must be a String holding either a notification id or "LAST";
 * doInBackground casts it directly.
 */
public class NotificationParser extends AsyncTask<Object, Void, Notification>
		implements Constants {

	/**
	 * Set by parseNotification and cleared on a download error; it decides whether doInBackground
	 * saves the feed or builds the placeholder.
	 */
	private boolean didNotificationParse;
	private Handler handler;
	private Notification notification = new Notification();
	private NotificationParserListener listener;
	private Context context;
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;
	private String DEVICE_ID;
	/**
	 * When true, the notification is read from the files directory instead of the network, and a
	 * successful parse then refreshes the LAST copy and the timestamp only for a "LAST" request.
	 */
	private boolean alreadyLoaded;
	public String NOTIFICATION_URL = "";
	public String LATEST_NOTIFICATION_URL = "";
	final String LATEST_NOTIFICATION_METHOD = "cgi-bin/WebObjects/PoliticoAPNs.woa/ra/Notification/lastNotificationForDeviceSentToAppNamed/";
	final String NOTIFICATION_METHOD = "cgi-bin/WebObjects/PoliticoAPNs.woa/ra/Notification/notificationForDeviceWithID/";
	final String NOTIFICATION_FOR_APP = "/GAReagan2.json";

	public interface NotificationParserListener {

		public abstract void onCompleteNotificationParse(
				Notification notification);

	}

	public NotificationParser(Context context,
			NotificationParserListener listener, boolean alreadyLoaded) {
		NOTIFICATION_URL = "http://notifications.example/";

		LATEST_NOTIFICATION_URL = "http://notifications.example/";

		this.context = context;
		this.listener = listener;
		this.alreadyLoaded = alreadyLoaded;

		settings = context.getSharedPreferences("USER_CONFIG", 0);
		prefEditor = settings.edit();
		DEVICE_ID = settings.getString("DEVICE_ID", "Bad ID");
	}

	@Override
	protected Notification doInBackground(Object... obj) {

		String notificationID = (String) obj[0];

		if (notificationID.equals("LAST")) {
			notificationID = "LAST";
		}
		String feedToParse = "";
		if (alreadyLoaded) {

			// Stored files are named id + "_notifcation.json", for example "42_notifcation.json"
			// or "LAST_notifcation.json". The saving code below uses the same spelling, so both
			// must change together.
			File file = new File(context.getFilesDir() + "/" + notificationID
					+ "_notifcation.json");
			try {

				FileInputStream is = new FileInputStream(file);
				feedToParse = this.convertStreamToString(is);
				this.parseNotification(feedToParse);

			} catch (FileNotFoundException e) {
				// A missing file leaves didNotificationParse false, which leads to the placeholder
				// branch.
				Log.d("NOTI", "Notification not found");
			}

		} else {

			try {

				if (notificationID.equals("LAST")) {
					// For "LAST" the URL ends with the device id and the fixed app file name; for
					// an id such as "42" it ends with the device id, a slash and "42".
					feedToParse = downloadUrl(LATEST_NOTIFICATION_URL
							+ LATEST_NOTIFICATION_METHOD + DEVICE_ID
							+ NOTIFICATION_FOR_APP);
				} else {
					feedToParse = downloadUrl(NOTIFICATION_URL
							+ NOTIFICATION_METHOD + DEVICE_ID + "/"
							+ notificationID);
				}

				// An IOException from downloadUrl skips this call, and a JSON error is caught
				// inside parseNotification; both end with didNotificationParse false.
				this.parseNotification(feedToParse);

				Log.d("NOTI", "Downloading notification: " + feedToParse);

			} catch (IOException e) {
				Log.e("NOTI",
						"Failed downloading notification because IO error: "
								+ e.getMessage());
				didNotificationParse = false;

			}
		}
		// A success is written under its own id and, unless a stored non-LAST file was read, as
		// the LAST file. A later alreadyLoaded "LAST" request then gets the most recent
		// notification. In the same cases the expiration epoch is stored as
		// NOTIFICATION_TIMESTAMP.
		if (didNotificationParse) {
			try {
				// The file is saved under the id parsed from the JSON, not the requested one, so a
				// "LAST" request also leaves a copy reachable by the real id.
				FileOutputStream fos = this.context.openFileOutput(notification
						.getId() + "_notifcation.json", Context.MODE_PRIVATE);
				try {
					fos.write(feedToParse.getBytes());
				} finally {
					fos.close();
				}

				if (!alreadyLoaded || notificationID.equals("LAST")) {
					prefEditor.putLong("NOTIFICATION_TIMESTAMP",
							notification.getExpirationDateEpoch());
					prefEditor.commit();
				}

				Log.d("NOTI",
						"Notification parsed OK. SAVED: "
								+ notification.getId() + "_notifcation.json "
								+ settings.getLong("NOTIFICATION_TIMESTAMP", 0));

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (!alreadyLoaded || notificationID.equals("LAST")) {
				try {
					FileOutputStream fos = this.context.openFileOutput(
							"LAST_notifcation.json", Context.MODE_PRIVATE);
					try {
						fos.write(feedToParse.getBytes());
					} finally {
						fos.close();
					}

					prefEditor.putLong("NOTIFICATION_TIMESTAMP",
							notification.getExpirationDateEpoch());
					prefEditor.commit();

					Log.d("NOTI",
							"Notification parsed OK. SAVED: " + notificationID
									+ "_notifcation.json "
									+ settings.getLong("NOTIFICATION_TIMESTAMP", 0));

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} else {
			// Any failure, including a missing stored file, stores 1 as the timestamp.
			prefEditor.putLong("NOTIFICATION_TIMESTAMP", 1);
			prefEditor.commit();

			// The placeholder uses id "000", expiration epoch 0, and create and expiry dates
			// formatted from the current time, so the listener still receives a fully filled
			// object.
			notification = new Notification();

			notification.setExpirationDateEpoch(0);
			notification.setId("000");
			notification.setTextContents("Alert not available at this time");

			notification
					.setCreateDate(TimeUtil
							.getNotificationFormattedDate(System
									.currentTimeMillis()));

			notification.setCustomTitle("Alert not available at this time");
			notification.setDeviceCount(0);
			notification
					.setExpirationDate(TimeUtil
							.getNotificationFormattedDate(System
									.currentTimeMillis()));
			notification.setMinutesToExpire(1);
			notification.setNotificationIdentifier("000");
			notification.setStoryGuid("000");
			notification.setNotificationType("_BNA");
			notification.setTypeName("_BNA");
			notification.setIdType(0);
			notification.setDefaultMinutesToExpire(1);

		}

		return notification;
	}

	/**
	 * Fields are copied one at a time with opt getters, so a missing scalar becomes an empty
	 * string, false or 0 rather than an error; any exception, not only JSONException, marks the
	 * parse as failed.
	 */
	private boolean parseNotification(String feedToParse) {
		try {
			JSONObject jObject = new JSONObject(feedToParse);
			notification.setId(jObject.optString("id"));
			notification.setActive(jObject.optBoolean("active"));
			// A missing textContents falls back to the default message, and each double newline
			// becomes two HTML breaks, so "a\n\nb" turns into "a</br></br>b".
			String notificationText = jObject.optString("textContents",
					"Alert not available at this time.").replace("\n\n",
					"</br></br>");
			String notificationHTML = jObject.optString("htmlContents");

			notification.setHtmlContents(notificationHTML);
			notification.setTextContents(notificationText);

			// Parsing dates and put into long format
			String createdDate = jObject.optString("createDate");
			String expireDate = jObject.optString("expirationDate");
			long createDateEpoch = 0;
			long expireDateEpoch = 0;
			// Both dates share one try block. If the create date fails to parse, the expiration
			// epoch also stays 0, and the formatted dates below are built from those values.
			try {
				createDateEpoch = ISO8601.toCalendar(createdDate)
						.getTimeInMillis();
				expireDateEpoch = ISO8601.toCalendar(expireDate)
						.getTimeInMillis();
				notification.setCreatedDateEpoch(createDateEpoch);
				notification.setExpirationDateEpoch(expireDateEpoch);
				Log.d("NDATE", "c " + createDateEpoch + " e " + expireDateEpoch);
			} catch (ParseException e) {
				Log.d("NDATE", "error " + e.getMessage());
			}

			notification.setCreateDate(TimeUtil
					.getNotificationFormattedDate(createDateEpoch));
			notification.setCustomTitle(jObject.optString("customTitle"));
			notification.setDeviceCount(jObject.optInt("deviceCount"));
			notification.setExpirationDate(TimeUtil
					.getNotificationFormattedDate(expireDateEpoch));
			notification.setMinutesToExpire(jObject.optInt("minutesToExpire"));
			notification.setModifyDate(jObject.optString("modifyDate"));
			notification.setNotificationIdentifier(jObject
					.optString("notificationIdentifier"));
			notification.setPushed(jObject.optBoolean("pushed"));
			notification.setStoryGuid(jObject.optString("storyGuid"));
			notification.setServerFormattedCreateDate(jObject
					.optString("serverFormattedCreateDate"));

			// optJSONObject returns null when notificationType is absent. The NullPointerException
			// on the next line is caught below, so the parse counts as failed even though earlier
			// fields were already set.
			JSONObject typeObject = jObject.optJSONObject("notificationType");
			notification.setNotificationType(typeObject.optString("type"));
			notification.setIdType(typeObject.optInt("id"));
			notification.setActiveType(typeObject.optBoolean("active"));
			notification.setTypeName(typeObject.optString("typeName"));
			notification.setDefaultMinutesToExpire(typeObject
					.optInt("defaultMinutesToExpire"));
			
			Log.d("YRT", "test "+notification.getTextContents());
		

			didNotificationParse = true;

		} catch (Exception e) {
			didNotificationParse = false;
			Log.d("TASK", "error notification parser " + e.getMessage());
		}

		return didNotificationParse;
	}

	protected void onPostExecute(Notification notification) {
		// The callback fires on both success and failure; on failure it receives the placeholder.
		if (listener != null && !isCancelled()) {
			listener.onCompleteNotificationParse(notification);
		}
	}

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
			Log.d("NOTI", "The response is: " + response + " " + myurl);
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
	 * Joins lines without separators, so downloaded JSON is saved without its newlines;
	 * convertStreamToString adds a newline after each line when the copy is read back.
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

}
