/*
 * Saves articles for offline reading, together with their slideshow images and push notifications,
 * in a local SQLite database of three tables. Callers build the helper, call open() to get a
 * writable connection kept in the db field, use the insert, query and delete methods, and then
 * call close(). Stories and slideshow rows are linked by the title column rather than by row id,
 * so insertStory writes both and deleteStory removes both. The nested SQLiteOpenHelper subclass
 * creates the schema on first use, adds the notifications table on open if it is absent, and
 * rebuilds the slideshows table on upgrade.
 */
package com.almelio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.entities.Notification;
import com.almelio.libraries.common.entities.SlideShowItem;

import java.util.ArrayList;

public class DBHelper{
	public static final String KEY_ROWID = "_id";
	public static final String KEY_GUID = "guid";
	public static final String KEY_TITLE = "title";
	public static final String KEY_PERMALINK = "permalink";
	public static final String KEY_UPDATED = "updated";
	public static final String KEY_VIDEO_ID = "video_id";
	public static final String KEY_CAPTION = "caption";
	public static final String KEY_TEXT = "html";
	public static final String KEY_BY = "byline";
	public static final String KEY_CREDIT = "credit";
	public static final String KEY_TYPE = "type";
	public static final String KEY_DATE = "date";
	public static final String KEY_DATE_FOR_LIST = "date_for_list";
	public static final String KEY_MEDIA_URL = "media_url";
	public static final String KEY_MEDIA_SMALL_URL = "media_small_url";
	public static final String KEY_THUMBNAIL_URL = "thumbnail_url";
	public static final String KEY_FROM_PERMALINK = "from_permalink";
	public static final String KEY_URL = "url";
	
	/**
	 * Slideshow column names. Caption and credit share their names with the stories columns, and
	 * rows also carry the story title under KEY_TITLE, which links them back to their story.
	 */
	public static final String KEY_SLIDESHOW_IMAGE_URL = "image_url";
	public static final String KEY_SLIDESHOW_CAPTION = "caption";
	public static final String KEY_SLIDESHOW_CREDIT = "credit";
	public static final String KEY_SLIDESHOW_TITLE = "slide_title";
	
	/**
	 * Column names of the notifications table, whose primary key column is "id" rather than "_id".
	 */
	public static final String KEY_NOTIFICATION_ID = "id";
	public static final String KEY_NOTIFICATION_ACTIVIVE = "active";
	public static final String KEY_NOTIFICATION_CREATEDATE = "createDate";
	public static final String KEY_NOTIFICATION_CUSTOMTITLE = "customTitle";
	public static final String KEY_NOTIFICATION_DEVICECOUNT = "deviceCount";
	public static final String KEY_NOTIFICATION_EXPIRATIONDATE = "expirationDate";
	public static final String KEY_NOTIFICATION_MINUTESTOEXPIRE = "minutesToExpire";
	public static final String KEY_NOTIFICATION_MODIFYDATE = "modifyDate";
	public static final String KEY_NOTIFICATION_NOTIFICATIONIDENTIFIER = "notificationIdentifier";
	public static final String KEY_NOTIFICATION_ACTIVETYPE = "activeType";
	public static final String KEY_NOTIFICATION_DEFAULTMINUTESTOEXPIRE = "defaultMinutesToExpire";
	public static final String KEY_NOTIFICATION_IDTYPE = "idType";
	public static final String KEY_NOTIFICATION_NOTIFICATIONTYPE = "notificationType";
	public static final String KEY_NOTIFICATION_TYPENAME = "typeName";
	public static final String KEY_NOTIFICATION_PUSHED = "pushed";
	public static final String KEY_NOTIFICATION_SERVERFORMATTEDCREATEDATE = "serverFormattedCreateDate";
	public static final String KEY_NOTIFICATION_STORYGUID = "storyGuid";
	public static final String KEY_NOTIFICATION_TEXTCONTENTS = "textContents";
	public static final String KEY_NOTIFICATION_CREATEDATEEPOCH = "createdDateEpoch";
	public static final String KEY_NOTIFICATION_EXPIRATIONDATEEPOCH = "expirationDateEpoch";
	public static final String KEY_NOTIFICATION_TYPE = "type";
	  
