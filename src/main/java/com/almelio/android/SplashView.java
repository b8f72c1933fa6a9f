package com.almelio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.almelio.managers.ConfigurationManager;
import com.almelio.managers.ImageManager;
import com.almelio.services.DownloadService;
import com.almelio.util.Constants;

/**
 * <p>
 * A custom view class that appears first when the user launches the app.
 * </p>
 * 
 * <p>
 * It will show the wait screen and do some configuration and checks before
 * handing off the user to the Feed UI
 * </p>
 * 
 */
public class SplashView extends Activity implements Constants {

	protected boolean active = true;
	protected int splashTime = 8000; // time to display the splash screen in
										// ms
	private boolean needToUpdateFeed = false;
	private boolean hasConnection = false;
	private ProgressBar mProgress;
	private Activity context;
	private String lastSection;
	private static final String LOG = "CONFIG";
	private ConfigurationManager configManager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must run before startApp. It sets lastSection for the extras and counts this launch.
		bootUp();
		needToUpdateFeed = false;
		setupUI();
		hasConnection = isOnline();

		if (hasConnection) {
			context = this;

			// retrieve configuration manager
			if (configManager == null) {
				configManager = ConfigurationManager.getInstance(context);
			}
			// get app configurations
			configManager.downloadConfig(context, "configuration.json");

			// clear any images cached last run
			ImageManager imageManager = new ImageManager(context);
			// Cached images are cleared only when online, so an offline start keeps the previous
			// run's images.
			imageManager.clearCache();

			// Always fetches headlines, whatever lastSection holds. startApp runs when the service
			// messages the handler.
			loadNewFeed("headline_stories.json");
		} else {

			// Offline path: "Proceed" starts the app with HAS_CONNECTION false, and "Exit" closes
			// the splash.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("New content requires internet connection.")
					.setCancelable(false)
					.setPositiveButton("Proceed",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									startApp();
								}
							})
					.setNegativeButton("Exit",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	private void setupUI() {
		setContentView(R.layout.splash_view);
		mProgress = (ProgressBar) findViewById(android.R.id.progress);
		mProgress.setVisibility(View.VISIBLE);
	}

	private void startApp() {
		// finish only takes effect after this method returns, so the extras and startActivity
		// below still run. The splash then drops out of the back stack.
		finish();
		Bundle bundle = new Bundle();
		bundle.putBoolean("updateNeeded", needToUpdateFeed);
		bundle.putBoolean("HAS_CONNECTION", hasConnection);
		bundle.putString("last_section", getLastSection());
		bundle.putBoolean("FROM_WIDGET", false);

		Intent nextActivity = new Intent(getApplicationContext(),
				Politico.class);
		nextActivity.putExtras(bundle);

		mProgress.setVisibility(View.INVISIBLE);
		startActivity(nextActivity);
	}

	/**
	 * Retrieve user preferences from disk
	 * 
	 */

	private void bootUp() {
		SharedPreferences settings = getSharedPreferences("USER_CONFIG",
				Activity.MODE_PRIVATE);

		// Retrieve which path app should start in
		// default to headlines, but check if user has set it anywhere
		setLastSection(settings.getString("last_section", "headline_stories.json"));

		// Check how many times user has opened the app.
		Editor editor = settings.edit();
		// getInt defaults to 0, so the first launch stores 1 and each later launch adds 1.
		int timesOpened = settings.getInt("TIMES_OPENED", 0) + 1; // We add 1 since
																// we are
																// calculating an
																// open right now
		editor.putInt("TIMES_OPENED", timesOpened);

		// Done setting values, save data
		editor.commit();

	}

	public void setLastSection(String lastSection) {
		this.lastSection = lastSection;
	}

	public String getLastSection() {
		return lastSection;
	}

	/**
	 * Any message from the service starts the app, whatever it carries, so the splash moves on
	 * even if the download did not succeed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// enable the next activity when task completes
			startApp();
		}
	};

	/**
	 * Starts the download service for the given feed.
	 */
	public void loadNewFeed(String url) {
		Intent i = new Intent(this, DownloadService.class);
		// add infos for the service which file to download and where to store
		i.setData(Uri.parse("http://www.almelio.com/feeds/ipad/" + url));
		// The Messenger lets the service post back to this handler on the main thread.
		i.putExtra("EXTRA_MESSENGER", new Messenger(handler));
		i.putExtra("APPLICATION_NAME", getString(R.string.package_name));
		i.putExtra("DATA_TYPE", "FEED_XML");
		startService(i);
	}

	/**
	 * Check for active internet connection
	 * 
	 * @return true if a connection is available or being established
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null with no network. A connection still being set up counts as
		// online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// this captures when the device is rotated
		// so re setup the UI

		super.onConfigurationChanged(newConfig);

		// setContentView is re-run so the layout matches the new orientation, and the progress bar
		// is shown again. This callback only fires for changes the manifest declares as handled.
		setupUI();
	}

	private void showRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"Thanks for using POLITICO for Android. Please rate our app.")
				.setCancelable(false)
				.setPositiveButton("Rate Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri
										.parse("market://search?q=tbd"));
								startActivity(intent);
							}
						})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

}
