/*
 * Shows the content sections from the shared Config as a sectioned, pull-to-refresh menu. A chosen
 * section is either returned to the calling activity through setResult and finish, or its web
 * address is opened in a browser. createSectionList works out each row's status text from the
 * config and from per-section keys in the USER_CONFIG preferences. createMenu rebuilds that array
 * and gives it to the adapter, creating the adapter the first time and swapping its items
 * afterwards. createMenu runs on create, from a Handler timer started in onResume and stopped in
 * onPause, after a config parse completes, and when a read-offline box is ticked; the alert button
 * is enabled only while a stored notification timestamp lies in the future.
 */
package com.almelio.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;
import com.almelio.db.DBHelper;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Config;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Notification;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.NotificationUploaderTask;
import com.almelio.libraries.common.utils.PullToRefreshMenuListView;
import com.almelio.libraries.common.utils.TimeUtil;
import com.almelio.libraries.managers.NetworkManager;
import com.almelio.libraries.parsers.ConfigParser;
import com.almelio.libraries.parsers.NotificationParser;
import com.almelio.libraries.services.JsonDownloadService;

import java.util.ArrayList;

import pl.polidea.sectionedlist.SectionListAdapter;
import pl.polidea.sectionedlist.SectionListItem;

public class MenuListActivity extends SherlockActivity implements Constants, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, NotificationParser.NotificationParserListener, ConfigParser.ConfigParserListener, PullToRefreshMenuListView.OnRefreshListener{
	
	/**
	 * USER_CONFIG preferences, holding NOTIFICATION_TIMESTAMP and keys made of a section name plus
	 * a suffix such as _STATE, _TIMESTAMP, _READOFFLINE or _FORCE_UPDATE; prefEditor writes back
	 * into the same file.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;
	//Updater Data 
	private Handler updateHandler;
	/**
	 * Delay between runs of the update runnable, set in onResume.
	 */
	private long updateTimeInMils;
	/**
	 * Guards onResume so only one delayed update chain is started at a time; onPause clears it
	 * once the pending callback is removed.
	 */
	private boolean isAutoUpdateRunning;
	
	private boolean alertButtonPressed = false;
	
	//Notifications
	private NotificationParser nParser;
	/**
	 * Latest notification handed over by the parser callback; while it is null, the alert button
	 * only re-checks expiry.
	 */
	private Notification notification;
	/**
	 * Alert item from the action bar; it is null until onCreateOptionsMenu runs, which is why
	 * every enable or disable checks it first.
	 */
	private MenuItem shareMenuBtn;
	Thread notificationParserThread;
	
	private FrameLayout listFrame;		//frame to draw tiles background
	
	private ArrayList<String> listOfSectionsDownloading;
	
	private StandardArrayAdapter arrayAdapter;
	/**
	 * One row item per entry of config.getSectionsForMenu(), in the same order, so a row position
	 * is also an index into that list.
	 */
	SectionListItem[] sectionArray;
	
	private Config config;
	PoliticoGlobal global;
	
	/**
	 * Wraps arrayAdapter; created once by the first createMenu and reused afterwards as the list's
	 * item click listener.
	 */
	private SectionListAdapter sectionAdapter;
	
	// periodically reloads the menu and re-checks the notification, then schedules itself again
	private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d("BOOT", "Run Update Code");
            
            // An empty name matches no section, so a timer reload never labels a row
            // Downloading...
            createMenu("");					// executes method to reload menu
            checkNotificationExpired();
            
