/*
 * Runs the main story-list screen: it loads the app config, checks the app version, syncs
 * downloadable assets and then shows one config section as a pull-to-refresh list with a header, a
 * banner and an ad. Background parsers report back through listener callbacks that chain into each
 * other. The startup path is initialize, then checkAppUpdate, checkForNewAssets,
 * onCompleteAssetsParse, the optional asset compare and download, loadSection, parseSection,
 * onCompleteSectionParse and setupSectionFront. A refresh instead runs parseConfig and
 * onCompleteConfigParse, and isRefreshingConfig makes that path skip the version check. Progress
 * lives in the "USER_CONFIG" preferences under keys such as IN_SECTION, ASSET_TIMESTAMP,
 * LATEST_CONFIG_TIMESTAMP and the nag counters, and the process-wide config is reached through the
 * global application object.
 */
package com.almelio.android;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.almelio.libraries.common.adapters.StoryListAdapter;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.Asset;
import com.almelio.libraries.common.entities.Config;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.entities.Notification;
import com.almelio.libraries.common.utils.AssetListCompareTask;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.MyLocation;
import com.almelio.libraries.common.utils.NotificationUploaderTask;
import com.almelio.libraries.common.utils.PullToRefreshListView;
import com.almelio.libraries.managers.ConfigManager;
import com.almelio.libraries.managers.DownloadManager;
import com.almelio.libraries.managers.NetworkManager;
import com.almelio.libraries.parsers.AssetParser;
import com.almelio.libraries.parsers.ConfigParser;
import com.almelio.libraries.parsers.NotificationParser;
import com.almelio.libraries.parsers.SectionParser;
import com.almelio.libraries.services.JsonDownloadService;
import com.almelio.libraries.services.LocationDataDownloadService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Timer;