	private static final String TAG = "DBHelper";
	private static final String DATABASE_NAME = "saved_stories";
	private static final String DATABASE_TABLE = "stories";
	private static final String DATABASE_TABLE_SLIDESHOWS = "slideshows";
	private static final String DATABASE_TABLE_NOTIFICATIONS = "notifications";
	
	/**
	 * When this number rises, SQLiteOpenHelper calls onUpgrade on existing databases that carry an
	 * older number.
	 */
	private static final int DATABASE_VERSION = 14;
	/**
	 * Title is UNIQUE, so a second insert with the same title is rejected and insert returns -1.
	 * The title also serves as the key into the slideshows table.
	 */
	private static final String DATABASE_CREATE =
	    "create table stories (_id integer primary key autoincrement, "
	    + "guid text, title text UNIQUE, permalink text,updated text,video_id text,caption text,html blob,byline text,credit text,type text,date text,date_for_list text,url text,media_url,media_small_url,thumbnail_url);";
	
	private static final String DATABASE_CREATE_SLIDSHOW_TABLE = "create table slideshows (_id integer primary key autoincrement, title text, image_url text, caption text, credit text, slide_title text);"; 
	/**
	 * The primary key id takes the notification's own id, so storing the same notification twice
	 * fails.
	 */
	private static final String DATABASE_CREATE_NOTIFICATION_TABLE = "create table notifications (id integer primary key autoincrement, active integer,createDate text,customTitle text,deviceCount integer,expirationDate text,minutesToExpire integer,modifyDate text,notificationIdentifier text,activeType integer,defaultMinutesToExpire integer,idType integer,type text,typeName text,pushed integer,serverFormattedCreateDate text,storyGuid text,textContents text,createdDateEpoch integer,expirationDateEpoch integer);";

	
	
	private Context context = null;    
    private DatabaseHelper DBHelper;
    /**
     * This stays null until open() runs, and every insert, query and delete method uses it, so
     * calling any of them first throws a NullPointerException.
     */
    private SQLiteDatabase db;
    
    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
    public DBHelper(Context ctx) 
    {
    	context = ctx;
    	// The open helper is built from the application context of ctx.
    	DBHelper = new DatabaseHelper(context.getApplicationContext());
    	
    }
    
