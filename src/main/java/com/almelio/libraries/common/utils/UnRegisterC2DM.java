/*
 * Sends one device record to a remote service in the background and records the result in the
 * "USER_CONFIG" preferences. The constructor reads the font-size preference and turns it into a
 * digit. doInBackground then builds a device UUID from telephony and Android ID values and saves
 * the model and OS level. It sends a JSON-like body by HTTP PUT and sets UNREGISTERED_C2DM to true
 * only when the server answers 200.
 */
package com.almelio.libraries.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.almelio.db.DBHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class UnRegisterC2DM extends AsyncTask<Object, Void, String> implements
		Constants {

	private Context context;
	private DBHelper db;

	private int _BNA = 0;
	private int _TIP = 0;
	private int _NFA = 0;
	private int _GEN = 0;
	/**
	 * Handle to a SharedPreferences editor
	 */
	private SharedPreferences.Editor prefEditor;
	private SharedPreferences settings;
	private String fontSize;
	private long savedCount;

	public UnRegisterC2DM(final Context context) {
		this.context = context;
		settings = context.getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE);
		// Obtain handles to SharedPreferences for this app
		prefEditor = settings.edit();

		// get font size
		fontSize = settings.getString("FONT_SIZE", "NORMAL");

		// "NORMAL", "LARGER" and "LARGEST" become "0", "1" and "2"; any other stored value is sent
		// as it is.
		if (fontSize.equals("NORMAL")) {
			fontSize = "0";
		}

		if (fontSize.equals("LARGER")) {
			fontSize = "1";
		}

		if (fontSize.equals("LARGEST")) {
			fontSize = "2";
		}

		savedCount = 0;

		Log.d("UDID", "count " + savedCount);

		Log.d("UDID", "show alerts _BNA " + _BNA + " _NFA " + _NFA + " _TIP "
				+ _TIP + " _GEN " + _GEN);

	}

	@Override
	protected String doInBackground(final Object... name) {

		// The task must be executed with at least one argument, a String or null; only whether it
		// is null is logged.
		final String registrationId = (String) name[0];
		Log.d("UDID", "auth received: " + (registrationId != null));

		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, tmOsVersion, androidId, tmDeviceModel;
		// Prefixing "" turns a null result into the text "null", so the hashCode calls below never
		// see null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		tmOsVersion = "" + android.os.Build.VERSION.SDK;
		tmDeviceModel = android.os.Build.MANUFACTURER + " "
				+ android.os.Build.MODEL + ", " + android.os.Build.PRODUCT;
		androidId = ""
				+ android.provider.Settings.Secure.getString(context
						.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		// The high 64 bits are the Android ID hash. The low 64 bits put the device ID hash in the
		// top half, ORed with the serial hash.
		final UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		final String deviceId = deviceUuid.toString();

		Log.d("UDID", "ID " + deviceId);
		Log.d("UDID", "SER " + tmSerial);
		Log.d("UDID", "VER " + tmOsVersion);
		Log.d("UDID", "ANDID " + androidId);

		// commit writes synchronously, which is acceptable here because doInBackground runs off
		// the main thread.
		prefEditor.putString("DEVICE_MODEL", tmDeviceModel);
		prefEditor.putString("DEVICE_OS", tmOsVersion);
		prefEditor.commit();

		Log.d("UDID", "MODEL " + tmDeviceModel);

		// The four private counters are never changed in this class, so the path always ends in
		// "/0/0/0/0.json".
		final String url = "http://api.example/cgi-bin/WebObjects/receiver.woa/ra/Device/createDeviceForApplicationNameWithNoteTypes/"
				+ "ExampleApp" + "/" + _BNA + "/" + _TIP + "/" + _NFA
				+ "/" + _GEN + ".json";

		int status = 0;
		final HttpClient client = new DefaultHttpClient();
		final HttpPut put = new HttpPut(url);


		// Keys are unquoted and values single-quoted, so the body is not strict JSON; savedCount
		// is always 0.
		final String data = "{udid:'" + deviceId + "'," + "deviceModel:'"
				+ tmDeviceModel + "'," +

				"osVersion:'" + tmOsVersion + "'," + "appVersion:'" + "2.1.3"
				+ "'," + "articleFontSize:'" + fontSize + "',"
				+ "savedCount:'" + savedCount + "'," + "region:'English'}";

		Log.d("UDID", data);
		Log.d("UDID", " =2 " + url);

		// If building the entity fails, the PUT is still executed, but with no body.
		try {
			final HttpEntity entity = new StringEntity(data);
			put.setEntity(entity);

			Log.d("UDID", data);

		} catch (final UnsupportedEncodingException e) {

			Log.d("UDID", "unspu " + e.getMessage());
		}

		try {
			final HttpResponse response = client.execute(put);

			Log.d("UDID", "reS " + response.getStatusLine());

			status = response.getStatusLine().getStatusCode();

			// Any other status, or any exception below, leaves UNREGISTERED_C2DM unchanged.
			if (status == 200) {
				prefEditor.putBoolean("UNREGISTERED_C2DM", true);
				prefEditor.commit();
			}

		} catch (final ClientProtocolException e) {
			Log.d("UDID", "CLIENT P " + e.getMessage());

		} catch (final IOException e) {
			Log.d("UDID", "IO " + e.getMessage());

		} catch (final Exception e) {
			Log.d("UDID", "GEN " + e.getMessage());

		} finally {
			// A new client is made on every run, so its connection manager is shut down whether
			// execute succeeded or threw.
			client.getConnectionManager().shutdown();
		}

		// The task's result carries nothing; callers learn the outcome only from the preference
		// flag.
		return null;
	}

}
