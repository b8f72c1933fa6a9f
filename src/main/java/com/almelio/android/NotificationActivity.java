/*
 * Shows one notification, passed in the launching Intent as a serialized Notification, as an HTML
 * page in a WebView, with a banner ad and a menu to share the alert by email or through a Twitter
 * client. onCreate reads the "USER_CONFIG" preferences, picks the ad unit from the notification's
 * type code, starts the ad load, and then calls buildView, which fills the heading, byline and
 * body into an asset HTML template. buildView also sets title, alertType, msgForSharing,
 * emailTime, emailTitle and hasCustomTitle, which the share methods read later, so sharing relies
 * on buildView having run first. The lifecycle callbacks pause, resume and destroy the ad view,
 * and stop the speech engine when one exists.
 */
package com.almelio.android;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Notification;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.NetworkManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

/**
 * This will allow User to view message
 *
 */
public class NotificationActivity extends PoliticoFireAbstract implements TextToSpeech.OnInitListener, Constants {

	/**
	 * Body shown in the page: the plain text contents, replaced in buildView by the HTML contents
	 * when those are longer than four characters.
	 */
	private String msg;
	private Notification notification;
	/**
	 * Heading text chosen by type code in buildView, or the custom title when one is set; also
	 * used in the email subject and the tweet prefix, and left empty for unmatched type codes.
	 */
	private String title = "";
	/**
	 * Colored type label placed in the email heading; stays empty for type codes that buildView
	 * does not match.
	 */
	private String emailTitle = "";
	private String emailMsg = "";
	private String emailTime = "";
	/**
	 * Type code such as "_BNA", set in buildView and read again by twitterShare.
	 */
	private String alertType;
	private WebView alertWebView;
	private WebSettings mWebSettings;
	private WebSettings.TextSize mFontSize;
	private PublisherAdView adView;
	private SharedPreferences settings;
	private LinearLayout notificationAdSection;
	/**
	 * Always the plain text contents, never the HTML; twitterShare removes "</br>" from this field
	 * in place, so a later email share also sees the stripped text.
	 */
	private String msgForSharing;
	private TextToSpeech tts;
	/**
	 * True when the notification's custom title is anything other than the text "null";
	 * twitterShare then puts that title after the breaking tag.
	 */
	private boolean hasCustomTitle=false;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_view);

		// Mode 0 is private; this file holds the ad zones, the location opt-in, the stored
		// coordinates and the font size read below.
		settings = getSharedPreferences("USER_CONFIG", 0);

		alertWebView = (WebView) findViewById(R.id.notification_webview);
		notificationAdSection = (LinearLayout)findViewById(R.id.notification_ad_section);

		// Set custom title bar
		BitmapDrawable bg = (BitmapDrawable)getResources().
				getDrawable(R.drawable.title_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		// Flip logo to head image
		Drawable logo = getResources().getDrawable(R.drawable.politico_logo);    
		getSupportActionBar().setLogo(logo);

		// Set Title
		getSupportActionBar().setTitle("");

		PoliticoGlobal appContext = ((PoliticoGlobal)PoliticoGlobal.getAppContext());


		// Get data bundled from calling stub
		Bundle extras = getIntent().getExtras();
		// The launching Intent must carry extras holding a Notification under
		// "NOTIFICATION_OBJECT"; if either is absent, the calls below throw NullPointerException.
		notification = (Notification) extras.getSerializable("NOTIFICATION_OBJECT");
		// Untargeted default request, replaced below when location targeting is on.
		PublisherAdRequest request = new PublisherAdRequest.Builder().build();


		// SET REMOTE DFP ADS BY TYPE
		String adUnitId = "";
		// Each of the four ad-enabled type codes reads its own stored zone; any other code, for
		// example "_TEST", keeps the empty ad unit id.
		if(notification.getTypeName().equals("_BNA")) {
			adUnitId = settings.getString("REMOTE_DFP_ZONE_BNA", "");
		}
		if(notification.getTypeName().equals("_NFA")) {
			adUnitId = settings.getString("REMOTE_DFP_ZONE_NFA", "");
		}
		if(notification.getTypeName().equals("_TIP")) {
			adUnitId = settings.getString("REMOTE_DFP_ZONE_TIP", "");
		}
		if(notification.getTypeName().equals("_GEN")) {
			adUnitId = settings.getString("REMOTE_DFP_ZONE_GEN", "");
		}

		// Create the adView
		if(adView == null) {
			// adView is null on a fresh instance, so the ad is created and added to the layout
			// once for each activity creation.
			adView = new PublisherAdView(this);

			// Set ad size and ad unit ID
			adView.setAdUnitId(adUnitId);
			adView.setAdSizes(AdSize.BANNER);

			// The ad section is made visible only after an ad loads, so a failed load leaves it as
			// the layout set it.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					notificationAdSection.setVisibility(View.VISIBLE);
				}
			});

			// Targeting is on when the stored flag equals "YES" ignoring case, and also when the
			// flag was never stored.
			if(settings.getString("LOCATION_TARGETED_ADS",  "YES").equalsIgnoreCase("YES")) {
				//LOCATION
				Location location = new Location("");
				// Coordinates fall back to 0.0 when they were never saved, so the request then
				// carries latitude 0 and longitude 0.
				location.setLatitude(settings.getFloat("USER_LAT", 0.0f));
				location.setLongitude(settings.getFloat("USER_LONG", 0.0f));
				Log.d("LOC", "lat main " + location.getLatitude() + " long " + location.getLongitude());
				request = new PublisherAdRequest.Builder().
						setLocation(location).build();
			}

			// Add the adView to its place in the layout hierarchy. 
			notificationAdSection.addView(adView);

			// Start loading the ad.
			adView.loadAd(request);
		}

		// Build Views and Strings
		buildView(notification);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		// The item is matched later by its title text rather than by id, so this label and the one
		// in onOptionsItemSelected must stay identical.
		menu.add("Share Alert").setIcon(R.drawable.btn_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the selection as handled; unmatched titles take the superclass
		// result instead.
		boolean flag = true;

		Log.d("MENU", "menu  " +item.getItemId());


		if (item.getTitle().equals("Share Alert"))	{
			showShareMenu();
		} else if (item.getTitle().equals("Voice Alert")) {
			// Voice alerts are disabled; the item is consumed without action
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}

	private void buildView(Notification notification) {

		// CONSTRUCT STRINGS
		boolean isExpired = false;
		msg = notification.getTextContents();
		msgForSharing = notification.getTextContents();
		emailTime = notification.getCreateDate();

		// The expiry value is compared directly with the current time in milliseconds; any value
		// below now marks the alert expired.
		long expires = notification.getExpirationDateEpoch();
		long now = System.currentTimeMillis();

		if(expires < now) isExpired = true;

		//use htmlContents if available
		if(notification.getHtmlContents() != null && notification.getHtmlContents().length() > 4) {
			// An empty or very short HTML field, four characters or fewer, falls back to the text
			// contents.
			msg = notification.getHtmlContents();
		}


		// The heading line reads as the creation date followed by " (expires: ...)" with the
		// expiration date.
		alertType = notification.getTypeName();
		// Put expiration time in heading
		String created = notification.getCreateDate() + " (expires: " + notification.getExpirationDate()+ ")";

		//TITLE BY TYPE
		String nId = notification.getId();
		// Filled only for "_TEST", adding the id and type in a paragraph under the heading.
		String alertID = "";
		String alertColor = "";
		String endOfTitle = "</font>"; 

		// The type checks run one after another; an unmatched code leaves the color prefix empty,
		// yet endOfTitle still appends a closing font tag.
		if(alertType.equals("_BNA")) {
			alertColor = "<font color = '#b70000'>";
			title = "BREAKING News";
			emailTitle = "<font color = '#b70000'>- BREAKING NEWS</font>";
		}
		if(alertType.equals("_TIP")) {
			alertColor = "<font color = '#000'>";
			title = "Application Tip";
			emailTitle = "<font color = '#000'>- Application Tip</font>";
		}
		if(alertType.equals("_NFA")) {
			alertColor = "<font color = '#000'>";
			title = "New Feature Available";
			emailTitle = "<font color = '#000'>- New Feature Available</font>";
		}
		if(alertType.equals("_GEN")) {
			alertColor = "<font color = 'blue'>";
			title = "General Notification";
			emailTitle = "<font color = '#000'>- General Notification</font>";
		}
		if(alertType.equals("_TEST")) {
			alertColor = "<font color = 'magenta'>";
			title = "TEST Notification";
			alertID = "<p>[alert ID: " + nId + ", type: " + alertType + "]</p></br>";
			emailTitle = "<font color = 'magenta'>- Test Notification</font>";
		}

		// Gray out if expired
		if(isExpired) {
			// Expiry replaces the type color with gray but keeps the title text.
			alertColor = "<font color = '#666'>";			
		}

		//CHANGE TITLE if there is custom title
		if(!(notification.getCustomTitle().equals("null"))) {
			// Absence of a custom title is signalled by the text "null", so getCustomTitle must
			// not return a real null here.
			title = notification.getCustomTitle();
			hasCustomTitle=true;
		}



		// INFLATE HTML TEMPLATE
		String headerTitle = "<body id='story'> <article>" +
				"<header><h1>" + alertColor +
				"POLITICO " +
				title +
				endOfTitle +
				"</h1></header>";
		String byline;
		// Expired alerts show only the original publish date in red; live ones show the creation
		// date together with the expiry.
		if (isExpired) {
			byline = 
					"<footer class='byline' style='color:#b70000'>" +
							"<p><time><em><strong>Originally Published: "
							+ notification.getCreateDate() +"</strong></em></time></p></footer>";
		} else {
			byline = 
					"<footer class='byline'>" +
							"<p>" + created +"</p></footer>";
		}
		//BUILD BODY
		String body = "<div class='story-content text-scale-100'>" + msg;
		// Closes the div, article and body that headerTitle and body opened.
		String postBody = "</div></article><br/><br/></body>";

		//GET HTML TEMPLATE, PASTE IN ENHANCED STRING BODY INFO
		InputStream in;
		// Stays empty when the asset cannot be read, so the WebView then loads an empty page.
		String s = "";
		try {
			in = getAssets().open("story2.html");
			s = convertStreamToString(in);

			// The template must contain this exact marker, with two spaces; without it the
			// template is shown unchanged.
			s = s.replace("<!--  BODY -->", 
					headerTitle + alertID + byline + body + postBody);
			Log.d("HTML", msg);
		} catch (IOException e) {
			e.printStackTrace();
		}

		//WEBVIEW**********************************************************//
		mWebSettings = alertWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);

		//get default text size from settings
		SharedPreferences settings = getSharedPreferences("USER_CONFIG", 0);
		String value = settings.getString("FONT_SIZE", "NORMAL");
		// The stored name must match a WebSettings.TextSize constant such as "NORMAL" or "LARGER";
		// any other value makes valueOf throw IllegalArgumentException.
		mFontSize = WebSettings.TextSize.valueOf(value);
		mWebSettings.setTextSize(mFontSize);

		//downloads
		alertWebView.setDownloadListener(new DownloadListener() {

			// Hands the download URL and MIME type to any app able to view them; when no app
			// matches, the download is dropped without notice.
			public void onDownloadStart(String url, String userAgent, 
					String contentDisposition, String mimetype, 
					long contentLength) {
				// hand the download to an app that can view its type
				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setDataAndType(Uri.parse(url), mimetype);

				try {
					startActivity(i);
				}catch (ActivityNotFoundException e){
					// no app can open this type; ignore
				}
			}
		});
		// URL listener
		alertWebView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView  view, String url ){ 
				Log.e("URL","Should Override" + url);
				// Any URL starting with "http", https included, opens in an external app or shows
				// the offline dialog; returning true stops the WebView from navigating. Other
				// schemes get default handling.
				if (url.startsWith("http")) {

					if(NetworkManager.isNetworkOn(NotificationActivity.this)) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(NotificationActivity.this);
						builder.setTitle("No internet connection");
						builder.setMessage("You must have internet access to view external websites.")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
						AlertDialog alert = builder.create();
						alert.show();
					}  
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}
		});


		// The same placeholder is used as base URL and history URL, so relative references in the
		// template resolve against it.
		alertWebView.loadDataWithBaseURL("fake://oh.this.is.so.not.real", s, "text/html", "UTF-8", "fake://oh.this.is.so.not.real");

	}

	@Override
	public void onDestroy() {
		// The ad is destroyed before the superclass tears down the activity.
		if(adView !=null) adView.destroy();
		super.onDestroy();
	}

	/**
	 * Reads the stream as UTF-8 one line at a time and adds "\n" after every line, so the result
	 * always ends with a newline. A read error or a null stream gives "", and the stream is closed
	 * in every case.
	 */
	private String convertStreamToString(InputStream is) {

		if (is != null) {
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						is, "UTF-8"));
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} catch (IOException e) {
				return "";
			} finally {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			return sb.toString();
		} else {
			return "";
		}

	}
	private void twitterShare() {

		String politicoTag = " via @POLITICO for Android";
		String politicoBreaking;
		// The prefix depends on type and custom title: breaking alerts get "#BREAKING: ", followed
		// by the custom title when present, and all other types use the title followed by ": ".
		if(alertType.equals("_BNA") && !hasCustomTitle) {		
			politicoBreaking = "#BREAKING: ";
		}
		else if(alertType.equals("_BNA") && hasCustomTitle) {
			politicoBreaking = "#BREAKING: " + title + ": ";
		}
		else {
			politicoBreaking = title + ": ";
		}
		String tweetMsg = "";
		
		msgForSharing = msgForSharing.replace("</br>", "");

		//ADD breaking, truncate main message if necessary to avoid 140 char limit
		if((politicoBreaking.length() + msgForSharing.length() + politicoTag.length()) > 140) {
			// The tag is 26 characters, so with the 11-character breaking prefix the message keeps
			// its first 140 - 37 = 103 characters and the tweet is exactly 140. The substring is
			// in range because the total already exceeds 140.
			tweetMsg = politicoBreaking + msgForSharing.substring(0, Math.max(0, 140 - (politicoTag.length() + politicoBreaking.length()))) + politicoTag;
		}
		else { //OK length
			tweetMsg = politicoBreaking + msgForSharing + politicoTag;
		}		
		//SEND TWEET!
		Intent shareIntent = findTwitterClient();

		// Null means no known client is installed, so a dialog is shown instead.
		if(shareIntent != null) {

			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tweetMsg);
			startActivity(Intent.createChooser(shareIntent, "Share"));
			// The share is tracked once the chooser starts, whether or not the user goes on to
			// send.
			TrackingHelper.getInstance(NotificationActivity.this).trackArticleShared("twitter");

		} else {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Twitter Share");

			builder.setMessage("No twitter client found").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

		}
	}

	/**
	 * Builds a text/plain intent with no action and lists the activities that match it. The outer
	 * loop follows the preference list, so an earlier package wins regardless of query order, and
	 * prefix matching also accepts related package names. It returns the intent bound to the first
	 * match, or null.
	 */
	public Intent findTwitterClient() {
		// known Twitter client packages, in order of preference
		final String[] twitterApps = {
				"com.twitter.android",
				"com.twidroid",
				"com.handmark.tweetcaster",
				"com.thedeck.android" };
		Intent tweetIntent = new Intent();
		tweetIntent.setType("text/plain");
		final PackageManager packageManager = getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

		for (int i = 0; i < twitterApps.length; i++) {
			for (ResolveInfo resolveInfo : list) {
				String p = resolveInfo.activityInfo.packageName;
				if (p != null && p.startsWith(twitterApps[i])) { 
					tweetIntent.setPackage(p); 
					return tweetIntent;
				}
			}
		}
		return null;
	}

	private void emailShare() {

		String emailSubject = "From POLITICO - " + title;

		// Blank-line paragraph breaks become <br> so Html.fromHtml keeps them as line breaks.
		emailMsg = msgForSharing.replace("\n\n", "<br>");

		//SEND EMAIL
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		String[] recipients = {""};
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);

		String mobileLink = "<a href='http://almelio.com/mobile-products/'>http://almelio.com/mobile-products/</a>";

		// The four %s slots are filled in order with emailTitle, emailTime, emailMsg and
		// mobileLink, and fromHtml turns the result into styled text rather than raw markup.
		emailIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				Html.fromHtml(String.format("<p><i>Someone using their POLITICO mobile app wants to share this news alert with you:</i></p>" +
						"<h1><font color = '#b70000'>POLITICO</font> %s</h1><p><font size='9'><font color = '#666666'><em>" +
						"Originally published: %s</em></font></font></p><p>%s</p>---</br><p>If you have an iPhone, iPad, Android phone, or Android tablet " +
						"and don't have the native <i>POLITICO</i> app for your device, you can get it for FREE here: %s<p>" +
						"<a href='https://twitter.com/#!/politico' style='color:#004276; font-weight:bold;'>" +
						"Follow POLITICO on Twitter: @POLITICO</a></p>" +
						"<p><em><font size='9'><font color = '#666666'>Disclaimer: " +
						"Please note that POLITICO is not responsible for the content within this email. " +
						"POLITICO cannot verify the sender of this email.</font></font></em> </p>", emailTitle, emailTime, emailMsg, mobileLink))

				);
		emailIntent.setType("text/html");
		TrackingHelper.getInstance(this).trackArticleShared("email");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	// SHARE MENU
	private void showShareMenu() {
		// Array order must match the switch indices below: 0 for email, 1 for Twitter.
		Item[] items = {
				new Item("Email", R.drawable.share_email),
				new Item("Twitter", R.drawable.share_twitter),};
		ListAdapter adapter = new ArrayAdapter<Item>(
				this, 
				android.R.layout.select_dialog_item, 
				android.R.id.text1, 
				items){
			public View getView(int position, View convertView, ViewGroup parent) {
				//Use super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView)v.findViewById(android.R.id.text1);

				//Put the image on the TextView
				tv.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);

				//Add margin between image and text (support various screen densities)
				int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
				// The padding is 5dp converted to pixels and rounded; at density 2.0 that is 5 * 2
				// + 0.5 = 10.5, which truncates to 10 px.
				tv.setCompoundDrawablePadding(dp5);

				return v;
			} 
		};

		new AlertDialog.Builder(this)
		.setTitle("Share Article")
		.setAdapter(adapter, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				switch (item) {
				case 0:
					emailShare();
					break;
				case 1:
					twitterShare();
					break;
				}
			}
		}).show();
	}
	/**
	 * Pairs a label with a drawable resource; toString returns the label, which is the text
	 * ArrayAdapter shows. Passing a null icon throws when it is unboxed.
	 */
	public static class Item {
		public final String text;
		public final int icon;
		public Item(String text, Integer icon) {
			this.text = text;
			this.icon = icon;
		}
		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * Once the engine is ready it asks for US English, and logs when that language's data is
	 * missing or unsupported, or when startup failed.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {


			int result = tts.setLanguage(Locale.US);

			if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
				Log.e("TTS", "This Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}


	}

	@Override
	protected void onPause() {

		// Shutdown releases the engine, so this instance cannot speak again after a pause.
		if(tts != null) {
			tts.stop();
			tts.shutdown();
		}

		// The ad is paused together with the activity and resumed in onResume.
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}
}