    /**
     * Opens a writable database.
     * 
     * @return this (self reference, allowing this to be chained in an initialisation call)
     * @throws SQLException if the database could not be opened
     */
    public DBHelper open() throws SQLException 
    {
        // On first use this may run onCreate or onUpgrade, and it then runs onOpen before
        // returning the database.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() 
    {
        // This closes the connection that db refers to, but the field keeps the old reference, so
        // open() must run again before any further call.
        DBHelper.close();
    }
    
    /**
     * Stores the given notification.
     * 
     * @param notification the notification to store
     * @return rowId or -1 if failed
     */
    public long insertNotification(Notification notification)
    {
    	ContentValues initialValues = new ContentValues();
        // The id string must parse as an int. A non-numeric id throws NumberFormatException before
        // anything is written.
        initialValues.put(KEY_NOTIFICATION_ID, Integer.parseInt(notification.getId()));
        // Booleans are stored as the integers 1 or 0 because SQLite has no boolean column type.
        initialValues.put(KEY_NOTIFICATION_ACTIVIVE, convertBoolean(notification.isActive()));
        initialValues.put(KEY_NOTIFICATION_CREATEDATE, notification.getCreateDate());
        initialValues.put(KEY_NOTIFICATION_CUSTOMTITLE, notification.getCustomTitle());
        initialValues.put(KEY_NOTIFICATION_DEVICECOUNT, notification.getDeviceCount());
        initialValues.put(KEY_NOTIFICATION_EXPIRATIONDATE, notification.getExpirationDate());
        initialValues.put(KEY_NOTIFICATION_MINUTESTOEXPIRE, notification.getMinutesToExpire());
        initialValues.put(KEY_NOTIFICATION_MODIFYDATE, notification.getModifyDate());
        initialValues.put(KEY_NOTIFICATION_NOTIFICATIONIDENTIFIER, notification.getNotificationIdentifier());
        initialValues.put(KEY_NOTIFICATION_ACTIVETYPE, convertBoolean(notification.isActiveType()));
        initialValues.put(KEY_NOTIFICATION_DEFAULTMINUTESTOEXPIRE, notification.getDefaultMinutesToExpire());
        initialValues.put(KEY_NOTIFICATION_IDTYPE, notification.getIdType());
        // The notification type is written to the column named "type".
        initialValues.put(KEY_NOTIFICATION_TYPE, notification.getNotificationType());
        initialValues.put(KEY_NOTIFICATION_TYPENAME, notification.getTypeName());
        initialValues.put(KEY_NOTIFICATION_PUSHED, convertBoolean(notification.isPushed()));
        initialValues.put(KEY_NOTIFICATION_SERVERFORMATTEDCREATEDATE, notification.getServerFormattedCreateDate());
        initialValues.put(KEY_NOTIFICATION_STORYGUID, notification.getStoryGuid());
        initialValues.put(KEY_NOTIFICATION_TEXTCONTENTS, notification.getTextContents());
        initialValues.put(KEY_NOTIFICATION_CREATEDATEEPOCH, notification.getCreatedDateEpoch());
        initialValues.put(KEY_NOTIFICATION_EXPIRATIONDATEEPOCH, notification.getExpirationDateEpoch());
        
    	// Returns the new row id, or -1 when SQLite rejects the row, for example when the id is
    	// already stored.
    	return db.insert(DATABASE_TABLE_NOTIFICATIONS, null, initialValues);
    }

    /**
     * Stores the given story, together with its slideshow images if it has any.
     * 
     * @param story the story to store
     * @return rowId or -1 if failed
     */
    public long insertStory(Article story) 
    {
    	Log.e("INFO", "In insert DB"+story.getTitle());
    	
        ContentValues initialValues = new ContentValues();
        
       // stories without media get an empty placeholder
        if(story.getMedia()==null)
        {
        	// The placeholder is set on the caller's article, so it stays attached after the call,
        	// and the getMedia() calls below never return null.
        	Media placeHolder = new Media();
        	story.setMedia(placeHolder);
        }
        
		// Every value passes through checkForNullValue, so missing fields are stored as empty
		// strings rather than NULL.
		initialValues.put(KEY_GUID, checkForNullValue(story.getGuid()));
        initialValues.put(KEY_TITLE, checkForNullValue(story.getTitle()));
        initialValues.put(KEY_PERMALINK, checkForNullValue(story.getPermalink()));
        initialValues.put(KEY_UPDATED, checkForNullValue(story.getUpdated()));
        initialValues.put(KEY_VIDEO_ID, checkForNullValue(story.getMedia().getVideoid()));
        initialValues.put(KEY_CAPTION, checkForNullValue(story.getMedia().getCaption()));
        initialValues.put(KEY_TEXT, checkForNullValue(story.getHtml()));
        initialValues.put(KEY_BY, checkForNullValue(story.getBy()));
        initialValues.put(KEY_CREDIT, checkForNullValue(story.getMedia().getCredit()));
        initialValues.put(KEY_TYPE, checkForNullValue(story.getMedia().getType()));
        initialValues.put(KEY_DATE, checkForNullValue(story.getDate()));
        initialValues.put(KEY_DATE_FOR_LIST, checkForNullValue(checkForNullValue(story.getDate())));
        initialValues.put(KEY_MEDIA_URL, checkForNullValue(story.getMedia().getUrl()));
        initialValues.put(KEY_MEDIA_SMALL_URL, checkForNullValue(story.getMedia().getUrl_small()));
        initialValues.put(KEY_THUMBNAIL_URL, checkForNullValue(story.getMedia().getThumbnail_url()));
        // The url column holds the permalink as well.
        initialValues.put(KEY_URL, checkForNullValue(story.getPermalink()));
        // This returns -1 if a story with the same title is already saved. In that case the check
        // below skips the slideshow rows, so saving the same story again does not duplicate them.
        long rowId = db.insert(DATABASE_TABLE, null, initialValues);
        // slideshow images go into the slideshow table so they can be read locally
		 if(rowId != -1 && story.getMedia()!=null && story.getMedia().getSlideShow()!=null && story.getMedia().getSlideShow().size()>0) insertSlideShowImages(story);
        return rowId;
    }
    
    /**
     * Writes one slideshows row per slide, each tagged with the article title so that
     * getSlideShowImages and deleteStory can find it. The media and its slide list must be
     * non-null, which insertStory checks before calling this.
     */
    public long insertSlideShowImages(Article articleWithSlideShow)
    {
    		ArrayList<SlideShowItem> slideItems = new ArrayList<SlideShowItem>();
    		slideItems = articleWithSlideShow.getMedia().getSlideShow();
    		// For example, an article with three slides gives three rows that share the article
    		// title but have their own URL, caption, credit and slide title.
    		for(int i=0;i<slideItems.size();i++)
            {
    			ContentValues initialValues = new ContentValues();
    			initialValues.put(KEY_TITLE, checkForNullValue(articleWithSlideShow.getTitle()));
	            initialValues.put(KEY_SLIDESHOW_IMAGE_URL, checkForNullValue(slideItems.get(i).getUrl()));
	            initialValues.put(KEY_SLIDESHOW_CAPTION, checkForNullValue(slideItems.get(i).getCaption()));
	            initialValues.put(KEY_SLIDESHOW_CREDIT, checkForNullValue(slideItems.get(i).getCredit()));
	            initialValues.put(KEY_SLIDESHOW_TITLE, checkForNullValue(slideItems.get(i).getTitle()));
	            db.insert(DATABASE_TABLE_SLIDESHOWS, null, initialValues);
            }
    		return 0;
    }
    
    /**
     * Removes a saved story and its slide rows by exact title match. Returns true only if a
     * stories row was deleted.
     */
    public boolean deleteStory(String title)
    {
    	Log.w("DB", title + " DELETED");
    	title = title.replace('"', '"');
    	// The title is the only link between slide rows and their story, so the slide rows are
    	// deleted through it as well.
    	db.delete("slideshows", KEY_TITLE + "= ?", new String[] { title });
    	return db.delete("stories", KEY_TITLE + "= ?", new String[] { title }) > 0;
    }
    
    public long getStoriesCount()
    {
    	// Counts all rows in the stories table with a COUNT query.
    	return DatabaseUtils.queryNumEntries(db, "stories");
    }
    
    /**
     * Return a Cursor over the list of all stories in the database, newest first
     * 
     * @return Cursor over all stories
     */
    public Cursor getAllStories()
    {
    	// Only the columns a list needs are fetched, leaving out the html body. Sorting by _id in
    	// descending order puts the most recently inserted story first, since autoincrement ids
    	// only grow.
    	return db.query(DATABASE_TABLE, new String[] { 
    			 KEY_TITLE, KEY_DATE_FOR_LIST,KEY_MEDIA_URL, KEY_MEDIA_SMALL_URL, KEY_THUMBNAIL_URL, KEY_TYPE, KEY_VIDEO_ID, KEY_PERMALINK}, null, null, null, null,"_id"+" DESC");
    }
     
    /**
     * Return a Cursor positioned at the story that matches the given title
     * 
     * @param title title of the story to retrieve
     * @return Cursor positioned to matching story, if found
     * @throws SQLException if the story could not be retrieved
     */
    public Cursor getStory(String title) throws SQLException 
    {
    	title = title.replace('"', '"');
    	Log.d("INFO","db "+title);
    	Log.d("INFO","dbg "+DatabaseUtils.sqlEscapeString(title));
    	// The title is bound through the ? placeholder rather than joined into the SQL, so quotes
    	// inside titles need no escaping.
    	String where =  "SELECT " +KEY_ROWID+","+ KEY_GUID+","+ KEY_TITLE+","+KEY_PERMALINK+","+KEY_UPDATED+","+KEY_VIDEO_ID+","+KEY_CAPTION
        +","+KEY_TEXT+","+KEY_BY+","+KEY_CREDIT+","+KEY_TYPE+","+KEY_DATE+","+KEY_MEDIA_URL+","+KEY_MEDIA_SMALL_URL+","+KEY_THUMBNAIL_URL+","+KEY_URL+" FROM "+ DATABASE_TABLE + " WHERE "+KEY_TITLE+" = ?";
    			
        Cursor mCursor =
                db.rawQuery(where, new String[]{title});
        if (mCursor != null) 
        {
            // If no title matches, the cursor is empty and stays unpositioned, so callers must
            // check getCount before reading columns. Because title is UNIQUE, at most one row can
            // match.
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    public Cursor getSlideShowImages(String title)
    {
    	// No sort order is given, so the slides come back in whatever order SQLite returns them.
    	return db.query(DATABASE_TABLE_SLIDESHOWS, new String[] {
    			 KEY_SLIDESHOW_IMAGE_URL, KEY_SLIDESHOW_CAPTION, KEY_SLIDESHOW_CREDIT, KEY_SLIDESHOW_TITLE }, KEY_TITLE+"=?",new String[]{title}, null, null, null);
    }
    
    /**
     * Maps true to 1 and false to 0 for the integer flag columns.
     */
    private int convertBoolean(boolean b)
    {
    	if(b)return 1;
    	else return 0;
    }
    
    private String checkForNullValue(String s)
    {
    	// Null becomes the empty string, and any other string passes through unchanged.
    	if(s==null)return "";
    	else
    		return s;
    }

    /**
     * Creates the stories, slideshows and notifications tables on first use and rebuilds the slideshows table
     * when DATABASE_VERSION rises.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        
        DatabaseHelper(Context context) 
        {
            // Opens or creates the file named saved_stories at DATABASE_VERSION. A null factory
            // means the default cursor is used.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * 
         * onCreate Method - creates the database from scratch
         * param: SQLiteDatabase db
         *
         * return type: void
         */
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            // Runs only when the database file does not exist yet, and creates all three tables at
            // once.
            db.execSQL(DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE_SLIDSHOW_TABLE);
            db.execSQL(DATABASE_CREATE_NOTIFICATION_TABLE);
        }

        @Override
        public void onOpen(SQLiteDatabase db)
        {
            super.onOpen(db);
            // Only a writable connection can create a table. The "if not exists" form leaves an
            // existing notifications table untouched and adds the table to a database that lacks
            // it, with no version change needed.
            if(!db.isReadOnly())
            {
            	db.execSQL(DATABASE_CREATE_NOTIFICATION_TABLE.replaceFirst("create table", "create table if not exists"));
            }
        }
    
        /**
         * onUpgrade Method - recreates the slideshow table on a version change.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            // SQLiteOpenHelper calls onUpgrade only when oldVersion is below DATABASE_VERSION,
            // which is 14, so this test holds on every upgrade. Only slideshows is dropped and
            // recreated, which clears all saved slides, while stories and notifications keep their
            // rows.
            if(oldVersion <= 14)
            {	
            	db.execSQL("DROP TABLE IF EXISTS slideshows");
            	db.execSQL(DATABASE_CREATE_SLIDSHOW_TABLE);
            }
            
            Log.d("NODE", "Upgrading database from version " + oldVersion
                    + " to "+ newVersion + ", which will destroy all old data");
        }
    }
}
