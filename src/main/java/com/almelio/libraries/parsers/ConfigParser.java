/*
 * Fetches a JSON configuration feed in the background and turns it into a Config holding sections,
 * settings, preload images and fixed help links, then hands it to the application object.
 * doInBackground tries the network first and falls back on a copy kept in the app's private files.
 * parseConfig builds a fresh Config and, as it goes, writes flags and settings into the
 * "USER_CONFIG" preferences. Only text that parsed is written back as the stored copy.
 * onPostExecute runs after doInBackground, stores the result and notifies the listener only on
 * success; the didParseConfig field carries that outcome between the two.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.almelio.android.PoliticoGlobal;
import com.almelio.libraries.common.entities.BannerHeader;
import com.almelio.libraries.common.entities.Config;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Faq;
import com.almelio.libraries.common.entities.Privacy;
import com.almelio.libraries.common.entities.Terms;
import com.almelio.libraries.common.utils.Constants;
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
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Run with execute(context): doInBackground casts its first argument to Context, so that argument
 * must be present.
 */
public class ConfigParser extends AsyncTask<Object, Void, Config> implements Constants {
	
	/**Notified when this Async task has successfully parsed the config */
	public interface ConfigParserListener {
		/**
		 * Called from onPostExecute, and only when the config parsed; a failed parse produces no
		 * callback.
		 */
		public void onCompleteConfigParse();
	}

	/**
	 * Key that selects this app's own sub-object inside the feed's assets, per-section apps,
	 * perm_image_cache_preload and settings blocks.
	 */
	private static final String APP_KEY = "reagan";
	
	/**
	 * Replaced by a new Config on each parseConfig call, so after a failed parse this can hold a
	 * partly filled object, which doInBackground still returns.
	 */
	private Config config = new Config();
	private ConfigParserListener listener = null;
	private Context context;
	/**
	 * Written by parseConfig on the worker thread and read by onPostExecute to decide whether to
	 * notify the listener.
	 */
	boolean didParseConfig;
	boolean isNotMaxVer;
	boolean isNotMinVer;
	
	private StringTokenizer appVer;
	
	/**
	 * This app's version split into numbers, [2, 1, 3], compared part by part against each
	 * section's min and max versions.
	 */
	private int thisAppVersion[];
	