public class Politico extends PoliticoFireAbstract implements Constants,
		ConfigParser.ConfigParserListener, SectionParser.SectionParserListener,
		NotificationParser.NotificationParserListener, AssetParser.AssetParserListener,
		AssetListCompareTask.AssetCompareListener {
	
	/**
	 * Delay of the in-process auto-update loop in milliseconds; onResume sets it to 60 * 1000
	 * before the first post.
	 */
	private int updateTimeInMils = 0;
	private ArrayList<Asset> assetsToDownload;
	private ArrayList<Asset> requiredAssetsToDownload;
	/**
	 * Set by countAssets once every required asset file is confirmed on disk.
	 */
	private boolean hasAllRequiredAssets;
	/**
	 * Chooses which branch onCompleteAssetsParse takes: false means the stored asset timestamp
	 * already matched the config, so no asset comparison runs.
	 */
	private boolean needsNewAssets;
	/**
	 * Index of the next required asset to download, counting down; for three required assets it
	 * starts at 2 and reaches -1 once all three have been handled.
	 */
	private int assetsCount;
	private SharedPreferences.Editor prefEditor;
	/**
	 * App-internal state in the "USER_CONFIG" preference file, separate from userPreferences,
	 * which holds the settings screen values.
	 */
	private SharedPreferences settings;
	private ImageView blog_header_image;
	private Timer timer;
	/**
	 * Guards onResume so only one delayed update runnable is scheduled; onPause clears it when it
	 * removes the callbacks.
	 */
	private boolean isAutoUpdateRunning;
	private Handler updateHandler;
	private PullToRefreshListView storyList;
	/**
	 * Launch extras captured in onCreate; onStart reads NOTIFY_MSG, NOTIFY_ID and FROM_WIDGET from
	 * it on every start.
	 */
	private Bundle setupConfig;
	private RelativeLayout mainSection;
	private ProgressBar loadingProgress;
	private TextView loadingText;
	private LinearLayout sectionTitleHolder;
	private LinearLayout bannerHeaderSection;
	private WebView bannerHeader;
	private ImageView banerHeaderDefaultImage;
	/**
	 * True when the first article's image or video thumbnail is drawn as the list header; it
	 * shifts click positions by one.
	 */
	private boolean hasHeader;
	PublisherAdView adView;
	StoryListAdapter adapter;
	/**
	 * True when the first article has the "whiteboard" treatment; like hasHeader, it shifts click
	 * positions by one.
	 */
	private boolean hasWhiteboard;
	private boolean gotLocation;
	private ArrayList<Article> stories = new ArrayList<Article>();
	private ConfigSection section;
	/**
	 * When true, setupSectionFront opens article 0 right after the list is built, which is how a
	 * widget launch goes straight to a story.
	 */
	private boolean showStoryFirst;
	/**
	 * Holds the section's display name, while currentSectionName holds its internal name, as set
	 * by setCurrentSectionName.
	 */
	private String currentSection;
	private String currentSectionName;
	private boolean isBlog = false;
	public ImageLoader imageManager = ImageLoader.getInstance();
	private LinearLayout adSection;
	/**
	 * Ad unit for the section front, copied from the parsed section; setAd applies it only while
	 * creating the ad view.
	 */
	String adUnitId = "";
	private NotificationParser nParser;
	private String notificationID;
	/**
	 * Marks that the screen was opened for a pushed notification, so the notification is fetched
	 * once the section has loaded.
	 */
	private boolean wasNotificationPushed;
	private boolean notificationWasShown;
	/**
	 * Set once the repeating alarm is registered, so onResume does not register it again.
	 */
	private boolean timerIsRunning;
	private PendingIntent pendingIntent;
	AlarmManager alarmManager;
	/**
	 * Tells onCompleteConfigParse whether the parse came from a refresh (go straight to assets) or
	 * from startup (run the version check first).
	 */
	private boolean isRefreshingConfig;
	PoliticoGlobal global;
	private SharedPreferences userPreferences;
	/**
	 * Set at the end of setupSectionFront; until then the action-bar menu items stay disabled.
	 */
	private boolean fullyLoaded;
	/**
	 * Read by onStart: when it is true on a later start, the config is parsed again. onCreate,
	 * onResume and onPause set it, while onActivityResult and the ad open and leave callbacks
	 * clear it.
	 */
	private boolean activityRefresh;
	private MenuItem sectionMenuButton;
	private MenuItem prefrenceMenuButton;
	private MenuItem refreshMenuButton;
	/**
	 * Blog header and banner placeholder images fall back to a blank pixel for an empty URI and
	 * are stretched exactly to the view.
	 */
	private DisplayImageOptions optionsForBlogHeaders = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.pixel)
			.displayer(new RoundedBitmapDisplayer(0))
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

	/**
	 * Lets onStart run the full initialize path only on the first start that carries launch
	 * extras.
	 */
	private boolean firstLoad = true;
	
	private MyLocation myLocation;
	SectionParser sectionParser;
	ConfigParser configParser;
	/**
	 * Order matters here: views and preferences must exist before setRefreshTimer and
	 * loadFirstSection use settings, and the saved config is restored before onStart starts
	 * parsing.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("RESUME","ON CREATE");
		activityRefresh = true;
		setContentView(R.layout.stories_list_layout);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.title_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		Drawable logo = getApplication().getResources().getDrawable(R.drawable.politico_logo);
		getSupportActionBar().setLogo(logo);
		getSupportActionBar().setTitle("");
		sectionName = (TextView) findViewById(R.id.section_name);
		sectionTitleHolder = (LinearLayout) findViewById(R.id.section_title_header);
		banerHeaderDefaultImage = (ImageView) findViewById(R.id.banner_header_default);
		bannerHeader = (WebView) findViewById(R.id.banner_header);
		bannerHeaderSection = (LinearLayout) findViewById(R.id.banner_header_section);
		blog_header_image = (ImageView) findViewById(R.id.blog_header_image);
		adSection = (LinearLayout) findViewById(R.id.ad_section);
		
		loadingProgress = (ProgressBar) findViewById(R.id.sf_loading_progress);
		loadingText = (TextView) findViewById(R.id.sf_loading_text);
		mainSection = (RelativeLayout) findViewById(R.id.main_sectionfront);
		storyList = (PullToRefreshListView) findViewById(R.id.story_list);
		storyList.setFooterDividersEnabled(false);
		storyList.setHeaderDividersEnabled(false);
		adapter = new StoryListAdapter(getApplicationContext());
		
		adSection.setVisibility(View.GONE);
		userPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Mode 0 is Context.MODE_PRIVATE.
		settings = getSharedPreferences("USER_CONFIG", 0);
		prefEditor = settings.edit();
		setRefreshTimer();
		showStoryFirst = false;
		global = (PoliticoGlobal) PoliticoGlobal.getAppContext();
		section = new ConfigSection();
		// Brings back the config that onSaveInstanceState stored, so a re-created activity does
		// not start without one.
		if (savedInstanceState != null) {
			global.setConfig((Config) savedInstanceState.getSerializable("CONFIG"));
		}
		gotLocation = false;
		setupConfig = getIntent().getExtras();

		// Only records the first section name in IN_SECTION; the actual load happens later in the
		// callback chain started from onStart.
		loadFirstSection();

	}

	
	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Saves the whole config as a Serializable so onCreate or onRestoreInstanceState can
		// reinstate it.
		bundle.putSerializable("CONFIG", global.getConfig());
		Log.d("POP", "Config Saved POL");
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d("POP", "ONRESTORE POL");
		global.setConfig((Config) savedInstanceState
				.getSerializable("CONFIG"));
	}

	private TextView sectionName;

	/**
	 * Registers a repeating broadcast to AutoTimerReceiver. AUTO_REFRESH_FREQ is in seconds and
	 * defaults to "600", which gives 600000 ms between alarms. A non-numeric, zero or negative
	 * value leaves myNum at or below 0, and then no alarm is set.
	 */
	private void setRefreshTimer() {
		int myNum = 0;
		String auto_refresh_frequency = settings.getString("AUTO_REFRESH_FREQ",
				"600");
		try {
			myNum = Integer.parseInt(auto_refresh_frequency);
			myNum = myNum * 1000;
		} catch (NumberFormatException nfe) {
			System.out.println("Could not parse " + nfe);
		}

		if (myNum > 0) {
			Intent intent = new Intent(this, AutoTimerReceiver.class);
			// FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent, so a later
			// call replaces the earlier alarm instead of adding another.
			pendingIntent = PendingIntent.getBroadcast(getApplication(),
					234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// RTC does not wake the device; the first broadcast fires one full interval from now.
			alarmManager.setRepeating(AlarmManager.RTC,
					System.currentTimeMillis() + myNum, myNum, pendingIntent);
			timerIsRunning = true;
		}

	}

	/**
	 * Items are read by position 0, 1 and 2 from the menu resource, so reordering that resource
	 * changes which button is which. They start disabled until a section has been shown.
	 */
	public boolean onCreateOptionsMenu(
			Menu imenu) {
		super.onCreateOptionsMenu(imenu);
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.storylist_menu, imenu);
		sectionMenuButton = imenu.getItem(0);
		refreshMenuButton = imenu.getItem(1);
		prefrenceMenuButton = imenu.getItem(2);
		if (!fullyLoaded) {
			sectionMenuButton.setEnabled(false);
			refreshMenuButton.setEnabled(false);
			prefrenceMenuButton.setEnabled(false);
		}
		return true;
	}

	/**
	 * Items are matched by their title strings, so renaming a title in the menu resource stops
	 * that branch from matching.
	 */
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		boolean handled = true;
		if ((item.getTitle()).equals("Section Menu")) {
			Intent nextActivity = new Intent(this, MenuListActivity.class);
			// Request code 0 marks the section menu result handled in onActivityResult.
			startActivityForResult(nextActivity, 0);
		} else if ((item.getTitle()).equals("Preferences")) {
			Intent nextActivity = new Intent(this, PreferencesActivity.class);
			startActivityForResult(nextActivity, 3);
		} else if ((item.getTitle()).equals("Refresh")) {
			// Marks the parse as a refresh so onCompleteConfigParse skips the version check and
			// goes to checkForNewAssets.
			isRefreshingConfig = true;
			showRefresh();
			parseConfig();
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;

	}

	/**
	 * Entry point of the startup chain; it assumes the global config is already loaded because
	 * checkAppUpdate reads it directly.
	 */
	private void initialize() {
			checkAppUpdate();
			isRefreshingConfig = false;
	}

	/**
	 * Starts an asynchronous location request whose result is written to USER_LAT and USER_LONG
	 * for ad targeting. A null location stores 0.0 for both, and setAd reads the same keys with
	 * default 0.
	 */
	private void checkGotLocation() {

		Log.d("LOC", "getting location ");

		
			Log.d("LOC", "location not set so getting new location ");
			MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
				@Override
				public void gotLocation(Location location) {
					if(location != null)
					{
					prefEditor.putFloat("USER_LAT",
							(float) location.getLatitude());
					prefEditor.putFloat("USER_LONG",
							(float) location.getLongitude());
					prefEditor.commit();
					Log.d("LOC", "got new location " + location.getLatitude() + " " + location.getLongitude());
					}
					else
					{
						Log.d("LOC", "got new location null");
						prefEditor.putFloat("USER_LAT",
								(float) 0.0);
						prefEditor.putFloat("USER_LONG",
								(float) 0.0);
						prefEditor.commit();
					}
				}
			};
			myLocation = new MyLocation();
			// Set before the result arrives, so onStart does not start a second request while this
			// one is pending.
			gotLocation = true;
			Log.d("LOC", "getting loc = "
					+ myLocation.getLocation(Politico.this, locationResult));
		
	}

	/**
	 * reDownload is passed through to NotificationParser, and the parsed result comes back in
	 * onCompleteNotificationParse.
	 */
	private void parseNotification(boolean reDownload, String notificationID) {
		nParser = new NotificationParser(this,
				this, reDownload);
		nParser.execute(notificationID);
	
	}
	
	/**
	 * Result arrives in onCompleteConfigParse; the parser is kept in a field so onDestroy can
	 * cancel it.
	 */
	private void parseConfig() 
	{
		configParser = new ConfigParser(this);
		configParser.execute(this);
	}
	
	/**
	 * Looks up the section by name in the global config; when the config is absent, getConfig()
	 * returns null, the lookup throws NullPointerException and the catch starts a config parse
	 * instead.
	 */
	private void parseSection(String sectionName) 
	{
		
		try {
			ConfigSection section = global.getConfig().getSection(sectionName);
			parseSection(section, false);
		}
		catch( NullPointerException e)
		{
			parseConfig();
		}
	}
	
	/**
	 * needToRedownload true forces a fresh fetch; onCompleteSectionParse uses it for the second
	 * pass chosen by checkSectionForRefresh.
	 */
	private void parseSection(ConfigSection section, boolean needToRedownload) 
	{
		sectionParser = new SectionParser(this,section, needToRedownload);
		sectionParser.execute(this);
		Log.d("SEQ", "Section started");
	}

	/**
	 * Compares dotted version strings part by part against the built-in "2.1.3". With a
	 * force-upgrade version of "2.2", the first parts are equal and 2 > 1 in the second part, so
	 * the force dialog appears. Otherwise the config version decides whether to nag, with repeats
	 * spaced by the nag retry days. Any exception inside the try, such as a non-numeric part or a
	 * remote version with more parts than the built-in one, goes to the catch, which resets the
	 * nag counters and continues with the asset check.
	 */
	private void checkAppUpdate() {
		Log.d("NAGG", "POLITICO ver " + global.getConfig().getSettings().getVersion_number());
		
		try {
			StringTokenizer appVer;
			StringTokenizer configVer;
			StringTokenizer forceUpgradeVer;
			appVer = new StringTokenizer("2.1.3", ".");
			configVer = new StringTokenizer(global.getConfig().getSettings().getVersion_number(), ".");
			forceUpgradeVer = new StringTokenizer(global.getConfig().getSettings().getForce_upgrade(), ".");
			Log.e("SSSH", "FORCE UPGRADE "+global.getConfig().getSettings().getForce_upgrade());
			Log.e("SSSH", "ver 2.1.3");
			int[] thisAppVersion = new int[appVer.countTokens()];
			int[] configAppVersion = new int[configVer.countTokens()];
			int[] forceUpgradeVersion = new int[forceUpgradeVer.countTokens()];
			
			int appIndex = 0;
			while ( appVer.hasMoreTokens())
			{
				thisAppVersion[appIndex] = Integer.parseInt(appVer.nextToken());
				appIndex++;
			}
			
			int forceUpgradeIndex = 0;
			while ( forceUpgradeVer.hasMoreTokens() )
			{
				forceUpgradeVersion[forceUpgradeIndex] = Integer.parseInt(forceUpgradeVer.nextToken());
				forceUpgradeIndex++;
			}
			
			boolean needsForceUpgrade = false;
			int versionIndex = 0;
			// The loop stops at the first differing part: a higher remote part means an upgrade,
			// and a lower one means none. "2.1.3" against "2.1.3" runs to the end with
			// needsForceUpgrade false.
			for( versionIndex = 0; versionIndex < forceUpgradeVersion.length; versionIndex++ )
			{
				int forceUpgradeVerHolder = forceUpgradeVersion[versionIndex];
				int appVerHolder = thisAppVersion[versionIndex];
				if( forceUpgradeVerHolder != appVerHolder )
				{
					
					if( forceUpgradeVerHolder > appVerHolder )
					{
						needsForceUpgrade = true;
						break;
					}
					else
					{
						needsForceUpgrade = false;
						break;
					}
				}
				else
					needsForceUpgrade = false;
				Log.d( "NAGG", forceUpgradeVerHolder + " " + appVerHolder );
			}
			
			// The config version is parsed only when no forced upgrade is needed, since the force
			// dialog ends the chain.
			if( !needsForceUpgrade )
			{
				int configIndex = 0;
				while ( configVer.hasMoreTokens() )
				{
					configAppVersion[configIndex] = Integer.parseInt(configVer.nextToken());
					configIndex++;
				}
				
				boolean needsNag = false;
				for( versionIndex = 0; versionIndex < configAppVersion.length; versionIndex++ )
				{
					int configVerHolder = configAppVersion[versionIndex];
					int appVerHolder = thisAppVersion[versionIndex];
					if( configVerHolder != appVerHolder )
					{
						if( configVerHolder > appVerHolder )
						{
							needsNag = true;
							break;
						}
						else
						{
							needsNag = false;
							break;
						}
					}
					else
						needsNag = false;
					Log.d( "NAGG", configVerHolder + " " + appVerHolder );
				}
				
				Log.d("NAGG", needsNag + " TIMES: " + settings.getInt("TIMES_NAGGED", 0) + " TIMESTAMP " + settings.getLong("NAG_TIMESTAMP",0));
				// If an update is needed
				if( needsNag )
				{
					int timesNagged = settings.getInt("TIMES_NAGGED", 0);
					timesNagged++;
					// First nag: record the time and show the dialog. The counter is then stored
					// as 2, so later launches take the timed branch.
					if( timesNagged == 1 )
					{
						prefEditor.putLong("NAG_TIMESTAMP", System.currentTimeMillis() );
						prefEditor.putInt("TIMES_NAGGED",timesNagged + 1);
						prefEditor.commit();
						showNewVersion();
					}
					else
					{
						long lastNagTime = settings.getLong("NAG_TIMESTAMP", System.currentTimeMillis());
						long currentTime = System.currentTimeMillis();
						// nag_retry_days is converted to milliseconds at 86400000 per day; a value
						// of 3 gives 259200000 ms between dialogs.
						long nagDelay = 86400000L * Long.parseLong(global.getConfig().getSettings().getNag_retry_days());
						Log.d("NAGG", "Days " + global.getConfig().getSettings().getNag_retry_days() + " milli " + nagDelay);
						
						Log.d("NAGG", "last " + lastNagTime + " current " + currentTime + " " + (currentTime - lastNagTime) + " TIMESTAMP " + settings.getLong("NAG_TIMESTAMP",0));
						if( currentTime - lastNagTime >= nagDelay )
						{
							prefEditor.putLong("NAG_TIMESTAMP", System.currentTimeMillis() );
							prefEditor.commit();
							showNewVersion();
						}
						else
						{
							// Within the retry window no dialog is shown and the startup chain
							// continues.
							checkForNewAssets();
						}
					}
				}
				else
				{
					// App is current, so the nag state is cleared and a future version starts
					// counting from the first nag again.
					checkForNewAssets();
					prefEditor.putLong("NAG_TIMESTAMP", 0 );
					prefEditor.putInt("TIMES_NAGGED",0);
					prefEditor.commit();
				}
			}
			else
			{
				showForceUpgrade();
			}
		}
		catch(Exception e)
		{
			checkForNewAssets();
			prefEditor.putLong("NAG_TIMESTAMP", 0 );
			prefEditor.putInt("TIMES_NAGGED",0);
			prefEditor.commit();
		}
		
	}
	
	/**
	 * Optional update prompt: "Not Now" resumes the startup chain at checkForNewAssets, while
	 * "Update" opens the store page and closes this activity.
	 */
	private void showNewVersion() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("POLITICO Update Available");
        builder.setMessage("A newer version of this application is now available as a FREE update via Google Play. We recommend updating as soon as possible. \n\nWould you like to update now?")
	       .setCancelable(false)
	       .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) { 
	        	   checkForNewAssets();
	        	   
	           }
	       })
	       .setPositiveButton("Update", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   Intent intent = new Intent("android.intent.action.VIEW");
	        	   intent.setData(Uri.parse("market://details?id=com.almelio.android"));
	        	   startActivity(intent);
	        	   finish();
	           }
	       });
        
		AlertDialog alert = builder.create();
		alert.show();

}
	
	/**
	 * Blocking prompt: both buttons finish the activity, so the asset check and section load never
	 * run after a forced upgrade.
	 */
	private void showForceUpgrade() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("POLITICO Update Required");
        builder.setMessage("This version of the application is now obsolete and can no longer be used.  A newer version of this application is now available as a FREE update via Google Play.\n\nPlease update now to get immediate access to everything POLITICO.")
	       .setCancelable(false)
	       .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) { 
	        	   finish();
	        	   
	           }
	       })
	       .setPositiveButton("Update", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   Intent intent = new Intent("android.intent.action.VIEW");
	        	   intent.setData(Uri.parse("market://details?id=com.almelio.android"));
	        	   startActivity(intent);
	        	   finish();
	           }
	       });
        
		AlertDialog alert = builder.create();
		alert.show();

}


	
	/**
	 * Start the download of the new assets
	 */
	private void checkNewImageCache() {
		
		// Non-required assets are downloaded here only after the required ones are handled; a null
		// or empty list does nothing.
		if (assetsToDownload != null && assetsToDownload.size() > 0) {
			downloadImages();
		} 
	}

	/**
	 * Starts a download for each optional asset in order; it assumes assetsToDownload was filled
	 * by onCompleteAssetsCompare.
	 */
	public void downloadImages() {
		for (int i = 0; i < assetsToDownload.size(); i++) {
			downloadAssets(assetsToDownload.get(i).getUrl(), assetsToDownload
					.get(i).getName());
			Log.e("BAD","url: "+assetsToDownload.get(i).getUrl());
		}
	}

	
	
	/**
	 * Opens the notification screen and records whether it was pushed or pulled, then clears the
	 * pushed flag so later notifications count as pulled.
	 */
	private void showNotification(Notification notification) {
		String nId = notification.getId();
		Intent nextActivity = new Intent(this, NotificationActivity.class);
		nextActivity.putExtra("NOTIFICATION_OBJECT", notification);
		startActivity(nextActivity);
		notificationWasShown = true;
		if (wasNotificationPushed) {
			TrackingHelper.getInstance(this).trackNotificationPushed(
					"Notification Auto-Displayed", nId);
		} else {
			TrackingHelper.getInstance(this).trackNotificationPushed(
					"Notification User-Pulled", nId);
		}
		wasNotificationPushed = false;
	}

	/**
	 * Stores the preferred first section (LOAD_FIRST, with the default section name as fallback)
	 * in IN_SECTION; the callbacks later load whatever IN_SECTION holds.
	 */
	private void loadFirstSection() {
		String firstSectionToLoad = settings.getString("LOAD_FIRST", "POLITICO");
		
		prefEditor.putString("IN_SECTION", firstSectionToLoad);
		prefEditor.commit();
	}
	/**
	 * This launches when refreshing or changing sections.
	 * 
	 * @param sectionToLoad
	 *            section that it changes to.
	 */
	private void loadSection(String sectionToLoad) {
		// Assumes the section exists in the config: a missing name gives null and the getWebUrl
		// call throws.
		ConfigSection section = global.getConfig().getSection(
				sectionToLoad);
		Log.d("REFRESH", "loadSection: " + settings.getString("IN_SECTION", "POLITICO") + " passed: " + sectionToLoad);

		// IN_SECTION is updated before the branch, so later refreshes and asset callbacks reload
		// this section by name.
		prefEditor.putString("IN_SECTION", sectionToLoad);
		prefEditor.commit();

		// A section with a web URL of at least four characters is opened in the browser instead of
		// being parsed, and only when the network is on.
		if (section.getWebUrl() != null
				&& section.getWebUrl().length() >= 4) {
			if (NetworkManager.isNetworkOn(this)) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(section.getWebUrl()));
			startActivity(i);
			}
		} else {
			
			showRefresh(section.getDisplay_name());
			parseSection(sectionToLoad);
		}

	}

	/**
	 * Creates the ad view once and reloads an ad on each call. The blank footer is added to the
	 * list only after an ad loads, and the footer-count check stops it from being added more than
	 * once.
	 */
	private void setAd() 
	{
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		if( adView == null )
		{
			final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View footerView = inflater.inflate(R.layout.blank_footer, null, false);
			footerView.setVisibility(View.GONE);
			adSection.setVisibility(View.GONE);
			adView = new PublisherAdView(this);
			adView.setAdUnitId(adUnitId);
			adView.setAdSizes(AdSize.BANNER);
			adView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if( storyList.getFooterViewsCount() < 1 )
						storyList.addFooterView(footerView, null, false);
					adSection.setVisibility(View.VISIBLE);
				}
				public void onAdOpened () {
					Log.d("RESUME","ad opened");
					// Leaving for the ad clears activityRefresh, so coming back from the ad does
					// not make onStart re-parse the config.
					activityRefresh = false;
				}
				public void onAdClosed () {
					Log.d("RESUME","ad closed");
					}
				public void onAdLeftApplication () {
					activityRefresh = false;
					Log.d("RESUME","ad left");
					}
			});
			adSection.addView(adView);
		}
		if( adView != null )
		{
			// Location targeting is on unless the preference is set to something other than "YES";
			// the stored coordinates fall back to 0.
			if (settings.getString("LOCATION_TARGETED_ADS", "YES").equalsIgnoreCase("YES")) {
				Location location = new Location("");
				location.setLatitude(settings.getFloat("USER_LAT", 0));
				location.setLongitude(settings
						.getFloat("USER_LONG", 0));
				Log.d("LOC", "lat main " + location.getLatitude()
						+ " long " + location.getLongitude());
				adRequest = new PublisherAdRequest.Builder()
				.setLocation(location)
				.build();
			}
			adView.loadAd(adRequest);
		}
	}

	/**
	 * Sets up the section front views for the given section.
	 * 
	 * @param cSection
	 *            Section for load
	 */
	private void setupSectionFront(ConfigSection cSection) {

		hasWhiteboard = false;
		blog_header_image.setVisibility(View.GONE);

		if (cSection.getArticles() != null) {

			final ConfigSection section = cSection;
			stories = new ArrayList<Article>();
			stories = section.getArticles();
			Media media = null;
			// Only the first article's media can become the list header; this assumes the article
			// list is not empty.
			if (section.getArticles().get(0).getMedia() != null)
				media = stories.get(0).getMedia();
			hasHeader = false;
			sectionName.setText(section.getDisplay_name());
			storyList.setSectionTimeStamp(section.getTimestamp());
			sectionTitleHolder.bringToFront();

			storyList.setHeaderMediaOverlay(0);
			isBlog = false;

			
			// Online, the banner web view loads the section's banner URL. Offline, the locally
			// stored placeholder asset is shown instead, if it exists.
			if (section.getBannerHeader() != null) {
				if (NetworkManager.isNetworkOn(this)) {
					banerHeaderDefaultImage.setVisibility(View.GONE);
					bannerHeader.loadUrl(section.getBannerHeader().getUrl());
					bannerHeader.setVisibility(View.VISIBLE);
					bannerHeader
							.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				} else {
					Asset asset = global.getAssetManager().getAsset("phone_banner_placeholder");
					if (asset != null) {
						final String assetFile = asset.getName();
						String url = "file://" + getFilesDir() + "/"
								+ assetFile;
						bannerHeader.setVisibility(View.GONE);
						imageManager.displayImage(url,
								banerHeaderDefaultImage,
								optionsForBlogHeaders);
						banerHeaderDefaultImage.setVisibility(View.VISIBLE);
					}
				}
				bannerHeaderSection.setVisibility(View.VISIBLE);
			} else {
				bannerHeaderSection.setVisibility(View.GONE);
				bannerHeader.setVisibility(View.GONE);
				banerHeaderDefaultImage.setVisibility(View.GONE);
			}
			// A header URL longer than five characters marks a blog section: the text title is
			// hidden, a graphic from the asset store is shown, and isBlog later suppresses the
			// image header.
			if (section.getHeaderUrl().length() > 5) {
				sectionName.setVisibility(View.GONE);

				String assetKey = "";
				if (section.getHeader_Graphic_Key() != null)
					assetKey = section.getHeader_Graphic_Key();
				final Asset asset = global.getAssetManager().getAsset(assetKey);
				if (asset != null) {
					final String assetFile = asset.getName();
					String url = "file://" + getFilesDir() + "/"
							+ assetFile;
					Log.d("CCC", "url = " + url);
					imageManager.displayImage(url, blog_header_image,
							optionsForBlogHeaders, new ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}

								// A header file that fails to load from local storage is fetched
								// again from the asset's URL; errors from that download are only
								// logged.
								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									Log.d("CCC", "Not loaded");
									try {
										downloadAssets(asset.getUrl(),
												asset.getName());
									} catch (Exception e) {
										Log.e("CCC", "Error");
									}
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									// The header image becomes visible only after a successful
									// load, so a failed load leaves no empty image area.
									blog_header_image.setVisibility(View.VISIBLE);

								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									
								}
							});
				}
				isBlog = true;
			} else {
				sectionName.setVisibility(View.VISIBLE);
				blog_header_image.setVisibility(View.GONE);

			}

			String largeImageURL = null;
			String headerTitle = null;
			if (media != null) {
				if (media.getUrl() != null) {
					largeImageURL = media.getUrl();
					headerTitle = stories.get(0).getTitle();
				}
				// For video media with a thumbnail longer than four characters, the thumbnail
				// replaces the media URL as the header image.
				if (media.getType() != null && media.getType().equals("video")
						&& media.getThumbnail_url() != null
						&& media.getThumbnail_url().length() > 4) {
					largeImageURL = media.getThumbnail_url();
					headerTitle = stories.get(0).getTitle();
				}

				if (isBlog) {
					largeImageURL = null;
					storyList.setHeaderMediaOverlay(0);
				}

				if (largeImageURL != null) {
					// Overlay 1 marks video and 2 marks a slideshow; since the slideshow check
					// runs second, it wins when both are present.
					if (media.getVideoid() != null
							|| media.getYoutubeid() != null)
						storyList.setHeaderMediaOverlay(1);
					if (media.getSlideShow() != null)
						storyList.setHeaderMediaOverlay(2);
					storyList.setImageForHeader(largeImageURL);
					storyList.setTextForHeader(headerTitle);
					storyList.invalidate();
					Log.d("TAG", "Large img " + largeImageURL);
					hasHeader = true;

				}
			}

			
			// Both branches feed the articles to the adapter; only the first call also attaches
			// the adapter to the list. Passing true makes the adapter treat the first article as
			// shown outside the rows.
			if (storyList.getAdapter() == null) {
				
				if (section.getArticles().get(0).getTreatment()
						.equalsIgnoreCase("whiteboard")) {
					hasWhiteboard = true;
					storyList.setWhiteBoardText(section.getArticles().get(0)
							.getText());
					adapter.setArticles(stories, true);
				} else {
					
					adapter.setArticles(stories, hasHeader);
				}
				storyList.setAdapter(adapter);
			} else {
				if (section.getArticles().get(0).getTreatment()
						.equalsIgnoreCase("whiteboard")) {
					hasWhiteboard = true;
					storyList.setWhiteBoardText(section.getArticles().get(0)
							.getText());
					adapter.setArticles(stories, true);
				} else {
					adapter.setArticles(stories, hasHeader);
				}
				
			}
			Log.d("FRAG", "listing section " + section.getDisplay_name());
			if (hasHeader) {
				storyList.setIsHeaderVisible(true);
			} else {
				storyList.setIsHeaderVisible(false);
			}
			if (hasWhiteboard) {
				storyList.setIsWhiteboardVisible(true);
			} else {
				storyList.setIsWhiteboardVisible(false);
			}

			storyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The header or whiteboard shows the first article, so the clicked position is
					// shifted by one; a click at position 3 opens article index 4.
					position = (hasHeader) || (hasWhiteboard) ? position + 1
							: position;
					onArticleSelected(position, section);
				}

			});
			storyList.setShowLastUpdatedText(true);

			storyList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

				@Override
				public void onRefresh() {
					onPullToRefresh();
					Log.d("TAG", "on refresh");
					// Offline, the pull-to-refresh spinner is stopped at once, although the config
					// parse has already been started.
					if (!NetworkManager.isNetworkOn(Politico.this))
						noRefreshNeeded();
				}

			});

			
			setCurrentSectionName(section.getDisplay_name(),
					section.getName());

			if (loadingProgress != null && loadingProgress.isShown())
				loadingProgress.setVisibility(View.GONE);
			if (loadingText != null && loadingText.isShown())
				loadingText.setVisibility(View.GONE);
			if (mainSection.isShown())
				;
			if (sectionTitleHolder.isShown())
				sectionTitleHolder.setBackgroundColor(Color.BLACK);

			// The widget-driven auto-open is skipped when a pushed notification is pending, so the
			// notification screen is not covered by an article.
			if (showStoryFirst == true && wasNotificationPushed == false) {
				onArticleSelected(0, section);
				showStoryFirst = false;
			}

		} else {
			// No articles: the spinner is stopped and a dialog sends the user to the section menu
			// with request code 0.
			noRefreshNeeded();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Section Not Available");
			builder.setMessage(
					"This section is not availabe at this time. Please try again later.")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									Intent nextActivity = new Intent(
											Politico.this, MenuListActivity.class);
									startActivityForResult(nextActivity,
											0);

								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
		// Runs for both outcomes, so the menu is enabled and the ad is requested even when the
		// section was unavailable.
		fullyLoaded = true;
		if (sectionMenuButton != null)
			sectionMenuButton.setEnabled(true);
		if (refreshMenuButton != null)
			refreshMenuButton.setEnabled(true);
		if (prefrenceMenuButton != null)
			prefrenceMenuButton.setEnabled(true);

		setAd();

		storyList.onRefreshComplete();
	}

	private void setCurrentSectionName(String currentSection,
			String currentSectionName) {
		this.currentSection = currentSection;
		this.currentSectionName = currentSectionName;
	}

	private void trackSection(String currentSection) {
		Log.d("TRACKING", "back to current section: " + currentSection);
		TrackingHelper.getInstance(this).trackSection(currentSection);
	}

	/**
	 * Request code 0 is the section menu, 3 is preferences, and 1 is any detail screen. Every path
	 * except a new section selection re-tracks the current section so the analytics view returns
	 * to it.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		activityRefresh = false;
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				ConfigSection section;
				Log.d("TYPE", "sec " + data.getStringExtra("SECTION")
						+ " " + currentSectionName);
				// Saved Articles, PAPERBOX and More Info open their own screens; any other name is
				// a normal section, reloaded only when it differs from the current one.
				if (!data.getStringExtra("SECTION").equals("Saved Articles")
						&& !data.getStringExtra("SECTION").equalsIgnoreCase(
								"PAPERBOX")
						&& !data.getStringExtra("SECTION").equalsIgnoreCase(
								"More Info")) {

					if (!data.getStringExtra("SECTION").equals(
							currentSectionName)) {
						if (storyList == null) {
							storyList = (PullToRefreshListView) findViewById(R.id.story_list);
							storyList.setFooterDividersEnabled(false);
							storyList.setHeaderDividersEnabled(false);
						}
						storyList.setSelection(0);
						loadSection(data.getStringExtra("SECTION"));
					}
					section = global.getConfig().getSection(
							data.getStringExtra("SECTION"));
					trackSection(section.getDisplay_name());
				} else if (data.getStringExtra("SECTION").equalsIgnoreCase(

						"PAPERBOX")) {
					section = global.getConfig().getSection(
							data.getStringExtra("SECTION"));
					Intent nextActivity = new Intent(Politico.this,
							PoliticoBoxLocatorActivity.class);
					nextActivity.putExtra("BOX_LOCATION_SECTION", section);
					startActivityForResult(nextActivity,
							1);
				} else if (data.getStringExtra("SECTION").equalsIgnoreCase(

						"More Info")) {
					section = global.getConfig().getSection(
							data.getStringExtra("SECTION"));
					Intent nextActivity = new Intent(Politico.this,
							MoreInfoActivity.class);
					startActivityForResult(nextActivity,
							1);
				} else {
					Intent nextActivity = new Intent(Politico.this,
							SavedStoryListActivity.class);
					startActivityForResult(nextActivity,
							1);
				}

			} else {
				trackSection(currentSection);
			}
			// Offline, the refresh spinner started by loadSection is stopped right away, since no
			// parse result is expected.
			if (NetworkManager.isNetworkOn(Politico.this) == false) {
				trackSection(currentSection);
				noRefreshNeeded();
			}
		} else if (requestCode == 3) {
			trackSection(currentSection);
			SharedPreferences userPreferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			userPreferences.edit();
			
			// Default false here, while printSettings uses true as the default, so an unset
			// preference counts as off in this branch.
			boolean wantsNotifications = userPreferences.getBoolean(
					"allow_notifications", false);
			
			Log.d("SETTINGS", "back from prefrences " + wantsNotifications);
			if (wantsNotifications) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					GCMRegistrar.checkDevice(this);
					GCMRegistrar.checkManifest(this);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					final String regId = GCMRegistrar.getRegistrationId(this);

					// An empty registration id means the device is not registered yet; an existing
					// id is uploaded again through NotificationUploaderTask.
					if (regId.equals("")) {
						GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
					} else {
						NotificationUploaderTask notifyUploader = new NotificationUploaderTask(
								this);
						notifyUploader.execute(regId);
						Log.v("CDM2", "Already registered" + regId);
					}
				}
			} else {
				if (GCMRegistrar.getRegistrationId(this).equals("") == false) {
					Log.v("CDM2", "Already registered/unregistering");
					GCMRegistrar.unregister(this);
				}
			}
		} else {
			trackSection(currentSection);
		}
	}

	private void printSettings() {
		Log.d("SETTINGS", "Auto_refesh: "
				+ userPreferences.getBoolean("allow_auto_refresh", true));
		Log.d("SETTINGS", "Pre-Cache Imafges: "
				+ userPreferences
						.getBoolean("allow_image_auto_refresh", true));
		Log.d("SETTINGS", "Enable Notifications: "
				+ userPreferences.getBoolean("allow_notifications", true));
		Log.d("SETTINGS",
				"BNA Alerts: " + userPreferences.getBoolean("bna_alert", true));
		Log.d("SETTINGS",
				"NFA Alerts: " + userPreferences.getBoolean("nfa_alert", true));
		Log.d("SETTINGS",
				"TIP Alerts: " + userPreferences.getBoolean("tip_alert", true));
		Log.d("SETTINGS",
				"GEN Alerts: " + userPreferences.getBoolean("gen_alert", true));

	}

	/**
	 * Articles flagged load_website "YES" open their permalink in the browser. Others open the
	 * article pager with the start index and the section fields it needs to load the same feed and
	 * ad zones.
	 */
	public void onArticleSelected(int position, ConfigSection section) {

		if (section.getArticles() != null) {
			if (section.getArticles().get(position).getLoad_website()
					.equalsIgnoreCase("YES")) {
				/* Opens the article's permalink in a browser */
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(section.getArticles().get(position)
						.getPermalink()));
				startActivity(i);
			} else {
				Bundle args = new Bundle();
				args.putInt("START_STORY", position);
				args.putString("CONFIG_SECTION_NAME", section.getName());
				args.putString("CONFIG_SECTION_FILENAME", section.getFilename());
				args.putString("CONFIG_SECTION_URL", section.getUrl());
				args.putString("CONFIG_SECTION_ADUNIT",
						section.getArticle_dfp_zone_v2());
				args.putString("CONFIG_SECTION_INTERSTIAL", section.getInterstitial_dfp_zone_v2());
				args.putString("CONFIG_SECTION_TYPE", section.getType());
				args.putString("CONFIG_SECTION_GROUP", section.getSection_group());
				args.putString("CONFIG_SECTION_DISPLAYNAME",
						section.getDisplay_name());
				Log.d("ARTILCE", section.getName());

				Intent nextActivity = new Intent(this,
						ArticleViewActivity.class);
				nextActivity.putExtras(args);
				startActivityForResult(nextActivity, 1);
			}
		}
	}

	/**
	 * Re-parses the config to refresh the content
	 */
	public void onPullToRefresh() {
		Log.d("REFRESH", "on refresh is section " + settings.getString("IN_SECTION","POLITICO"));
		isRefreshingConfig = true;
		parseConfig();
	}

	
	/**
	 * If there is not more need for updating the section
	 */
	public void noRefreshNeeded() {
		storyList.onRefreshComplete();
	}

	public void showRefresh() {
		storyList.setRefreshing();
	}

	/**
	 * Before the list exists, this starts initialize instead of showing a spinner.
	 */
	public void showRefresh(String section) {
		if (storyList != null)
			storyList.setRefreshing(section);
		else
			initialize();
	}

	@Override
	public void onCompleteConfigParse()
	{
		// Records the timestamp of the config just parsed; configUpdated compares against it to
		// decide whether the update loop should refresh.
		prefEditor.putString("LATEST_CONFIG_TIMESTAMP", global.getConfig().getTimestamp());
		prefEditor.commit();
		Log.d("STRAP","Config Finished: " + global.getConfig().getTimestamp());
		if( !isRefreshingConfig )
		{
			Log.d("STRAP","---------------------------------------------- going to loadHeadlines()");
			checkAppUpdate();
		}
		else
		{
			checkForNewAssets();
		}
	}

	/**
	 * When the stored ASSET_TIMESTAMP equals the config's, the parser runs without the asset URL
	 * and needsNewAssets is false. Otherwise the new timestamp is stored before any download.
	 * ASSET_FIRSTLOAD is true only when no timestamp was stored before (the default "0").
	 */
	private void checkForNewAssets() {
		if( settings.getString("ASSET_TIMESTAMP", "0").equals(global.getConfig().getAssetTimestamp() ) )
		{
			needsNewAssets = false;
			AssetParser assetParser = new AssetParser(this);
			assetParser.execute(this);
		}
		else
		{
			needsNewAssets = true;
			if (settings.getString("ASSET_TIMESTAMP", "0").equals("0")) {
				prefEditor.putBoolean("ASSET_FIRSTLOAD", true);
			} else {
				prefEditor.putBoolean("ASSET_FIRSTLOAD", false);
			}
			prefEditor.putString("ASSET_TIMESTAMP", global.getConfig().getAssetTimestamp());
			prefEditor.commit();
			
			AssetParser assetParser = new AssetParser(global.getConfig().getAssetUrl(), needsNewAssets, this);
			assetParser.execute(this);
		}
		
	}

	/**
	 * Builds the section front first, then handles a pending pushed notification, then starts the
	 * second, re-downloading parse if checkSectionForRefresh returns true. The first pass has no
	 * redownload flag, and the second pass sets it.
	 */
	@Override
	public void onCompleteSectionParse(ConfigSection section) 
	{
	
		if( global.getConfig() != null )
		{
			Log.d("STRAP","--------------------------------------------");
			Log.d("STRAP","MAIN: setting up sectionfront " + section.getName());
			if (section.getSection_front_dfp_zone_v2() != null) 
			{
				adUnitId = section.getSection_front_dfp_zone_v2();
			}
			setupSectionFront(section);
			
			if (wasNotificationPushed) {
				if (NetworkManager.isNetworkOn(this))
				{
					parseNotification(false, notificationID);
				}
				
				// Cleared here, so the notification is requested only once per push.
				wasNotificationPushed = false;
			}
			Log.d("REFRESH","checking if section needs redownloading " + section.getName());
			if( checkSectionForRefresh(section.getName()) )
			{
				Log.d("STRAP", "MAIN: Calling parseSection for redownloading: " + section.getName());
				showRefresh(section.getDisplay_name());
				parseSection(section, true);
			}
		}
	}
	@Override
	public void onCompleteNotificationParse(Notification notification)
	{
		showNotification(notification);
	}
	
	/**
	 * Walks the config's pending-download list. It removes the shown section (stepping i back so
	 * the next entry is not skipped) and reports whether it was pending. It also starts background
	 * downloads for entries marked read-offline or force-update in settings. For the list [A, B]
	 * with A shown and B marked read-offline, A is removed and returns true, while B gets a
	 * download service.
	 */
	private boolean checkSectionForRefresh(String inSection) {
		int numberOfSectionsToDownload = global.getConfig().getSectionsToDownload().size();
		Log.d("BOOM","--------------------------------------------------");
		Log.d("BOOM","need " + numberOfSectionsToDownload + " sections");
		boolean needToDownload = false;
		for( int i = 0; i < global.getConfig().getSectionsToDownload().size(); i++ )
		{
			boolean setForDownload = false;
			String sectionName = global.getConfig().getSectionsToDownload().get(i);
			ConfigSection section = global.getConfig().getSection(sectionName);
			if( inSection.equals(sectionName) )
			{
				needToDownload = true;
				setForDownload = true;
				global.getConfig().getSectionsToDownload().remove(i);
				i--;
			}
			boolean isReadOfflineDownload = settings.getBoolean(sectionName + "_READOFFLINE", false);
			boolean isForceDownload = settings.getBoolean(sectionName + "_FORCE_UPDATE", false);
			// The shown section is excluded from the read-offline download because the caller
			// re-parses it directly; a force-update flag still starts a service for it.
			if( ( isReadOfflineDownload && !setForDownload) || isForceDownload )
			{
				// PAPERBOX data goes to the location data service, and all other sections go to
				// the JSON feed service.
				if( !sectionName.equalsIgnoreCase("PAPERBOX") )
				{
					Intent downloadServiceIntent = new Intent(this,
							JsonDownloadService.class);
					Uri feedUri = Uri.parse(section.getUrl());
		
					downloadServiceIntent.setData(feedUri);
					downloadServiceIntent.putExtra("SECTION_NAME", sectionName);
					downloadServiceIntent.putExtra("SECTION_TIMESTAMP", section.getTimestamp());
		
					startService(downloadServiceIntent);
				}
				else
				{
					Intent downloadServiceIntent = new Intent(this,
							LocationDataDownloadService.class);
					Uri feedUri = Uri.parse(section.getUrl());
		
					downloadServiceIntent.setData(feedUri);
					downloadServiceIntent.putExtra("SECTION_NAME", sectionName);
					downloadServiceIntent.putExtra("SECTION_TIMESTAMP", section.getTimestamp());
		
					startService(downloadServiceIntent);
				}
				Log.d("BOOM","going to DOWNLOAD: " + sectionName);
			}
		}
		Log.d("BOOM","+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		Log.d("BOOM","need to  ReDOWNLOAD: " + inSection + " = " + needToDownload);
		return needToDownload;
	}

	

	/**
	 * Reads the whole stream as UTF-8 and ends every line with "\n", so "a\r\nb" becomes "a\nb\n".
	 * A null stream gives "", and an IOException while reading returns "" and drops any partial
	 * text. The stream is closed in every case.
	 */
	private String convertStreamToString(InputStream inputStream) {
		String str = "";

		if (inputStream != null) {
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "UTF-8"));
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} catch (IOException e) {
				return str;
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}

			str = sb.toString();
		}
		return str;
	}

	
	/**
	 * This Handle causes the refresh to occur every 60 seconds.
	 */
	public void createUpdateHandlerAfterDelay() {
		Log.d("BOOT", "creating update handler after delay");
		updateHandler = new Handler();
		updateHandler.postDelayed(runnable, updateTimeInMils);
	}
	
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Log.d("BOOT", "Run Update Code");
			if (configUpdated()) {
				onPullToRefresh();
			}
			createUpdateHandlerAfterDelay();

		}
	};

	/**
	 * True whenever the in-memory config timestamp differs from the one stored at the last config
	 * parse, including when nothing has been stored yet ("NA").
	 */
	private boolean configUpdated() {
		boolean configWasUpdated = false;
		if( !settings.getString("LATEST_CONFIG_TIMESTAMP", "NA").equals(global.getConfig().getTimestamp()) )
			configWasUpdated = true;
		Log.d("TTT",""+configWasUpdated+" settings: " + settings.getString("LATEST_CONFIG_TIMESTAMP", "NA") + " config: " + global.getConfig().getTimestamp());
		return configWasUpdated;
	}

	
	
	/**
	 * Handles a notification tap while the activity already exists: a NOTIFY_MSG extra starts the
	 * notification parse immediately, without reloading the section.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Bundle setupConfig = intent.getExtras();

		String msg = setupConfig.getString("NOTIFY_MSG");
		String notificationID = setupConfig.getString("NOTIFY_ID");
		if (msg != null) {
			Log.d("PF", "notification pushed");
			notificationWasShown = true;
			wasNotificationPushed = true;
		}
		if (wasNotificationPushed) {
			parseNotification(false, notificationID);
			wasNotificationPushed = false;
		}
	}

	/**
	 * The location request runs once per activity instance while ad targeting is on. Without
	 * launch extras, every start runs the full initialize chain. With extras, a widget launch or a
	 * pushed notification re-parses the config. Otherwise the first start initializes and later
	 * starts re-parse only while activityRefresh is set.
	 */
	public void onStart() {
		super.onStart();
		if (settings.getString("LOCATION_TARGETED_ADS", "YES")
				.equalsIgnoreCase("YES")
				&& gotLocation == false) {
			checkGotLocation();

		}

		Log.d("RESUME","ON START");
		// Pushed-notification extras are read only until one has been shown, so later starts do
		// not fetch the same notification again.
		if (notificationWasShown == false && setupConfig != null) {
			String msg = setupConfig.getString("NOTIFY_MSG");

			if (msg != null) 
			{
				notificationWasShown = true;
				wasNotificationPushed = true;
				notificationID = setupConfig.getString("NOTIFY_ID");
			}
		}
		if (setupConfig != null) {

			showStoryFirst = setupConfig.getBoolean("FROM_WIDGET");

			if (setupConfig != null) {
				showStoryFirst = setupConfig.getBoolean("FROM_WIDGET");

				if (showStoryFirst == false && wasNotificationPushed == false) 
				{
					if( activityRefresh && !firstLoad )
					{
						isRefreshingConfig = true;
						if(storyList.isShown())
						{
						}
						else
						{
							Log.e("RESUME","LIST IS NULL");
						}
						if(mainSection.isShown())
						{
						}
						else
						{
							Log.e("RESUME","MAIN SECTION IS NULL");
						}
						Log.d("RESUME","ACTIVITY REFRESH");
						parseConfig();
						
					}
					else if( firstLoad )
					{
						initialize();
						firstLoad = false;
					}
					
					
				} else {
						// FROM_WIDGET is cleared afterwards so a later start does not open the
						// first story again.
						parseConfig();
						setupConfig.putBoolean("FROM_WIDGET", false);
				}
			}

		} else {

			initialize();

			
		}

	}


	@Override
	public void onResume() {
		Log.d("RESUME","ON RESUME");
		super.onResume();
		activityRefresh = true;
		if (adView != null)
			adView.resume();
		
		
		// Restarts the alarm only when auto refresh is allowed and no alarm was set; the alarm is
		// cancelled only in onDestroy.
		if( userPreferences.getBoolean("allow_auto_refresh", true) && !timerIsRunning)
		{
			Log.d("SETTINGS", "Restarting Auto_Refresh");
			setRefreshTimer();
		}
		if (!isAutoUpdateRunning) {
			if (userPreferences.getBoolean("allow_auto_refresh", true)) {
				int myNum = 0;
				String auto_refresh_frequency = "60";
				try {
					myNum = Integer.parseInt(auto_refresh_frequency);
					myNum = myNum * 1000;
				} catch (NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}

				if (myNum > 0) {
					updateTimeInMils = myNum;
					createUpdateHandlerAfterDelay();
					Log.d("BOOT", "Starting autoUpdate");
				}
				isAutoUpdateRunning = true;
			}
		}
		Log.d("START", "PF onResume " + userPreferences.getBoolean("allow_notifications", false));

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("START", "PF onPause");

		// Removing the callbacks stops the update loop, and resetting the flag lets onResume
		// schedule a fresh one.
		if (updateHandler != null) {
			updateHandler.removeCallbacks(runnable);
			isAutoUpdateRunning = false;
			Log.d("START", "PF turn off updatehandler");
		}

		if (myLocation != null)
			myLocation.cancelTimer();

		if (adView != null)
			adView.pause();
		activityRefresh = true;
	}

	/**
	 * Cancels the running parsers, resets the shared config, and stops the timer, handler and
	 * repeating alarm, so no callback runs after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		if (configParser != null) {
			configParser.cancel(true);
			configParser = null;
		}
		if (sectionParser != null) {
			sectionParser.cancel(true);
			sectionParser = null;
		}
		if (nParser != null) {
			nParser.cancel(true);
			nParser = null;
		}

		if (global.getConfig() != null) {
			ConfigManager.getInstance().resetConfig();
		}

		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (updateHandler != null) {
			updateHandler.removeCallbacks(runnable);
			updateHandler = null;
		}
		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
			pendingIntent = null;
			alarmManager = null;
		}
		

		Log.d("START", "Politico Destroyed Complete");
		super.onDestroy();
	};


	
	/**
	 * With unchanged assets the chain goes straight to loading IN_SECTION; changed assets are
	 * compared first and continue in onCompleteAssetsCompare.
	 */
	@Override
	public void onCompleteAssetsParse() {
		if( !needsNewAssets )
		{
			loadSection(settings.getString("IN_SECTION", "POLITICO"));
			isRefreshingConfig = false;
		}
		else
		{
			Log.d("ASSET", "Assets Changed");
			AssetListCompareTask assetLinkCompareTask = new AssetListCompareTask(global.getAssetManager(), this);
			assetLinkCompareTask.execute(this);
		}
		
	}
	/**
	 * Splits the pending assets into required ("YES") and optional lists. With no required assets,
	 * stale files are deleted, optional downloads start and IN_SECTION loads. Otherwise the
	 * required assets download one at a time starting from the last index. With nothing pending,
	 * the section loads directly, or after the delete task finishes when there are files to
	 * delete.
	 */
	@Override
	public void onCompleteAssetsCompare() {
		int totalAssetsToDownload = global.getAssetManager().getAssetsToDownload().size();
		if (totalAssetsToDownload > 0) {
			requiredAssetsToDownload = new ArrayList<Asset>();
			assetsToDownload = new ArrayList<Asset>();
			for (int i = 0; i < totalAssetsToDownload; i++) {
				if (global.getAssetManager().getAssetsToDownload().get(i).getRequired()
						.equalsIgnoreCase("YES")) {
					
					requiredAssetsToDownload.add(global.getAssetManager()
							.getAssetsToDownload().get(i));
				} else {
					assetsToDownload.add(global.getAssetManager()
							.getAssetsToDownload().get(i));
				}
			}
			if (requiredAssetsToDownload != null)
				assetsCount = requiredAssetsToDownload.size() - 1;
			else
				assetsCount = -1;
			if (assetsCount < 0) {
				if (global.getAssetManager().getAssetToDelete().size() > 0) {

					DeleteAssetsTask deleteAssets = new DeleteAssetsTask();
					deleteAssets.execute("");

				}
				checkNewImageCache();
				loadSection(settings.getString("IN_SECTION", "POLITICO"));
				isRefreshingConfig = false;
			} else {
				downloadAssets();
			}

		} else {
			if (global.getAssetManager().getAssetToDelete().size() > 0) {
				DeleteAssetsTask deleteAssets = new DeleteAssetsTask();
				deleteAssets.execute("");
			} else {
				loadSection(settings.getString("IN_SECTION", "POLITICO"));
				isRefreshingConfig = false;
			}

		}
		
	}
	
	/**
	 * Deletes each listed asset file from the app's files directory, skipping files that do not
	 * exist, then loads the current section on the UI thread.
	 */
	private class DeleteAssetsTask extends AsyncTask<Object, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {

			for (int i = 0; i < global.getAssetManager().getAssetToDelete().size(); i++) {
				File file = new File(getFilesDir() + "/"
						+ global.getAssetManager().getAssetToDelete().get(i).getName());
				if (file.exists()) {
					file.delete();

				}
				Log.d("ASSET", "delted: " + file.getName());
			}
			return true;
		}

		protected void onPostExecute(final Boolean success) {

			loadSection(settings.getString("IN_SECTION",
					"POLITICO"));
			isRefreshingConfig = false;
		}
	}

	/**
	 * Runs after each required download completes, or after the user chooses "Proceed" on a
	 * failure. While assetsCount stays at 0 or above it starts the next download; at -1 it checks
	 * that every required file exists. A missing file resets ASSET_TIMESTAMP to "0" and closes the
	 * activity, so the next launch downloads all assets again.
	 */
	private void countAssets() {
		
		assetsCount--;
		hasAllRequiredAssets = true;
		
		if (assetsCount < 0) {
			int requiredCount = requiredAssetsToDownload.size() - 1;
			for (int i = 0; i <= requiredCount; i++) {
				if (requiredAssetsToDownload.get(i).getRequired() != null
						&& requiredAssetsToDownload.get(i).getRequired()
								.equalsIgnoreCase("YES")) {
					File file = new File(getFilesDir() + "/"
							+ requiredAssetsToDownload.get(i).getName());
					Log.d("CCC", "file1: " + file.toString());
					if (!file.exists()) {
						Log.d("CCC", "file------: " + file.toString());
						hasAllRequiredAssets = false;
					}
				}
			}

			if (hasAllRequiredAssets) {

				checkNewImageCache();
				if (global.getAssetManager().getAssetToDelete().size() > 0) {
					DeleteAssetsTask deleteAssets = new DeleteAssetsTask();
					deleteAssets.execute("");
				}
				loadSection(settings.getString("IN_SECTION",
						"POLITICO"));
				isRefreshingConfig = false;
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(
						"All required assets have not been downloaded. Please try again.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										prefEditor.putString("ASSET_TIMESTAMP", "0");
										prefEditor.putBoolean("ASSET_FIRSTLOAD", true);
										prefEditor.commit();
										finish();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		} else {
			downloadAssets();
		}
	}

	/**
	 * Downloads the required asset at index assetsCount. The handler is created on the calling
	 * thread and receives 0 for start, 2 for success and 1 for failure with the Exception in obj.
	 * Success and "Proceed" both continue through countAssets.
	 */
	public void downloadAssets() {
		final String url = requiredAssetsToDownload.get(assetsCount).getUrl();
		final String name = requiredAssetsToDownload.get(assetsCount).getName();
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				case 0:
					Log.d("TAG", "Starting Section connection...");
					break;
				case 2:
					countAssets();
					break;
				case 1:
					Exception e = (Exception) message.obj;
					e.printStackTrace();
					AlertDialog.Builder builder = new AlertDialog.Builder(Politico.this);
					builder.setMessage("New content requires internet connection.")
							.setCancelable(false)
							.setPositiveButton("Proceed",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											countAssets();
										}
									})
							.setNegativeButton("Exit",
									new DialogInterface.OnClickListener() {
										
										
										public void onClick(
												DialogInterface dialog, int id) {
											finish();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
					break;
				}
			}
		};
		DownloadManager downloadManager = new DownloadManager(handler);
		downloadManager.get(url, name, this);

	}

}
