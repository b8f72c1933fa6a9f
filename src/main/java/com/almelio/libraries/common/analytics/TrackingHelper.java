/*
 * Sends page-view and event hits to an AppMeasurement tracker through a lazily created
 * process-wide instance. The first Activity passed to getInstance supplies the preferences and
 * application used for setup; later calls ignore their argument. Page methods (section, article,
 * poll, slide show) fill page variables and call trackNow. Event methods clear variables first,
 * then set one event plus an eVar. Every hit goes through trackNow, which sends only if tracking
 * was enabled when the instance was built, except trackButtonPressed. The tracker's variables and
 * currentSection stay set between calls, which lets trackSlideShowViews reuse what the last
 * article or poll hit set.
 */
package com.almelio.libraries.common.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.omniture.AppMeasurement;
import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.utils.Constants;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class TrackingHelper implements Constants {
	private AppMeasurement s;
	
	/**
	 * volatile so the double-checked locking in getInstance never publishes a partly built
	 * instance.
	 */
	private static volatile TrackingHelper trackingHelper = null;
	
	private String currentSection;
	private boolean isOmnitureEnabled;
	
	private SharedPreferences settings;
	
	private static final String TRACKING_SERVER = "tracking.example";
	
	private static final String TRACKING_RSID = "YOUR_REPORT_SUITE_ID";
	
	/**
	 * Codes written into s.events by the event methods.
	 */
	private static final String EVENT_APP_INSTALL = "event1";
	private static final String EVENT_APP_UPGRADE = "event2";
	private static final String EVENT_FEEDBACK_APP_CRASHED = "event7";
	private static final String EVENT_IN_APP_BROWSER_CLICKED = "event8";
	private static final String EVENT_REMOTE_NOTIFICATION_PUSHED = "event9";
	private static final String EVENT_ARTICLE_VIEWED = "event10";
	private static final String EVENT_POLL_QUESTION_ANSWERED = "event11";
	private static final String EVENT_READ_OFFLINE = "event12";
	private static final String EVENT_READ_OFFLINE_REMOVED = "event13";
	private static final String EVENT_MORE_INFO_FEEDBACK = "event14";
	private static final String EVENT_FONT_SIZE_CHANGED = "event15";
	private static final String EVENT_ARTICLE_SAVED = "event16";
	private static final String EVENT_SAVED_ARTICLE_REMOVED = "event17";
	private static final String EVENT_ARTICLE_SHARED = "event18";
	private static final String EVENT_FULLSCREEN_IMAGE = "event19";
	private static final String EVENT_NEXT_PREV_ACTION = "event20";
	private static final String EVENT_RELATED_ITEM_VIEWED = "event21";
	
	private TrackingHelper(Activity c){
		//get settings
		settings = c.getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE);
		//is omniture enabled?
		String isTrackingEnabled = settings.getString("OMNITURE_ENABLED","YES");
		// Read once; changing the preference later has no effect on the existing singleton.
		if(isTrackingEnabled.equalsIgnoreCase("YES")){
			isOmnitureEnabled = true;
		}
		else{
			isOmnitureEnabled = false;
		}
		
		//init tracker
		s = new AppMeasurement(c.getApplication());
		s.account = TrackingHelper.TRACKING_RSID;
		s.trackingServer = TrackingHelper.TRACKING_SERVER;
		// Enable and disable debug for troubleshooting on/off
		s.debugTracking = true;
		s.currencyCode = "USD";// Optional. Currency code used in Online Partition reports.
		// Seconds since the epoch, refreshed on each hit by trackNow.
		int tempTrack = getTimeStamp(); 
		s.timestamp = tempTrack;
	}
	
	private int getTimeStamp(){
		// Divides milliseconds by 1000 and narrows to int.
		long date = System.currentTimeMillis()/1000;
		return (int) date;
	}
	
	public static TrackingHelper getInstance(Activity c){
		// The unsynchronised check skips locking once the instance exists, and the second check
		// inside the lock stops two threads from both constructing it.
		if(trackingHelper == null){
			synchronized(TrackingHelper.class){
				if(trackingHelper == null){
					trackingHelper = new TrackingHelper(c);
				}
			}
		}
		return trackingHelper;
	}
	
	public void startActivity(Activity c){
		//Start tracker for activity
		s.startActivity(c);
	}
	public void stopActivity(){
		//Stop tracker for activity
		s.stopActivity();
	}
	
	private void trackNow(){
		// When disabled, callers have still cleared and set variables; only the send is skipped.
		if(isOmnitureEnabled){
			s.timestamp = getTimeStamp(); // set the timestamp
			s.track();
			Log.d("MEAS","Tracking hit");	
		}
	}
	
	//method to get story type
	private String getStoryType(String storyType,String section){
		// "News" maps to "Story". "Other" maps to the bare section, or to "Blogs - " plus the
		// section for one named columnist section. Anything else becomes "type - section", e.g.
		// "Blogs" with "Politico44" gives "Blogs - Politico44".
		String type = storyType;
		
		if(storyType.equalsIgnoreCase("News"))
		{
			type = "Story";
		}
		else if(storyType.equalsIgnoreCase("Other"))
		{
			//Check for the columnist's section
			if(section.equalsIgnoreCase("Alex Sample"))
			{
				type = "Blogs - " + section;
			}
			else
			{
				type = section;
			}
		}
		else
		{
			type = storyType + " - " + section;
		}
		
		return type;
	}
	
	public void trackSection(String section){
		s.clearVars();
		
		// A null or empty section is reported as "Top News".
		if(section == null || section.length() < 1)
		{
			section = "Top News";
		}
		
		//old section name - will be used in other url methods
		currentSection = section;
		
		// currentSection was stored before this rename, so later poll and slide-show hits report
		// the raw "44" as their channel.
		if(section.equalsIgnoreCase("44"))
		{
			section = "Politico 44";
		}
		
		//Setup section name
		String name = "Front - " + section;
		//log item
		Log.d("MEAS", "Section name: " + name );
			
		//Set the tracking items
		//Required for section front tracking
		s.pageName = name;
		s.pageType = "Section Front";
		s.prop10 = name;
		s.prop14 = "front";
		s.eVar10 = name;
		s.channel = section;
		s.eVar15 = section;
		s.eVar14 = section;
		// Set only on section-front hits; the clearVars calls in other page methods reset it.
		s.prop28 = "1";
		
		trackNow();
	}
	
	public void trackArticle(ConfigSection section,int index){
		// Nothing is sent when the section has no articles. index must be a valid position in that
		// list.
		if(section.getArticles() != null){
			s.clearVars();
			
			ArrayList<Article> articles = section.getArticles();
			
			//strip the title - this will be the title name for the page
			String title = articles.get(index).getTitle();
			//get the guid
			String guid = articles.get(index).getGuid();
			
			//Check the length
			int start = 0;
			// Drops the prefix through the first underscore: "ab_123" gives start 2 and keeps
			// "123". With no underscore, or one at position 0, start becomes 1, so "x123" keeps
			// "23". A GUID of 2 characters or fewer is kept whole.
			if(guid.length() > 0){
				start = guid.indexOf('_');
				if(start <= 0) start = 1; 
			}
			
			if(guid.length() > 2){
				try{

					guid = guid.substring(start + 1,guid.length());
					
				}
				catch(Exception e){
					
					guid = articles.get(index).getGuid();
				}
			}
			else {
				guid = articles.get(index).getGuid();
			}
			
			//Convert date to YYYYMMDD YEAR FIRST , MONTH then DATE
			String date = articles.get(index).getDate().substring(0, articles.get(index).getDate().indexOf(" ")).trim();
			
			// getDate() must contain a space, or the substring above throws outside this try.
			// Slash-separated "MM/DD/YYYY" is reordered to "YYYYMMDD". With fewer than three parts
			// the array access throws, and the unconverted date is kept.
			try
			{
				StringTokenizer tok = new StringTokenizer(date,"/");
				String[] tempDate = new String[tok.countTokens()];
				
				int q = 0;
				while(tok.hasMoreTokens()){
					tempDate[q] = tok.nextToken();
					q++;
				}
				date = tempDate[2] + tempDate[0] + tempDate[1];
			}
			catch(Exception e)
			{
				//microformating failed - sent whatever date we have
			}
			
			//Get section information
			String storyType = section.getSection_group();
			String newSection = section.getDisplay_name();
			String sectionOfOrigin = articles.get(index).getSection_of_origin();
			
			//Check if it is Politico 44
			if(newSection.equalsIgnoreCase("44"))
			{
				// The "44" display name is always reported as a blog under a fixed channel name.
				storyType = "Blogs";
				newSection = "Politico44";
			}
			
			//Check if the type is "Policy"
			if(storyType.equalsIgnoreCase("Policy"))
			{
				// Makes getStoryType return "Story" for policy sections.
				storyType = "News";
			}
			
			// Called after both remappings so they shape the type label.
			String type = getStoryType(storyType,newSection);
			
			//get url
			String url = articles.get(index).getPermalink();
							
			//setup name of item
			String name = type + " - " + guid + " - " + date + " - " + title;
			
			//get author
			String author = articles.get(index).getBy();
			
			s.pageName = name;
			s.pageURL = url;
			s.channel = newSection;
			s.pageType = storyType;
			s.prop10 = name;
			s.eVar10 = title;
			s.prop11 = date;
			s.eVar11 = date;
			s.prop12 = author;
			Log.d("MEAS", "page name: " + name);
			s.prop13 = guid;
			s.eVar13 = guid;
			s.prop14 = storyType;
			s.eVar14 = name;
			trackNow();
		}
	}
	
	/**
	 * Like the other event methods, clears all variables so page data from the previous hit is not
	 * resent with the event.
	 */
	public void trackReadOfflineSection(String article){
		s.clearVars();
		s.events = EVENT_READ_OFFLINE;
		s.eVar19 = article;
		trackNow();
	}
	
	public void trackReadOfflineSectionRemoved(String article){
		s.clearVars();
		s.events = EVENT_READ_OFFLINE_REMOVED;
		s.eVar20 = article;
		trackNow();
	}
	
	public void trackSlideShowViews(String imageTitle,int currentIndex){
			// Does not clear variables; it reads the title, date and GUID eVars left by the last
			// trackArticle or trackPoll, so it must follow one of them.
			String code = s.eVar10;
			String date = s.eVar11;
			String guid = s.eVar13;
			
			String name = "Gallery - " + guid + " - " + date + " - " + code;
			String number = Integer.toString(currentIndex);
			
			s.pageName = name;
			s.pageURL = "Gallery";
			s.channel = currentSection;
			s.pageType = "Gallery";
			s.prop12 = "no author";
			s.prop14 = "Gallery";
			s.eVar14 = name;	
		
			//hierarchy
			s.prop31 = number;
			
			trackNow();
	}
	
	/**
	 * Does not call clearVars, so variables it doesn't set, such as eVar11 and eVar13, keep values
	 * from earlier hits.
	 */
	public void trackPoll(String id,String title,String date){
		//get title as eVar10
		String name = "polls" + " - " + id + " - " + date + " - " + title;
		
		//get url
		String url = id;
		
		s.pageName = name;
		s.pageURL = url;
		s.channel = currentSection;
		s.pageType = "Polls";
		s.prop10 = name;
		s.eVar10 = title;
		s.prop11 = date;
		
		//Do not track author for polls
		s.prop12 = "no author";
		s.prop13 = id;
		s.prop14 = "polls";
		s.eVar14 = name;
		
		trackNow();
	}
	
	public void trackPollAnswered(String article){
		s.clearVars();
		s.events = EVENT_POLL_QUESTION_ANSWERED;
		s.eVar24 = article;
		trackNow();
	}
	
	public void trackNotificationPushed(String notification,String nId){
		s.clearVars();
		s.events = EVENT_REMOTE_NOTIFICATION_PUSHED;
		s.eVar21 = notification;
		s.eVar32 = nId;
		trackNow();
	}
	
	public void trackArticlesSaved(String article){
		s.clearVars();
		s.eVar16 = article;
		s.events = EVENT_ARTICLE_SAVED;
		trackNow();
	}
	
	public void trackArticlesRemoved(String article){
		s.clearVars();
		s.eVar17 = article;
		s.events = EVENT_SAVED_ARTICLE_REMOVED;
		trackNow();
	}
	
	public void trackArticleShared(String location){
		s.clearVars();
		s.events = EVENT_ARTICLE_SHARED;
		s.eVar18 = location;
		trackNow();
	}
	
	public void trackButtonPressed(String pageName,String actionName){
		// Goes straight to trackLink as a custom link ("o"), so the timestamp refresh in trackNow
		// does not apply.
		if(isOmnitureEnabled){
			s.trackLink(pageName,"o",actionName);
		}
	}
	
}