	/**
	 * Opened in doInBackground; parseConfig writes read-offline flags, the preload image timestamp
	 * and several settings through the editor.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;
	
	public ConfigParser(ConfigParserListener listener) {
		this.listener = listener;
		
		// Splits the version on dots; "2.1.3" gives three tokens, so thisAppVersion gets length 3.
		appVer = new StringTokenizer("2.1.3", ".");
		thisAppVersion = new int[appVer.countTokens()];
		int index = 0;
        while (appVer.hasMoreTokens()) {
            thisAppVersion[index] = Integer.parseInt(appVer.nextToken());
            index++;
        }
	}
	
	@Override
	protected Config doInBackground(Object... obj) {
		// Needed before anything else: it opens the preferences and locates the stored copy of the
		// feed.
		context = (Context)obj[0];
		
		settings = context.getSharedPreferences("USER_CONFIG", 0);
		prefEditor = settings.edit();
		
		String feedToParse = "";
		// A failed connection, a failed read or an HTTP error status raises IOException and
		// switches to the stored copy; a download that arrives but does not parse only leaves
		// didParseConfig false and is handled below.
		try {
			feedToParse = downloadUrl("https://www.publisher.example/feeds/ipad/configuration_v2.json");
			didParseConfig = parseConfig(feedToParse);
			Log.d("STRAP", "Downloading New Config");
		} catch (IOException e) {
			Log.e("STRAP", "Failed to parse latest config falling back on last downloaded config 1");
			// The stored copy lives in the app's private files directory, the same file
			// openFileOutput writes further down.
			File dir = new File(context.getFilesDir()+"/configuration_v2.json");
			FileInputStream is;
			try {
				is = new FileInputStream(dir);
				feedToParse = convertStreamToString(is);
				didParseConfig = parseConfig(feedToParse);
			} catch (FileNotFoundException e2) {
				Log.e("STRAP", "Config not found 1");
			}
		}
		
		
		// Runs whenever parsing has not succeeded yet, including after a download that arrived but
		// was malformed, and reads the stored file.
		if(!didParseConfig){
			Log.e("STRAP", "Failed to parse latest config falling back on last downloaded config 2");

			File dir = new File(context.getFilesDir()+"/configuration_v2.json");
			FileInputStream is;
			try {
				is = new FileInputStream(dir);
				feedToParse = convertStreamToString(is);
				didParseConfig = parseConfig(feedToParse);
			} catch (FileNotFoundException e1) {
				Log.e("STRAP", "Config not found 2");
			}
		}
		else
		{
			try {
				// Only parsed text reaches this point, and MODE_PRIVATE replaces the previous
				// file; after a cache fallback this writes the cached text back to itself.
				// getBytes uses the platform default charset.
				FileOutputStream fos = context.openFileOutput("configuration_v2.json", Context.MODE_PRIVATE);
				try {
					fos.write(feedToParse.getBytes());
				} finally {
					// Closes the stream even if the write fails; the outer catches only log, so a
					// failed save still returns the parsed config.
					fos.close();
				}
				
				Log.d("STRAP", "Config file good. SAVED");
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		return config;
	}
	
	/**
	 * Returns true only if every block of the feed was read without a JSONException. A successful
	 * parse also updates preferences and adds two built-in sections and three fixed links to
	 * config.
	 */
	private boolean parseConfig(String feedToParse){
		int i;
		
		// A cancelled task keeps the previous result and leaves the existing config untouched.
		if(isCancelled()) return didParseConfig;
		
		// A new object here means a second attempt, from the cache after a bad download, does not
		// add its sections to the first attempt's partial result.
		config = new Config();
		
		try {
			JSONObject jObject = new JSONObject(feedToParse);
			JSONObject configObject = jObject.optJSONObject("config");
			
			config.setName(configObject.optString("name"));
			config.setTimestamp(configObject.optString("timestamp"));
			
			JSONObject appObject = configObject.optJSONObject("assets");
			JSONObject apiObject = appObject.optJSONObject(APP_KEY);
			// A fixed key under this app's assets entry supplies the asset url and timestamp.
			JSONObject washingtonAppObject = apiObject.optJSONObject("130117_v1");
			config.setAssetTimestamp(washingtonAppObject.optString("timestamp"));
			config.setAssetUrl(washingtonAppObject.optString("url"));

			JSONArray sectionsArray = configObject.optJSONArray("sections");
			
			for (i=0 ; i< sectionsArray.length();i++){
				// Reset for each section so a version result never carries over to the next one.
				boolean isNotMinVer = false;
				boolean isNotMaxVer = false;
				
				// Cancelling stops the section loop, but parsing still continues with the blocks
				// after it.
				if(isCancelled()) break;
				
				JSONObject sectionObj = sectionsArray.optJSONObject(i);
				
				ConfigSection section = new ConfigSection();
				
				section.setName(sectionObj.optString("name"));
				section.setDisplay_name(sectionObj.optString("display_name"));
				// The feed timestamp is converted to epoch form once and serves both the download
				// check and the menu.
				long time = TimeUtil.getEpoch(sectionObj.optString("timestamp"));
				section.setTimestamp(time);
				section.setTimestampForMenu(time);
				
				Log.d("TIME", "timestamp "+TimeUtil.getFormattedDate(section.getTimestamp()) + " " + section.getName()+" "+TimeUtil.getUpdatedTimeDifference(section.getTimestamp()));
				section.setUrl(sectionObj.optString("url"));
				section.setVisible(sectionObj.optString("visible"));
				section.setSection_group(sectionObj.optString("section_group"));
				section.setType(sectionObj.optString("type"));
				 				
				section.setSectionFrontDFPZone(sectionObj.optString("section_front_dfp_zone"));
				section.setArticleDFPZone(sectionObj.optString("article_dfp_zone"));
				section.setInterstitialDFPZone(sectionObj.optString("interstitial_dfp_zone"));
				
				section.setAlways_read_offline(sectionObj.optString("always_read_offline"));
				section.setWebUrl(sectionObj.optString("weburl"));
				section.setWebUrlShare(sectionObj.optString("weburl_share"));
				section.setCannotLoadFirst(sectionObj.optString("cannot_load_first"));
				section.setAllowDomainInEmbedded(sectionObj.optString("allow_domain_in_embedded"));
				
				JSONObject appObject2 = sectionObj.optJSONObject("apps");
				// Sections without an apps entry for this app are still added to config below, but
				// skip the version, menu, download and read-offline handling.
				JSONObject washingtonAppObject2 = appObject2 != null ? appObject2.optJSONObject(APP_KEY) : null;
				
				if(washingtonAppObject2!=null)
				{
					String max_ver = washingtonAppObject2.optString("max_version");
					String min_ver = washingtonAppObject2.optString("min_version");
					String header_url = washingtonAppObject2.optString("header_url");
					String header_graphic_key = washingtonAppObject2.optString("header_graphic_key");
					
					section.setSection_front_dfp_zone_v2(washingtonAppObject2.optString("section_front_dfp_zone_v2"));
					section.setArticle_dfp_zone_v2(washingtonAppObject2.optString("article_dfp_zone_v2"));
					section.setInterstitial_dfp_zone_v2(washingtonAppObject2.optString("interstitial_dfp_zone_v2"));
					
					// optString returns an empty string, not null, for a missing key, so the
					// length check below is what skips an absent version; a one-character value
					// such as "3" is skipped as well.
					if(max_ver!=null)
					{
						section.setAppMaxVersion(max_ver);
						
						if (max_ver.length()>1)
						{
							// Compares max_version with the app version part by part and stops at
							// the first part that differs. With app 2.1.3: "2.1.0" differs at the
							// third part, 0 < 3, so the app is over the max and isNotMaxVer
							// becomes true; "2.2" differs at the second part, 2 > 1, so it stays
							// false; "2.1.3" matches every part and stays false.
							StringTokenizer minVer = new StringTokenizer(max_ver, ".");
							int minV[] = new int[minVer.countTokens()];
							int index=0;
				            while (minVer.hasMoreTokens()) {
				                minV[index] = Integer.parseInt(minVer.nextToken());
				                index++;
				            }
				            Log.d("RET", section.getName()+" "+max_ver);
							for(int x=0;x<minV.length;x++)
							{
								int min = minV[x];
								int appver = thisAppVersion[x];
								
								Log.d("RET", section.getName()+" min "+min+" appver "+appver);
								if(min != appver )
								{
									if(min < appver)
									{
										//app version is OVER Max
										isNotMaxVer = true;
										break;
									}
									else
									{
										isNotMaxVer = false;
										break;
									}
								}
								else{
									isNotMaxVer = false;
								}
								
							}
							
							Log.d("RET", section.getName()+"  "+isNotMaxVer);
						}
					}
					
					
					if(min_ver!=null)  
					{
						section.setAppMinVersion(min_ver);
						if(min_ver.length()>1)
						{
							// The same walk for min_version, with the test reversed, because a
							// larger part in the feed means the app is too old. "2.1.4" gives 4 >
							// 3 at the third part and sets isNotMinVer; "2.0.9" stops at 0 < 1 and
							// leaves it false.
							StringTokenizer minVer = new StringTokenizer(min_ver, ".");
							int minV[] = new int[minVer.countTokens()];
							int index=0;
				            while (minVer.hasMoreTokens()) {
				                minV[index] = Integer.parseInt(minVer.nextToken());
				                index++;
				            }
				            
				            Log.d("RET", section.getName()+" min "+minV.length+" appver "+"2.1.3"); 
							for(int x=0;x<minV.length;x++)
							{
								int min = minV[x];
								int appver = thisAppVersion[x];
								
								Log.d("RET", section.getName()+" min "+min+" appver "+appver);
								if(min != appver )
								{
									if(min > appver)
									{
										//app version is UNDER
										isNotMinVer = true;
										break;
									}
									else
									{
										isNotMinVer = false;
										break;
									}
								}
								else{
									isNotMinVer = false;
								}
								
							}
							
							Log.d("RET", section.getName()+"  "+isNotMinVer);
						}					
					}
					
					if(header_url!=null)
						section.setHeaderUrl(header_url);
				
					if(header_graphic_key!=null)
						section.setHeader_Graphic_Key(header_graphic_key);
					
					
					Log.d("TIMESTAMP", "TimeStamps: " + section.getName() + " "+settings.getLong(section.getName()+"_TIMESTAMP", 0)+"  "+section.getTimestamp());
					Log.d("TIMESTAMP", "-------------------------------------");

					// A section is queued for download when its feed timestamp differs from the
					// stored "<name>_TIMESTAMP" (0 if none), it is visible, it is not marked
					// cannot_load_first and the app is inside its version range. A stored
					// "<name>_FORCE_UPDATE" of true queues it regardless of all of these.
					if((section.getTimestamp() != settings.getLong(section.getName()+"_TIMESTAMP", 0) && section.getVisible().equals("YES") && !section.getCannotLoadFirst().equals("YES") && !isNotMinVer && !isNotMaxVer)
						|| settings.getBoolean(section.getName()+"_FORCE_UPDATE", false))
					{
						config.setSectionToDownload(section.getName());
						Log.d("NEEDS", "Section: " + section.getName() + " " + settings.getLong(section.getName()+"_TIMESTAMP", 0));
					}
					
					// The menu needs only visibility and the version range, so a section can be
					// listed without being queued for download now.
					if(section.getVisible().equals("YES") && !isNotMinVer && !isNotMaxVer)
					{
						config.setSectionForMenu(section.getName());
					}
					
					if(section.getAlways_read_offline().equals("YES") && !isNotMinVer && !isNotMaxVer)
					{
						// This code only ever sets the flag to true, so a section that stops being
						// read-offline keeps any flag stored earlier.
						prefEditor.putBoolean(section.getName()+"_READOFFLINE", true);
						prefEditor.commit();
					}
					
					JSONObject bannerObject = washingtonAppObject2.optJSONObject("banner");
					
					if(bannerObject != null)
					{
						BannerHeader bannerHeader = new BannerHeader();
						bannerHeader.setUrl(bannerObject.optString("url"));
						bannerHeader.setPermImageCachePlaceHolderUrl(bannerObject.optString("perm_image_cache_placeholder_url"));
						section.setBannerHeader(bannerHeader);
					}
					
				}
					
				// Every feed section is added, invisible and out-of-range ones included; the menu
				// and download lists do the filtering.
				config.addSection(section);
			}
			
			// Unlike the opt calls above, getJSONObject throws JSONException when the block is
			// missing, and that makes the whole parse fail.
			JSONObject permObject = configObject.getJSONObject("perm_image_cache_preload");
			JSONObject washingtonPermObject = permObject.getJSONObject(APP_KEY);
			String timestamp = washingtonPermObject.optString("timestamp");
			
			Log.d("PERM", "pref = "+settings.getString("permImageTimestamp", "not loaded"));
			// Flags a new image cache whenever the stored timestamp differs from the feed's,
			// including the first run, when nothing is stored yet and the default is compared.
			if(!(settings.getString("permImageTimestamp", "first time loading").equals(timestamp)))
			{
				// Committed at once, so the new timestamp is kept even if a later block fails to
				// parse.
				prefEditor.putString("permImageTimestamp", timestamp);
				prefEditor.commit();
				
				config.setNewImageCache(true);
				
				Log.d("PERM", "NEED TO LOAD PERM_IMAGE");
			}
			
			config.setPermImageCachePreloadTimestamp(timestamp);
			JSONArray imageArray = washingtonPermObject.optJSONArray("images");
			
			for(int j=0;j<imageArray.length();j++)
			{
				String imageStringTmp = imageArray.getString(j);
				Log.d("BLOG", "PERM_IMAGE = "+imageStringTmp);
				config.addPermImageCachePreloadImage(imageStringTmp);
			}
			
			JSONObject settingsObject = configObject.getJSONObject("settings");
			JSONObject washingtonSettingsObject = settingsObject.optJSONObject(APP_KEY);
			
			config.setSetting_Timestamp(washingtonSettingsObject.optString("timestamp"));
			// When the feed omits version_number or force_upgrade, the app's own "2.1.3" is used.
			config.setSetting_version_number(washingtonSettingsObject.optString("version_number", "2.1.3"));
			config.setSetting_Image_cache_size(washingtonSettingsObject.optString("image_cache_size"));
			config.setSetting_Story_cache_size(washingtonSettingsObject.optString("story_cache_size"));
			config.setSetting_Launch_timeout_seconds(washingtonSettingsObject.optString("launch_timeout_seconds"));
			config.setSetting_Auto_refresh_frequency(washingtonSettingsObject.optString("auto_refresh_frequency"));
			
			// Copies settings into preferences so that code holding no Config can read them.
			prefEditor.putString("AUTO_REFRESH_FREQ", config.getSettings().auto_refresh_frequency);
			prefEditor.commit();
			
			config.setSetting_Enable_push(washingtonSettingsObject.optString("enable_push"));
			config.setEnable_omniture(washingtonSettingsObject.optString("enable_omniture"));
			// This put and the ones after it are not committed one by one; the single commit after
			// the last notification zone saves them together.
			prefEditor.putString("OMNITURE_ENABLED", config.getSettings().getEnable_omniture());
			
			config.setLocation_Targeted_Ads(washingtonSettingsObject.optString("location_targeted_ads"));
			prefEditor.putString("LOCATION_TARGETED_ADS", config.getSettings().getLocation_targeted_ads());
			
			config.setSend_advertiser_id(washingtonSettingsObject.optString("send_advertiser_id"));
			prefEditor.putString("SEND_ADVERTISER_ID", config.getSettings().getSend_advertiser_id());
			
			config.setSetting_Reset_app_data(washingtonSettingsObject.optString("reset_app_data"));
			config.setSetting_Reset_image_cache(washingtonSettingsObject.optString("reset_image_cache"));
			config.setSaved_Section_Front_DFP_Zone(washingtonSettingsObject.optString("saved_section_front_dfp_zone_v2"));
			config.setSaved_Article_DFP_Zone(washingtonSettingsObject.optString("saved_article_dfp_zone_v2"));
			config.setSaved_Interstitial_DFP_Zone(washingtonSettingsObject.optString("saved_interstitial_dfp_zone_v2"));
			
			config.setNag_retry_days(washingtonSettingsObject.optString("nag_retry_days"));
			config.setForce_upgrade(washingtonSettingsObject.optString("force_upgrade", "2.1.3"));
			config.setInterstitial_frequency_cap_minutes(washingtonSettingsObject.optString("interstitial_frequency_cap_minutes"));
			
			prefEditor.putString("INTERSTIAL_FREQ_CAP_MIN", config.getSettings().getInterstitial_frequency_cap_minutes());
			
			config.setRemote_notification_dfp_zone_v2_bna(washingtonSettingsObject.optString("remote_notification_dfp_zone_v2_bna"));
			prefEditor.putString("REMOTE_DFP_ZONE_BNA", config.getSettings().getRemote_notification_dfp_zone_v2_bna());
			
			config.setRemote_notification_dfp_zone_v2_gen(washingtonSettingsObject.optString("remote_notification_dfp_zone_v2_gen"));
			prefEditor.putString("REMOTE_DFP_ZONE_GEN", config.getSettings().getRemote_notification_dfp_zone_v2_gen());
			
			config.setRemote_notification_dfp_zone_v2_nfa(washingtonSettingsObject.optString("remote_notification_dfp_zone_v2_nfa"));
			prefEditor.putString("REMOTE_DFP_ZONE_NFA", config.getSettings().getRemote_notification_dfp_zone_v2_nfa());
			
			config.setRemote_notification_dfp_zone_v2_tip(washingtonSettingsObject.optString("remote_notification_dfp_zone_v2_tip"));
			prefEditor.putString("REMOTE_DFP_ZONE_TIP", config.getSettings().getRemote_notification_dfp_zone_v2_tip());
			prefEditor.commit();
			
			//ADD FAKE SECTION
			ConfigSection savedSection = new ConfigSection();
			// Two built-in sections follow the feed's own: Saved Articles (type "saved") and More
			// Info (type "more"). Both always go in the menu and are flagged read-offline, but
			// neither is queued for download. Saved Articles takes its ad zones from the settings
			// block parsed above, so it has to come after that block.
			savedSection.setName("Saved Articles");
			savedSection.setDisplay_name("Saved Articles");
			savedSection.setSection_group("Other");
			savedSection.setType("saved");
			savedSection.setAlways_read_offline("YES");
			savedSection.setTimestamp(0);
			savedSection.setArticle_dfp_zone_v2(config.getSettings().getSaved_article_dfp_zone_v2());
			savedSection.setInterstitial_dfp_zone_v2(config.getSettings().getSaved_interstitial_dfp_zone_v2());
			config.setSectionForMenu("Saved Articles");
			prefEditor.putBoolean(savedSection.getName()+"_READOFFLINE", true);
			prefEditor.commit();
			
			config.addSection(savedSection);
			
			//ADD FAKE SECTION
			ConfigSection moreInfoSection = new ConfigSection();
			moreInfoSection.setName("More Info");
			moreInfoSection.setDisplay_name("More Info");
			moreInfoSection.setSection_group("Other");
			moreInfoSection.setType("more");
			moreInfoSection.setAlways_read_offline("YES");
			config.setSectionForMenu("More Info");
			prefEditor.putBoolean(moreInfoSection.getName()+"_READOFFLINE", true);
			prefEditor.commit();
			
			config.addSection(moreInfoSection);
					
			//ADD FAQ URL, PRIVACY TERMS URL
			
			Faq faq = new Faq();
			// The FAQ, privacy and terms links are set in code here and are not read from the
			// feed.
			faq.setTimeStamp("07/26/2013 03:30:00 PM ET");
			faq.setUrl("http://www.publisher.example/feeds/ipad/html/kennedy_faq.html");
			
			config.setFaq(faq);
			
			Privacy privacy = new Privacy();
			privacy.setTimeStamp("11/09/2011 00:00:00 PM ET");
			privacy.setUrl("http://www.publisher.example/feeds/ipad/html/kennedy_privacy.html");
			
			config.setPrivacy(privacy);
				
			Terms terms = new Terms();
			terms.setTimeStamp("11/09/2011 00:00:00 PM ET");
			terms.setUrl("http://www.publisher.example/feeds/ipad/html/kennedy_terms.html");
			
			config.setTerms(terms);
			
			Log.d("STRAP", "Finished parsing: " + config.getName());
			
			// Reached only when every block above parsed without a JSONException.
			didParseConfig = true;
			
		} catch (JSONException e) {
			//THIS CONFIG WAS NOT SALVAGEABLE
			didParseConfig = false;
			
			Log.d("STRAP", "Did not parse CONFIG");
			Log.e("CONFIG", "Did not parse CONFIG error: " + e.getMessage());
		}
		
		// On cancel this is the value from before the call, unchanged.
		return didParseConfig;
	}
	
