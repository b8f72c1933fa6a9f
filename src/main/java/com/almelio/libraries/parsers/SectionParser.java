/*
 * Loads one news section as JSON on a background thread, either from a cached file in app storage
 * or over HTTP, and builds a ConfigSection holding Article, Media and SlideShowItem objects from
 * it. doInBackground chooses between the cache and the network, parseSection fills the shared
 * section field and sets didParseSection, and the outcome decides whether the text is saved back
 * to the file or the section is flagged for update. The outcome is recorded in the "USER_CONFIG"
 * preferences under keys prefixed with the section name. The Context must be the first execute
 * argument, because context, settings and prefEditor are only set from it inside doInBackground.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.entities.SlideShowItem;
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
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionParser extends AsyncTask<Object, Void, ConfigSection> implements Constants {
	/**
	 * Callback that receives the section from onPostExecute on the UI thread, unless the task was
	 * cancelled.
	 */
	public static interface SectionParserListener {	public void onCompleteSectionParse(ConfigSection section); }	
	private final static String TAG = "Article Parser";
	private ConfigSection section;
	private SectionParserListener listener;
	private Context context;
	private String sectionName, sectionURL, dateFormatted;
	/**
	 * Starts false in both constructors and is set only by parseSection; doInBackground reads it
	 * to choose between saving the file and flagging the section for update.
	 */
	private boolean didParseSection;
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;
	private String fileName;
	/**
	 * When true, the cached file is ignored and the section is always fetched from sectionURL.
	 */
	private boolean needToRedownload;

	/**
	 * Keeps the caller's ConfigSection, so parsing updates that same object in place.
	 */
	public SectionParser(SectionParserListener activity, ConfigSection section, boolean needToRedownload) {
		didParseSection = false;
		this.section = section;
		this.sectionName = section.getName();
		this.fileName = section.getFilename();
		this.sectionURL = section.getUrl();
		this.listener = activity;
		this.needToRedownload = needToRedownload;
	}
	
	/**
	 * Builds a fresh ConfigSection from its parts; this path never forces a redownload.
	 */
	public SectionParser(SectionParserListener activity, String name, String filename, String url, String type,String section_group,String displayName) {
		didParseSection = false;
		section = new ConfigSection();
		this.sectionName = name;
		this.fileName = filename;
		this.sectionURL = url;
		this.listener = activity;
		this.needToRedownload = false;
		section.setName(name);
		section.setFilename(filename);
		section.setUrl(url);
		section.setType(type);
		section.setSection_group(section_group);
		section.setDisplay_name(displayName);
	}
	
	@Override
	protected ConfigSection doInBackground(Object... params) {
		String xmlFeed = "";
		FileInputStream sectionFile = null;
		context = (Context)params[0];
		settings = context.getSharedPreferences("USER_CONFIG", 0);
		prefEditor = settings.edit();
		
		File f = new File(context.getFilesDir() + "/" + section.getFilename());
		// Computed before any file is written, so the save below cannot change it. With
		// needToRedownload false and no file, it is true, and a successful load then records STATE
		// and TIMESTAMP.
		boolean freshDownload = needToRedownload || !f.exists();
		if (!needToRedownload) {
			if(f.exists()) {
				try {
					sectionFile = new FileInputStream(f);
					xmlFeed = convertStreamToString(sectionFile);
					parseSection(xmlFeed);
					Log.d("STRAP","Loading section from file: " + section.getFilename());			
				}
				catch(FileNotFoundException exception) {
					Log.e("STRAP","Section not found");
				}
			} else {
				try	{
					xmlFeed = downloadUrl(sectionURL);
					parseSection(xmlFeed);
					Log.d("STRAP","Downloading new section file from: " + sectionURL);
				}
				catch(IOException exception) {
					Log.e("STRAP","Loading section from file because IO error: " + exception.getMessage());
					// A network failure flags the section with _FORCE_UPDATE. If no earlier
					// success stored _STATE "OK", its _TIMESTAMP is also set to 1.
					prefEditor.putBoolean(section.getName() + "_FORCE_UPDATE", true);
					if (!settings.getString(section.getName() + "_STATE", "NOT OK").equals("OK")) 
						prefEditor.putLong(section.getName() + "_TIMESTAMP", (long) 1);
					prefEditor.commit();
				}
			}
		} else {
			try	{
				xmlFeed = downloadUrl(sectionURL);
				parseSection(xmlFeed);
			}
			catch(IOException exception) {
				Log.e("STRAP","Loading section from file because IO error: " + exception.getMessage());
				prefEditor.putBoolean(section.getName() + "_FORCE_UPDATE", true);
				if (!settings.getString(section.getName() + "_STATE", "NOT OK").equals("OK")) 
					prefEditor.putLong(section.getName() + "_TIMESTAMP", (long) 1);
				prefEditor.commit();
			}
		} 
		
		// Any failed load ends here: an unreadable file, a JSON error, a network error, or
		// cancellation before parsing.
		if(!didParseSection) {
			Log.d("STRAP","Did not parse");
			prefEditor.putBoolean(section.getName() + "_FORCE_UPDATE", true);
			// The timestamp is reset only when there is no saved file to fall back on.
			if(!f.exists()){
				Log.d("STRAP","Did not parse and no backup file");					
				if (!settings.getString(section.getName() + "_STATE", "NOT OK").equals("OK")) 
					prefEditor.putLong(section.getName() + "_TIMESTAMP", (long) 1);
			}
			prefEditor.commit();
		} else {
			try	{
				// Saves the text just parsed, so a later run without redownload reads it from the
				// file. getBytes uses the platform default charset.
				FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
				try {
					fos.write(xmlFeed.getBytes());
				} finally {
					fos.close();
				}
				
				// STATE and TIMESTAMP change only for data that came from the network. Re-parsing
				// the cached file leaves them as they were. The timestamp comes from the section
				// object, which parseSection does not set.
				if (freshDownload) {
					prefEditor.putString(section.getName() + "_STATE", "OK");
					prefEditor.putLong(section.getName() + "_TIMESTAMP", (long) section.getTimestamp());
					prefEditor.commit();
				}
				
                Log.d("STRAP","Section parsed OK. SAVED: " + fileName);
                }
			catch (FileNotFoundException e) {e.printStackTrace();
			} catch (IOException e) {e.printStackTrace();
			}
		}
		// The section is returned even on failure, so the listener must check it. Its articles may
		// be null, or unchanged if the JSON failed before they were cleared.
		return section;
	}

	/**
	 * Expects an object with a "stories" object that holds a "story" array. If either is missing,
	 * a JSONException is thrown and the method returns false.
	 */
	private boolean parseSection(String data) {
		if(this.isCancelled()) return didParseSection;
		try {
			JSONObject jObject = new JSONObject(data);
			JSONObject storiesObject = jObject.getJSONObject("stories");
			
			section.setHeader(storiesObject.optString("header"));
			section.setSection_layout(storiesObject.optString("section_layout"));
			section.setDisplayedTimeStamp(storiesObject.optString("timestamp"));
			JSONArray storiesArray = storiesObject.getJSONArray("story");
			int storiesArraySize = storiesArray.length();			
			
			// Articles are cleared before the loop, so a JSONException inside it leaves them null
			// rather than stale.
			section.setArticles(null);
			ArrayList<Article> articleList = new ArrayList<Article>();
			
			Log.d(TAG,"*****************************************************");
			
			// Stops early when cancelled; the stories read so far are still kept
			for (int i=0; i < storiesArraySize && !this.isCancelled(); i++) {
				Article newStory = new Article();
				newStory.setBy(URLDecode(storiesArray.getJSONObject(i).optString("by")));

				String tempDate;
				String updatedDateFormatted = "";
				String updateTempDate;

				tempDate = storiesArray.getJSONObject(i).optString("date");
				updateTempDate = storiesArray.getJSONObject(i).optString("updated");
				
				if (tempDate != null) dateFormatted = TimeUtil.getFormattedDate(tempDate);
				// optString returns "" for a missing key, so updated stays "" unless its value has
				// more than 4 characters.
				if ((updateTempDate != null) && (updateTempDate.length() > 4)) updatedDateFormatted = TimeUtil.getFormattedDate(updateTempDate);
				
				dateFormatted = TimeUtil.getFormattedDate(tempDate); 


				newStory.setDate(dateFormatted);
				newStory.setGuid(storiesArray.getJSONObject(i).optString("guid"));
				
				newStory.setSection_of_orgin(storiesArray.getJSONObject(i).optString("section_of_origin"));
				
				String text;
				// Only a section with this name, compared without case, gets its text read and
				// URL-decoded. For every other section, text is left unset.
				if(section.getName().equalsIgnoreCase("Politico44")){
					text = storiesArray.getJSONObject(i).optString("text");
					text = URLDecode(text);
					newStory.setText(text);
				}
				
				newStory.setHtml(storiesArray.getJSONObject(i).optString("html"));
				newStory.setPermalink(storiesArray.getJSONObject(i).optString("permalink"));
				newStory.setTitle(URLDecode(storiesArray.getJSONObject(i).optString("title")));
				newStory.setTreatment(storiesArray.getJSONObject(i).optString("treatment"));
				newStory.setUpdated(updatedDateFormatted);
				newStory.setLoad_website(URLDecode(storiesArray.getJSONObject(i).optString("load_website")));
				
				JSONObject mediaObject = storiesArray.getJSONObject(i).optJSONObject("media");

				// Media is optional; a story without it gets no Media object.
				boolean hasMedia = ((mediaObject != null));
				if (hasMedia) {
					Media newMedia = new Media();
					// A missing key gives null here. URLDecode turns null into "" for caption and
					// credit, while the fields that are not decoded stay null.
					newMedia.setCaption(URLDecode(mediaObject.optString("caption",null)));
					newMedia.setCredit(URLDecode(mediaObject.optString("credit",null)));
					newMedia.setType(mediaObject.optString("type",null));
					newMedia.setUrl(mediaObject.optString("url",null));
					newMedia.setUrl_small(mediaObject.optString("url_small",null));
					newMedia.setPermalink(mediaObject.optString("permalink",null));
					newMedia.setVideoid(mediaObject.optString("videoid",null));
					newMedia.setYoutubeid(mediaObject.optString("youtubeid",null));
					newMedia.setVideoHTML(mediaObject.optString("VideoHTML", null));
					newMedia.setThumbnail_url(mediaObject.optString("thumbnail_url",null));
					
					// A missing slideshow leaves the Media slide list unset rather than empty.
					JSONArray slideShowArray = mediaObject.optJSONArray("slideshow");
					if (slideShowArray != null) {
						ArrayList<SlideShowItem> slideShows = new ArrayList<SlideShowItem>();
						
						int numberOfSlidesInShow = slideShowArray.length();
						for (int y=0;y < numberOfSlidesInShow; y++) {
							JSONObject jsonSlideShowObject = slideShowArray.getJSONObject(y);
							
							SlideShowItem slide = new SlideShowItem();
							slide.setCaption(jsonSlideShowObject.optString("caption", null));
							slide.setCredit(jsonSlideShowObject.optString("credit", null));
							slide.setTitle(jsonSlideShowObject.optString("title", null));
							slide.setUrl(jsonSlideShowObject.optString("url", null));
							
							slideShows.add(slide);
						} 
						newMedia.setSlideShow(slideShows);
					}
					
					newStory.setMedia(newMedia);
				}
				Log.d(TAG,"story added: "+ i + " " + newStory.getTitle());
				articleList.add(newStory);
			}	
			Log.d(TAG,"--------------------------------------------------------------------");

			
			section.setArticles(articleList);
			didParseSection = true;
		} catch (JSONException e) { 
			didParseSection = false;
			Log.e("STRAP","JSONException: " + e.getMessage());
		}
		return didParseSection;
	}	
	
	@Override
	protected void onPostExecute(ConfigSection result) {
		// After a cancel the listener is not called, so it never receives a partly built section.
		if(listener != null && !this.isCancelled()) listener.onCompleteSectionParse(result);
	}
	
	/**
	 * Reads the stream with the platform default charset and appends "\n" after every line,
	 * including the last. On an IOException it returns whatever was read so far, and it always
	 * closes the stream.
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

	/**
	 * Uses a 15 s connect timeout and a 10 s read timeout. The response code is only logged. For
	 * an error status, getInputStream throws an IOException, which reaches doInBackground. The
	 * stream and the connection are released in finally even when reading fails.
	 */
	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;
		String contentAsString;
		try {
			URL url = new URL(myurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", "2.1.3");
			conn.setDoInput(true);
			conn.connect();
			
			int response = conn.getResponseCode();
			Log.d("STRAP","SECTIONPARSER: The response is: " + response + " " + myurl);
			is = conn.getInputStream();
			contentAsString = readIt(is);
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return contentAsString;
	}

	/**
	 * Decodes as UTF-8 and joins the lines with no separator, so line breaks in the response are
	 * dropped. The stream is left for the caller to close.
	 */
	public String readIt(InputStream stream) throws IOException,UnsupportedEncodingException {
		Reader reader = new InputStreamReader(stream, "UTF-8");
		BufferedReader br = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();
		
		String str = br.readLine();
		while (str != null) {
			sb.append(str);
			str = br.readLine();
		}

		String data = sb.toString();
		return data;
	}
	
	/**
	 * Null or empty input gives "". Decoding also turns '+' into a space, so "a+b%20c" becomes "a
	 * b c". Malformed input such as a lone '%' is returned unchanged.
	 */
	private String URLDecode(String in) {
    	String out = "";
    	if ((in != null) && (in.length() > 0)) {
    		try {
    			out = URLDecoder.decode(in, "UTF-8");
    		} catch (Exception e) {
    			out = in;
    		}
    	}
    	return out;
    }	
	
	
}