            // Re-posts itself, so the reload repeats every updateTimeInMils until onPause removes
            // the callback.
            createUpdateHandlerAfterDelay();
        }
    };

    private PullToRefreshMenuListView listView;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_main);
				
		listFrame = (FrameLayout)findViewById(R.id.menu_list_frame);
		
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.title_bar);
		getSupportActionBar().setBackgroundDrawable(bg);	//SET THE TITLE BAR COLOR
		
		global = (PoliticoGlobal) PoliticoGlobal.getAppContext();	//global variable
		
		// On recreation the saved config is put back into the global object before it is read
		// below, so the menu is built from the state at save time.
		if(savedInstanceState != null)
		{
			global.setConfig((Config) savedInstanceState.getSerializable("CONFIG"));	//RESTORE CONFIG FILE
		}
	    
		// config must be non-null from here on; createMenu and every section lookup read it.
		config = global.getConfig();
		
		
		
		Drawable logo = getResources().getDrawable(R.drawable.politico_logo);			
	    getSupportActionBar().setLogo(logo);		// SET LOGO
	    getSupportActionBar().setTitle("");
		
	    
	    //DRAW TILE BACKGROUND
	    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.background_graytiles);	
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
		// Repeating in both directions lets the small tile image fill the whole frame.
		bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);				
		listFrame.setBackgroundDrawable(bitmapDrawable);

		settings = getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE);
		prefEditor = settings.edit();
		
		// Runs last because it needs both settings and config, which are set above.
		createMenu("");				// CREATE MENU

    }
	
	
	@Override
    protected void onSaveInstanceState(Bundle bundle) 
	{
		super.onSaveInstanceState(bundle);
		// Stored under the same CONFIG key that onCreate and onRestoreInstanceState read back.
		bundle.putSerializable("CONFIG", global.getConfig());		// SAVE CONFIG
		Log.d("POP","Config Saved MEnu");
		
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);	// RESTORE CONFIG
		Log.d("POP","ONRESTORE Menu");
		// This runs after onCreate, so it sets the global config again after the menu has already
		// been built from it.
		global.setConfig((Config) savedInstanceState.getSerializable("CONFIG"));
	}
	
	private void checkNotificationExpired()			//CHECK IF NOTIFICATION IS STILL VALID
	{
		// The stored value is an expiry time in milliseconds, compared with
		// System.currentTimeMillis; the default 0 means a missing key always counts as expired.
		long expireDate = settings.getLong("NOTIFICATION_TIMESTAMP", 0);
		long currentTime = System.currentTimeMillis();
		if(expireDate>currentTime)		//IF CURRENT NOTIFICATION HASN'T EXPIRE, RE-ENABLE IT
		{
			if(shareMenuBtn!=null)			// BUTTON FOR NOTIFICATION
			{
				shareMenuBtn.setEnabled(true);
			}
		}
		else
		{
			if(shareMenuBtn!=null)
			{
				shareMenuBtn.setEnabled(false);
			}
		}
		
	}
	
	private void showNotification()
	{
		//pull up notification activity
		if(notification == null)
		{
			// With no parsed notification there is nothing to open; the button is only set back to
			// match the stored expiry.
			checkNotificationExpired();
			return;
		}
		Intent nextActivity = new Intent(this,NotificationActivity.class);
		nextActivity.putExtra("NOTIFICATION_OBJECT",notification);
		// Request code 2 tells onActivityResult to re-check expiry when the notification screen
		// closes.
		startActivityForResult(nextActivity, 2);
		TrackingHelper.getInstance(this).trackNotificationPushed("Notification User-Pulled",notification.getId());
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		//CHECK IF NOTIFICATION RESULT OR PREFERENCES SETTINGS

		if(requestCode==2)				
		{
			// Code 2 comes from showNotification; any other code, including 3 from the Preferences
			// item, is treated as a return from settings.
			checkNotificationExpired();
		}
		else
		{
			Log.d("SETTINGS","back from prefrences");
			SharedPreferences userPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			userPreferences.edit();
			String regId;
			// Read from the default shared preferences, not USER_CONFIG; notifications count as
			// off when the key is absent.
			boolean wantsNotifications = userPreferences.getBoolean("allow_notifications", false);	//TO CHECK IF NOTIFICATIONS ARE ON
			Log.d("SETTINGS","back from prefrences " +wantsNotifications);
			if(wantsNotifications)
			{
				// GCM is only used on API level 8 or above.
				if (Build.VERSION.SDK_INT >= 8) 
				{
					GCMRegistrar.checkDevice(this);
					GCMRegistrar.checkManifest(this);
				}
				if (Build.VERSION.SDK_INT >= 8)
				{
					regId = GCMRegistrar.getRegistrationId(this);
					// An empty registration id means the device is not registered yet; this path
					// only starts registration and uploads nothing.
					if (regId.equals("")) 
					{
						GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
					} 
					else 
					{
						//Create a new NotficationUploader and pass it this device's reg key
						NotificationUploaderTask notifyUploader = new NotificationUploaderTask(this);
						// An existing id is handed to NotificationUploaderTask every time the user
						// leaves preferences with notifications on.
						notifyUploader.execute(regId);
				    	Log.v("CDM2","Already registered"+regId);
					}
				}
			}
			else
			{
				// Unregisters only when an id exists, so switching notifications off again later
				// does nothing.
				if(!GCMRegistrar.getRegistrationId(this).equals(""))
				{
			    	Log.v("CDM2","Already registered/unregistering");
					GCMRegistrar.unregister(this);
				}
			}
		}
	}
	
	private SectionListItem[] createSectionList(String sectionDownloading)
	{
		// Precondition: sectionArray is already sized to the menu list by createMenu; the loop
		// fills it in place and returns the same array.
		for (int i=0; i<sectionArray.length; i++) 		//get all sections for menu
        {
            String sectionName = config.getSectionsForMenu().get(i);
            ConfigSection section = config.getSection(sectionName);
            String sectionDisplayName = section.getDisplay_name();
            String updatedTime;
            boolean isEnabled = true;
            
            
            // The branches are tried in order and the first match sets the label. The order is:
            // config timestamp 0; stored state OK with stored timestamp above 2; stored timestamp
            // exactly 1; no network; not yet downloaded. For example, state OK with timestamp 5
            // shows the time since 5, while state OK with timestamp 1 fails the second test and
            // lands in the unavailable branch.
            if (section.getTimestamp() == 0)
            {
                // Passes the current time in seconds, the unit produced by
                // currentTimeMillis()/1000.
                updatedTime =  String.valueOf(TimeUtil.getUpdatedTimeDifference((System.currentTimeMillis()/1000)));
            }
            else if(settings.getString(section.getName()+"_STATE","NOT OK").equals("OK") && settings.getLong(section.getName()+"_TIMESTAMP",0)>2)
            {
            	updatedTime = String.valueOf(TimeUtil.getUpdatedTimeDifference(settings.getLong(section.getName()+"_TIMESTAMP",0)));
            }
            else if(settings.getLong(section.getName()+"_TIMESTAMP",0) == 1)
            {
            	updatedTime ="Section not available at this time";
            	isEnabled = false;
            	
            	// An unavailable section is flagged for a forced update, and its row is disabled.
            	prefEditor.putBoolean(section.getName()+"_FORCE_UPDATE", true);
				prefEditor.commit();
            }
            else if(NetworkManager.isNetworkOn(MenuListActivity.this) ==  false)
            {
            	updatedTime = "Requires network connection";	
            	isEnabled = false;
            }
            else
            {
            	// Only the name passed to createMenu gets Downloading...;
            	// toggleReadOfflineCheckbox passes the name it has just queued.
            	if(sectionDownloading.equals(sectionName))
            	{
            		updatedTime = "Downloading...";
            	}
            	else
            	{
            		updatedTime = "Not yet downloaded - tap to download";
            	}
            }
            // The overrides below replace the text chosen above but leave isEnabled as it is. A
            // saved section seen offline, for example, stays disabled while showing its count.
            if(section.getName().equalsIgnoreCase("PAPERBOX"))
            {
            	updatedTime = "Tap to access on demand";
            }
            if (section.getType().equals("saved"))
            {
                // Opens a DBHelper only to count stored stories; with 42 stored, the label reads
                // "42 of 100 Articles".
                DBHelper db = new DBHelper(MenuListActivity.this);
                db.open();
                long numOfSaved = db.getStoriesCount();
                db.close();
                updatedTime = numOfSaved+" of 100 Articles";
            }
            if(section.getType().equals("more"))
            {
            	updatedTime ="Tap to access on demand";
            }
            // Index i matches the position in getSectionsForMenu, which the click handlers rely
            // on.
            sectionArray[i] = new SectionListItem(sectionDisplayName, updatedTime, section.getSection_group(), section.getName(), isEnabled);
            Log.d("MENU",sectionName + " " + updatedTime + " " + section.getSection_group() );
        }
		return sectionArray;
	}
	
	private void parseConfig()
	{
		// Parses in the background; onCompleteConfigParse is the callback that rebuilds the menu.
		ConfigParser configParser = new ConfigParser(MenuListActivity.this);
        configParser.execute(MenuListActivity.this);
	}

	private void createMenu(String sectionDownloading)
    {
		// The array must be sized before createSectionList, whose loop runs to
		// sectionArray.length.
		sectionArray = new SectionListItem[config.getSectionsForMenu().size()];		// INITIALIZE SECTION ARRAY THAT WILL BE USED
		sectionArray = createSectionList(sectionDownloading);		// repopulate
		// The view id is looked up by resource name at run time.
		listView = (PullToRefreshMenuListView) findViewById(getResources().getIdentifier("section_list_view", "id", getPackageName()));

			
		// The first build creates both adapters; later builds only swap the items, so the
		// sectionAdapter set here is reused by the lines below.
		if (listView.getAdapter() == null)
		{
			arrayAdapter = new StandardArrayAdapter(MenuListActivity.this, R.id.section_name_text_view, R.id.section_time_text_view, sectionArray);
			sectionAdapter = new SectionListAdapter(getLayoutInflater(), arrayAdapter);
	        listView.setAdapter(sectionAdapter);
		}
		else
		{
			arrayAdapter.setItems(sectionArray);
		}
			
	    listView.setItemsCanFocus(true);
		listView.setOnRefreshListener(this);
		
		// Clicks routed through the section adapter call changeSection with the position it
		// reports; rows built in getView also set their own click listener.
		sectionAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> arg0, View arg1, int _index,
					long arg3) {
				changeSection(_index);
				Log.d("TYPE",String.valueOf(_index));
		
				
			}
			
		});
		
		listView.setOnItemClickListener(sectionAdapter);
		
	    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);	
	    listView.setVerticalScrollBarEnabled(true);
	    listView.setClickable(true);
	    listView.setEnabled(true);
	    // Ends any pull-to-refresh indicator, because each rebuild leaves the rows current.
	    listView.onRefreshComplete();
    }
	
	
	 public void showRefresh()
	 {
		 // Shows the pull-to-refresh indicator; the Refresh item calls this before reloading.
		 listView.setRefreshing();
	 }
	 
	 public void noRefreshNeeded()
	 {
		 listView.onRefreshComplete();
	 }
	
	private void sectionPicked(int position)
	{
		// Returns the section name at this menu position to the caller and closes; unlike
		// changeSection, it never looks for a web address.
		String section = config.getSectionsForMenu().get(position);
		Intent intent = new Intent();
		intent.putExtra("SECTION", section);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)	// DRAW ACTION BAR BUTTONS
	{
	    super.onCreateOptionsMenu(menu);
	    
	    // Added first, so getItem(0) below returns this item.
	    menu.add("Notification Alert").setIcon(R.drawable.btn_alert_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);		//NOTIFICATION COMING FROM POLITICO
	    shareMenuBtn = menu.getItem(0);
	    // Starts disabled; the expiry check just below enables it only while a stored notification
	    // is still valid.
	    shareMenuBtn.setEnabled(false);
	    menu.add("Refresh").setIcon(R.drawable.icon_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);									//REFRESH BUTTON TO SEE IF WE HAVE NEW CONTENT
	    menu.add("Preferences").setIcon(R.drawable.icon_contents).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);							//OPENS PREFERENCES
	    
	    checkNotificationExpired();
	    return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)		// CHECK IF THE PRESSED BUTTON IS NOTIFICATION
	//PREFERENCES OR REFRESH
	{
		boolean result = true;
		Log.d("MENU","menu  " + item.getItemId());
		// Items are matched by title, so these strings must stay the same as the ones given in
		// onCreateOptionsMenu.
		if (item.getTitle().equals("Notification Alert"))
		{
			alertButtonPressed = true;
			// Disabled at once, then checked again when the notification screen returns with
			// request code 2.
			shareMenuBtn.setEnabled(false);
			showNotification();
		}
		else if (item.getTitle().equals("Preferences"))
		{
			Intent nextActivity = new Intent(this,PreferencesActivity.class);
			startActivityForResult(nextActivity, 3);
		}
        else if(item.getTitle().equals("Refresh"))
        {
        	showRefresh();
        	// Reloads the config and the notification with reDownload false, while onResume passes
        	// true.
        	parseConfig();			// REFRESH REDOWNLOAD CONFIG
        	parseNotification(false);
        }
		else
		{
			result = super.onOptionsItemSelected(item);
		}
		return result;
	
	}
	
	private void parseNotification(boolean reDownload)
	{
		// The result comes back through onCompleteNotificationParse; the reference is kept so
		// onDestroy can cancel the parser.
		nParser = new NotificationParser(this,MenuListActivity.this,reDownload);			
        nParser.execute("LAST");
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) 
    {
        // Returning false leaves group clicks to the list's default expand and collapse handling.
        return false;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) 
    {
        int i = parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)) - 1 - groupPosition;
        return false;
    }
    
    private void changeSection(int sectionId)		// CALLED WHEN SECTION IS USER WANTS TO READ
    {
    	// sectionId indexes getSectionsForMenu, the same order that was used to build the rows.
    	String section = config.getSectionsForMenu().get(sectionId);	// GET WHICH SECTION USER SELECTED
    	String webUrl = "";
    	
    	if(config.getSection(section).getWebUrl()!= null)
    	{
    		webUrl  = config.getSection(section).getWebUrl();
    	}
    	
    	Log.d("WEB","weburl: "+section);
    	// An address shorter than five characters, including the empty default used when none is
    	// set, counts as no address, and the section name goes back to the caller. For example, a
    	// null web address gives length 0, and the activity finishes with RESULT_OK.
    	if(webUrl.length()<5)
    	{
			// Reuses the intent that started this activity to carry the result.
			Intent intent = getIntent();		//set name of section passed by layout and return to onActivityResult to change section
	    	intent.putExtra("SECTION", section);
	    	setResult(RESULT_OK, intent);
			finish();
    	}
    	else
    	{
    		// With a network the address opens in another app via ACTION_VIEW; without one, a
    		// non-cancelable dialog explains why, and its OK button only closes it.
    		if(NetworkManager.isNetworkOn(MenuListActivity.this))		//LAUNCH WEBSITE OUTSIDE OF APPLICATION BROWSER
    		{
    			Intent i = new Intent(Intent.ACTION_VIEW);
        		i.setData(Uri.parse(config.getSection(section).getWebUrl()));
        		startActivity(i);
    		}
    		else
    		{
    			AlertDialog.Builder builder = new AlertDialog.Builder(MenuListActivity.this);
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
    	}
    }

    
    private boolean checkIfReadOffline(int sectionId)	
    {
    	// True only when the user has ticked this section for offline reading and its
    	// always_read_offline value is not YES, ignoring case; getView uses it to set the
    	// checkbox.
    	String sectionName = config.getSectionsForMenu().get(sectionId);
    	if(settings.getBoolean(config.getSectionsForMenu().get(sectionId)+"_READOFFLINE", false) && !config.getSection(sectionName).getAlways_read_offline().equalsIgnoreCase("YES"))	//CHECK IF USER CHOSE TO READ THIS SECTION OFFLINE AND THAT IT IS A SECTION THAT YOU CAN CHOOSE TO DOWNLOAD
    	{
			return true;
		}
		else
		{
			return false;
		}
    }
    
    private boolean checkIfAlwaysDownloaded(int sectionId)
    {
    	// False when always_read_offline is YES or na, ignoring case, and true otherwise; getView
    	// uses it to disable the checkbox for those sections.
    	boolean isEnabled = true;
    	String sectionName = config.getSectionsForMenu().get(sectionId);
    	Log.d("CHECKED","section name "+sectionName);
    	
    	if(config.getSection(sectionName).getAlways_read_offline().equalsIgnoreCase("YES") || config.getSection(sectionName).getAlways_read_offline().equalsIgnoreCase("na"))
    	{
    		isEnabled = false;
    		Log.d("CHECKED","section name "+sectionName);
    	}
    	return isEnabled;
    }
    
    private boolean checkIfOnDemand(int sectionId)
    {
    	// False only when always_read_offline is na; getView then shows an on-demand or network
    	// label instead of the item's time text.
    	boolean isEnabled = true;
    	String sectionName = config.getSectionsForMenu().get(sectionId);
    	Log.d("CHECKED","section name "+sectionName);
    	
    	if(config.getSection(sectionName).getAlways_read_offline().equalsIgnoreCase("na"))
    	{
    		isEnabled = false;
    		Log.d("CHECKED","NA "+sectionName);
    	}
    	return isEnabled;
    }
    
    private void toggleReadOfflineCheckbox(int sectionId, CheckBox cBox)
    {
    	// Called from the checkbox click listener after the box has already changed, so isChecked
    	// gives the new state.
    	if(cBox.isChecked())		// SECTION NOW MARKED FOR OFFLINE READING
		{
    		Log.d("SSSH","checked for auto-update: id: "+sectionId+" "+config.getSectionsForMenu().get(sectionId));
    		Log.d("SSSH","first: "+listView.getFirstVisiblePosition());
    		Log.d("SSSH","last: "+listView.getLastVisiblePosition());
    		Log.d("SSSH","cbox: "+listView.getPositionForView(cBox));
    		
    		String sectionName = config.getSectionsForMenu().get(sectionId);
    		// Queues a download of the section's feed URL through JsonDownloadService, passing the
    		// section's name and config timestamp.
    		Intent downloadServiceIntent = new Intent(MenuListActivity.this, JsonDownloadService.class);
    		Uri feedUri = Uri.parse(config.getSection(sectionName).getUrl());
	    	downloadServiceIntent.setData(feedUri);
			downloadServiceIntent.putExtra("SECTION_NAME", sectionName);
			downloadServiceIntent.putExtra("SECTION_TIMESTAMP", config.getSection(sectionName).getTimestamp());			//DOWNLOAD SECTION
	    	startService(downloadServiceIntent);
	    	
	    	prefEditor.putBoolean(config.getSectionsForMenu().get(sectionId)+"_READOFFLINE", true);
	    	prefEditor.commit();
	    	// Rebuilds the menu so this section can show Downloading... while its download runs.
	    	createMenu(sectionName);

    		TrackingHelper.getInstance(MenuListActivity.this).trackReadOfflineSection(config.getSectionsForMenu().get(sectionId));
		}
		else
		{
			Log.d("SSSH","un checked");								// SECTION NO LONGER MARKED FOR OFFLINE READING
    		
			// Unticking only clears the flag; the menu is not rebuilt here.
			prefEditor.putBoolean(config.getSectionsForMenu().get(sectionId)+"_READOFFLINE", false);
        	prefEditor.commit();
																	// UPDATE READ OFFLINE FLAG IN PREFRENCES

    		TrackingHelper.getInstance(MenuListActivity.this).trackReadOfflineSectionRemoved(config.getSectionsForMenu().get(sectionId));
		}
    }
    
    private void showPrefMenu()
    {
    	// Each of the four toggles starts from its USER_CONFIG flag, which is true when the key is
    	// absent.
    	boolean isBreakingNewsAlert = settings.getBoolean("BREAKING_NEWS_ALERT", true);			// READ USER PREFRENCES FOR ALERT RECIEVING
    	boolean isNewAppAlert = settings.getBoolean("NEW_APP_ALERT", true);
    	boolean isAppTipsAlert = settings.getBoolean("APP_TIPS_ALERT", true);
    	boolean isGeneralAlert = settings.getBoolean("GENERAL_ALERT", true);
    	
    	Dialog dialog = new Dialog(MenuListActivity.this);
    	dialog.setContentView(R.layout.preference_layout);
    	dialog.setTitle("Notification Options");
    	dialog.setCancelable(true);
    	dialog.setCanceledOnTouchOutside(true);
    	
    	ToggleButton breakingNewsBtn = (ToggleButton)dialog.findViewById(R.id.breaking_news_button);
    	breakingNewsBtn.setChecked(isBreakingNewsAlert);
    	breakingNewsBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			
				// Each toggle stores and commits its new state as soon as it changes; the other
				// three toggles follow the same pattern.
				if(checked)
				{
					prefEditor.putBoolean("BREAKING_NEWS_ALERT", true);
					prefEditor.commit();
					Log.d("TAG","is checked");
				}
				else
				{
					prefEditor.putBoolean("BREAKING_NEWS_ALERT", false);
					prefEditor.commit();
					Log.d("TAG","un checked");
				}
				
			}
    		
    	});
    	
    	ToggleButton newAppBtn = (ToggleButton)dialog.findViewById(R.id.new_app_button);
    	newAppBtn.setChecked(isNewAppAlert);
    	newAppBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			
				if(checked)
				{
					prefEditor.putBoolean("NEW_APP_ALERT", true);
					prefEditor.commit();
					Log.d("TAG","is checked");
				}
				else
				{
					prefEditor.putBoolean("NEW_APP_ALERT", false);
					prefEditor.commit();
					Log.d("TAG","un checked");
				}
				
			}
    		
    	});
    	
    	
    	ToggleButton appsTipBtn = (ToggleButton)dialog.findViewById(R.id.app_tips_button);
    	appsTipBtn.setChecked(isAppTipsAlert);
    	appsTipBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			
				if(checked)
				{
					prefEditor.putBoolean("APP_TIPS_ALERT", true);
					prefEditor.commit();
					Log.d("TAG","is checked");
				}
				else
				{
					prefEditor.putBoolean("APP_TIPS_ALERT", false);
					prefEditor.commit();
					Log.d("TAG","un checked");
				}
				
			}
    		
    	});
    	
    	ToggleButton generalAlertBtn = (ToggleButton)dialog.findViewById(R.id.general_alert_button);
    	generalAlertBtn.setChecked(isGeneralAlert);
    	generalAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			
				if(checked)
				{
					prefEditor.putBoolean("GENERAL_ALERT", true);
					prefEditor.commit();
					Log.d("TAG","is checked");
				}
				else
				{
					prefEditor.putBoolean("GENERAL_ALERT", false);
					prefEditor.commit();
					Log.d("TAG","un checked");
				}
				
			}
    		
    	});
    	 
    	dialog.show();
    	
    }
    
    public void createUpdateHandlerAfterDelay()
    {
    	Log.d("BOOT","creating update handler after delay");
        // Each call replaces updateHandler with a new Handler, and onPause removes the pending
        // runnable from that newest one.
        updateHandler = new Handler();                                  // HANDLER THAT DELAYS EVENT
        updateHandler.postDelayed(runnable,updateTimeInMils);         // REMEMBER AFTER TIME IT WILL EXECUTE runnable
    }
    
    public void onDestroy()
    {
    	super.onDestroy();
    	// nParser is null if onResume has never run; otherwise this cancels the parser started
    	// most recently.
    	if(nParser != null)
    	{
    		nParser.cancel(true);
    	}
    }
    
  //// *** STARTS THE DELAYED UPDATE AND SETS BOOL AS DELAYED ACTION IS CREATED 
    public void onResume() 
    {
    	super.onResume();
    	
    	
    	
    	// Starts a chain only when none is pending.
    	if (!isAutoUpdateRunning)
    	{
    		String auto_refresh_frequency = "6";
            int myNum = 0;
            try 
            {
            	// The frequency is a fixed string, so "6" gives 6 * 1000 = 6000 ms between
            	// reloads. A value that is not a number would leave myNum at 0 and skip the timer,
            	// although the flag below is still set.
            	myNum = Integer.parseInt(auto_refresh_frequency)*1000;

            }
            catch(NumberFormatException nfe) 
            {
            	System.out.println("Could not parse " + nfe);
            }
            if(myNum > 0)
            {
           	 	updateTimeInMils = myNum;
           	 	createUpdateHandlerAfterDelay();
           	 	Log.d("BOOT","Starting autoUpdate");
            }
            isAutoUpdateRunning = true;
    	}
        // Runs on every resume, whether or not the timer was started.
        parseNotification(true);				// FETCH NOTIFICATION WHEN THE USER ENTERS THE SCREEN
    }
    
    public void onPause() 
    {
    	Log.d("START","PF onPause"); 
    	//reset update handler
        if(updateHandler != null)
        {
        	// Stops the pending reload and clears the flag, so the next onResume starts a fresh
        	// chain.
        	updateHandler.removeCallbacks(runnable); 	//my updater
            isAutoUpdateRunning = false;
            Log.d("START","PF updatehandler");
        }
        super.onPause();
    }
	
    public void onCompleteNotificationParse(Notification notification) {
		
		// Callback from NotificationParser; it only keeps the object, while
		// checkNotificationExpired decides the alert button's state.
		this.notification = notification;
		
	}
    
	public void onCompleteConfigParse()
	{
		// Callback from ConfigParser; it rebuilds the rows from the config with no row marked as
		// downloading.
		createMenu("");
		listView.onRefreshComplete();
	}

	public void onRefresh() {

		// Pull-to-refresh callback; when offline the indicator stops at once, otherwise createMenu
		// ends it after the config parse completes.
		parseConfig();
	
		if(!NetworkManager.isNetworkOn(MenuListActivity.this))
		{
			noRefreshNeeded();
		}
		
		
	}
	
	 /**
	  * Holds the views of one row in the row's tag, so recycled rows skip findViewById; isEnabled
	  * keeps the state applied to the row.
	  */
	 public static class ViewHolder 
	 {
	 	public TextView sectionTitleView;
	    public TextView sectionTimeView;
	    public CheckBox checkbox;
	    public boolean isEnabled;
	 }
	
	/**
	 * Keeps its own items array and overrides getCount and getItem, so setItems can swap the array
	 * without a new adapter.
	 */
	private class StandardArrayAdapter extends ArrayAdapter<SectionListItem> {
	    	
		private Context context;
	        private SectionListItem[] items;

	        public StandardArrayAdapter(Context context, int textViewResourceId, int textViewResourceId2, SectionListItem[] items) {
	            super(context, textViewResourceId, textViewResourceId2, items);
	            this.items = items;
	            this.context = context;
	        }
	        
	        public void setItems(SectionListItem[] items) {
	        	this.items = items;
	        	// Swapping the array and notifying makes the list redraw every row from the new
	        	// items.
	        	notifyDataSetChanged();
	        }

	        @Override
	        public int getCount() {
	        	return items.length;
	        }

	        @Override
	        public SectionListItem getItem(int position) {
	        	return items[position];
	        }

	       @Override
	        public View getView(final int position, View convertView, ViewGroup parent) {
	            View view = convertView;
	            ViewHolder holder;
	            // Inflates a row only when no recycled view is passed in.
	            if (convertView == null) {
	                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                view = vi.inflate(R.layout.menu_list_item, null);
	                
	                holder = new ViewHolder();
	                holder.sectionTitleView = (TextView) view.findViewById(R.id.section_name_text_view);
	                holder.sectionTimeView = (TextView) view.findViewById(R.id.section_time_text_view);
	                holder.checkbox = (CheckBox) view.findViewById(R.id.read_offline_checkbox);
	                view.setTag(holder);
	            } 
	            else 
	            {
	                // view already defined, retrieve view holder
	                holder = (ViewHolder) view.getTag();
	            }
	            SectionListItem currentItem = items[position];
	            if (currentItem != null) {
	            	
	            	// Listeners are set on every bind, not only on inflation, because a recycled
	            	// view may now show a different position.
	            	view.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				changeSection(position);
            			}
            		});
	            	
	            	holder.checkbox.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				Log.d("INFO","Checkbox clicked");
            				CheckBox cBox = (CheckBox) v;
            				toggleReadOfflineCheckbox(position, cBox);
            				}
            			});
	            	
	            	
	            	if (holder.sectionTitleView != null && holder.sectionTimeView != null) {
	            		holder.sectionTitleView.setText(currentItem.item.toString());
	            		holder.isEnabled = currentItem.isEnabled;
	            		// Sections marked na get a replacement label: the on-demand text when
	            		// online, or otherwise a network message and a disabled row.
	            		if(!checkIfOnDemand(position))
	            		{
	            			if(NetworkManager.isNetworkOn(context))
	            			{
	            				holder.sectionTimeView.setText("Tap to access on demand");
	            			}
	            			else
	            			{
	            				holder.sectionTimeView.setText("Requires network connection");
	            				holder.isEnabled = false;
	            			}
	            			
	            		}
	            		else
	            		{
	            			holder.sectionTimeView.setText(currentItem.getTimeStamp());
	            		}
	            		
	            		// Awful code to disable checkbox for sections that MUST be downloaded
	            		holder.checkbox.setEnabled(checkIfAlwaysDownloaded(position));
	            		// The tick is read from preferences on each bind, so a recycled row never
	            		// keeps the previous row's state.
	            		holder.checkbox.setChecked(checkIfReadOffline(position));
	            		
	            		// Applies the item's enabled state, which may have been switched off above
	            		// for an na section with no network.
	            		view.setEnabled(holder.isEnabled);
	            	}
	            }

	            return view;
	        }
	        
	        
	        
	    }
}