	/**
	 * Runs on the UI thread after doInBackground. The result is stored on the application object
	 * even when parsing failed, so it may be an empty or partial Config; only a successful parse
	 * notifies the listener.
	 */
	@Override
	protected void onPostExecute(Config result) {
		PoliticoGlobal appState = (PoliticoGlobal)PoliticoGlobal.getAppContext();
		appState.setConfig(result);
		
		// If the listener is not null, call onComplete
		if (listener != null) {
			if(didParseConfig){
				Log.d("STRAP", "SUCCESSFULLY COMPLETED PARSE");
				listener.onCompleteConfigParse();
			}
		}
	}
	
	
	
	
	// Given a URL, establishes an HttpUrlConnection and retrieves
	// the web page content as a InputStream, which it returns as
	// a string.
	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;
		
		// The response code is only logged. For HttpURLConnection, a status of 400 or more makes
		// getInputStream throw IOException, which sends doInBackground to the stored file. The
		// finally block closes the stream and disconnects whether the call succeeds or fails.
		try {
			URL url = new URL(myurl);
			conn = (HttpURLConnection) url.openConnection();
			// A 10 s read timeout and a 15 s connect timeout bound how long the worker waits
			// before falling back.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			// The User-Agent header carries the app version string.
			conn.setRequestProperty("User-Agent", "2.1.3");

			conn.setDoInput(true);
			// Starts the query
			conn.connect();
			
			int response = conn.getResponseCode();
			Log.d("CONFIG", "The response is: " + response);
			is = conn.getInputStream();

			// Convert the InputStream into a string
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
	
	// Reads an InputStream and converts it to a String.
	public String readIt(InputStream stream) throws IOException, UnsupportedEncodingException {
		Reader reader = null;
		// Decodes as UTF-8 and joins lines with no separator, which leaves JSON intact because
		// JSON cannot hold a raw line break inside a string.
		reader = new InputStreamReader(stream, "UTF-8");
		BufferedReader br = new BufferedReader(reader);
	    StringBuilder sb = new StringBuilder();

	    String line = br.readLine();
	    while (line != null) {
	        sb.append(line);
	        line = br.readLine();
	    }

	    return sb.toString();
	}

	
	/**
	 * Reads the stored file, keeping line breaks and decoding with the platform default charset. A
	 * read error is logged and the text read so far is returned; the stream is closed in every
	 * case.
	 */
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
