package com.almelio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.almelio.models.NewsStoryEntity;

/**
 * 
 * Class that defines the database, the tables and the operations.
 * 
 */
public class DBAdapter {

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
	public static final String KEY_URL = "url";

	private static final String TAG = "DBAdapter";

	private static final String DATABASE_NAME = "saved_stories";
	private static final String DATABASE_TABLE = "stories";
	/**
	 * Raising this runs onUpgrade, which drops the table and deletes all saved stories.
	 */
	private static final int DATABASE_VERSION = 1;

	/* SQL to create table */
	private static final String DATABASE_CREATE = "create table " + DATABASE_TABLE + " (" + KEY_ROWID + " integer primary key autoincrement, " + KEY_GUID + " text, " + KEY_TITLE + " text, " + KEY_PERMALINK + " text," + KEY_UPDATED + " text," + KEY_VIDEO_ID + " text," + KEY_CAPTION + " text," + KEY_TEXT
			+ " blob," + KEY_BY + " text," + KEY_CREDIT + " text," + KEY_TYPE + " text," + KEY_DATE + " text," + KEY_DATE_FOR_LIST + " text," + KEY_URL + " text" + ");";

	private final Context context;

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	/* Object instantiation */
	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Inner Class : {@link DatabaseHelper}
	 * 
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * private implementation of SQLiteOpenHelper
		 * 
		 * @param context
		 */
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			/* Create the table */
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

			/* Drop the table and re-create it */
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	} // end of inner class DatabaseHelper

	/*******************************
	 * Database Operations Methods *
	 *******************************/
	/* Open {@link DBAdapter.DatabaseHelper} */
	public DBAdapter open() throws SQLException {
		// On first use this creates the file and calls DatabaseHelper.onCreate to build the table.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/* Close {@link DBAdapter.DatabaseHelper} */
	public void close() {
		DBHelper.close();
	}

	/**
	 * Insert the story into DB
	 * 
	 * @param story
	 * @return the row ID of the new row, or -1 on error
	 */
	public long insertStory(NewsStoryEntity story) {
		Log.d("INFO", "In insert DB" + story.getTitle());

		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_GUID, story.getGuid());
		initialValues.put(KEY_TITLE, story.getTitle());
		initialValues.put(KEY_PERMALINK, story.getPermalink());
		initialValues.put(KEY_UPDATED, story.getUpdated());
		initialValues.put(KEY_VIDEO_ID, story.getVideo_id());
		initialValues.put(KEY_CAPTION, story.getCaption());
		initialValues.put(KEY_TEXT, story.getText());
		initialValues.put(KEY_BY, story.getBy());
		initialValues.put(KEY_CREDIT, story.getCredit());
		initialValues.put(KEY_TYPE, story.getMedia_type());
		initialValues.put(KEY_DATE, story.getDate());
		initialValues.put(KEY_DATE_FOR_LIST, story.getDateForListView());
		initialValues.put(KEY_URL, story.getUrl());

		// Returns -1 when the insert fails.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Delete the story from the DB
	 * 
	 * @param storyTitle
	 * @return true if at least one row was deleted
	 */
	public boolean deleteStory(String storyTitle) {
		Log.w("DB", storyTitle + " DELETED");
		String s = storyTitle.replace('\"', '\"');
		// The title is a bound argument, so quotes in it need no escaping. Every row with that
		// title is deleted, and the result is true if at least one went.
		return db.delete(DATABASE_TABLE, KEY_TITLE + "= ?", new String[] { s }) > 0;
	}

	/**
	 * Get all the stories from DB
	 * 
	 * @return cursor over the title and list date of every story
	 */
	public Cursor getAllStories() {
		// Column 0 is title and column 1 is date_for_list; callers read by those indices. No ORDER
		// BY, so rows come in SQLite's order.
		return db.query(DATABASE_TABLE, new String[] { KEY_TITLE, KEY_DATE_FOR_LIST }, null, null, null, null, null);
	}

	/**
	 * Get the story from DB
	 * 
	 * @param storyTitle
	 * @return cursor positioned on the first matching story
	 * @throws SQLException
	 */
	public Cursor getStory(String storyTitle) throws SQLException {
		String s = storyTitle.replace('\"', '\"');
		Log.d("INFO", "db " + s);
		/* Log the SQL-escaped form of the title */
		Log.d("INFO", "dbg " + DatabaseUtils.sqlEscapeString(s));

		// Index order: 0 _id, 1 guid, 2 title, 3 permalink, 4 updated, 5 video_id, 6 caption, 7
		// html, 8 byline, 9 credit, 10 type, 11 date, 12 url. date_for_list is not selected.
		String sql = "SELECT " + KEY_ROWID + "," + KEY_GUID + "," + KEY_TITLE + "," + KEY_PERMALINK + "," + KEY_UPDATED + "," + KEY_VIDEO_ID + "," + KEY_CAPTION + "," + KEY_TEXT + "," + KEY_BY + "," + KEY_CREDIT + ","
				+ KEY_TYPE + "," + KEY_DATE + "," + KEY_URL + " FROM " + DATABASE_TABLE + " WHERE " + KEY_TITLE + " = ?";

		Cursor mCursor = db.rawQuery(sql, new String[] { s });

		if (mCursor != null) {
			// moveToFirst returns false when no title matches, and the cursor is returned anyway.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

}
