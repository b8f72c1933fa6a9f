package com.almelio.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.db.DBAdapter;
import com.almelio.listadapters.SavedStoriesAdapter;
import com.almelio.models.NewsStoryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity to manage the Saved articles List. Extends PoliticoAbstractActivity
 * to handle Ads and Service defaults. Class opens a new Activity NewsStoryView
 * to read saved articles using bundle and intent.
 * 
 */
public class SavedStoriesActivity extends PoliticoAbstractActivity {
	/**
	 * The ListView that displays all the saved stories currently in the
	 * database.
	 */
	private ListView list;
	/**
	 * The ListAdapter that loads the ListView.
	 */
	private SavedStoriesAdapter adapter;
	/**
	 * Instance of Cursor used to query the database.
	 */
	private Cursor cursor;
	/**
	 * Instance of DBAdapter used to interact with saved_stories database and
	 * perform queries.
	 */
	private DBAdapter db;
	/**
	 * Static Integer final var for menu item
	 */
	private static final int REMOVE_STORY = 0;
	/**
	 * Static Integer final var for menu item
	 */
	private static final int READ_STORY = 1;
	/**
	 * HashMap that holds the article titles and their list dates.
	 */
	private HashMap<String, String> savedStories;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The platform rejects window features requested after content is set, so this must come
		// before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.saves_stories_list_layout);

		/* Instantiate the DB adapter for use thru out this activity. */
		db = new DBAdapter(this);

		/* Get the articles */
		getSavedStories();
		
		// Runs after setContentView, since setupAds looks up the banner view in this layout.
		setupAds("SAVEDSTORIES");
		
	}

	/**
	 * Called to get the data from the local DB.
	 */
	private void getSavedStories() {
		// Keyed by title, so saved stories that share a title collapse into one entry, and the
		// last row read wins. Column 0 is the title and column 1 the list date, in the order of
		// the getAllStories projection.
		savedStories = new HashMap<String, String>();
		db.open();
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor = db.getAllStories();
		// moveToFirst is false on an empty table, which leaves the map empty and the list blank.
		if (cursor.moveToFirst()) {
			do {
				savedStories.put(cursor.getString(0), cursor.getString(1));
			} while (cursor.moveToNext());
		}
		db.close();

		/* Display retrieved data */
		showSavedStoriesList();
	}

	/**
	 * Called to populate the ListView and hook up the onClick and OnLongClick
	 * handlers.
	 */
	private void showSavedStoriesList() {
		// Called again after each delete. It builds a new adapter from the reloaded map and
		// rewires the click listener and context menu.
		list = (ListView) findViewById(R.id.saved_list);
		adapter = new SavedStoriesAdapter(this, savedStories);
		list.setAdapter(adapter);
		list.setItemsCanFocus(true);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		registerForContextMenu(list);
		/* OnClick handler to read the articles */
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The row's title text is the database lookup key, so it must match the stored
				// title exactly.
				TextView tv = (TextView) view.findViewById(R.id.saved_title);
				final String key = tv.getText().toString();

				getSavedArticle(key);
			}

		});
	}

	/**
	 * Called to initialize the ContextMenu for when user long presses on
	 * ListView item.
	 * 
	 * @param menu
	 *            - Instance of ContextMenu
	 * @param v
	 *            - Instance of View
	 * @param menuInfo
	 *            - Instance of ContextMenuInfo
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, REMOVE_STORY, 0, "Remove Article");
		menu.add(0, READ_STORY, 0, "Read Article");
	}

	/**
	 * Called when the user selects a context menu option.
	 * 
	 * @param item
	 *            - Instance of {@link MenuItem}
	 * @return boolean
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		boolean success = false;

		// targetView is the long-pressed row, and its title picks the story.
		TextView tv = (TextView) info.targetView.findViewById(
				R.id.saved_title);
		final String key = tv.getText().toString();

		switch (item.getItemId()) {
		case REMOVE_STORY:
			/* Remove the selected story */
			removeStory(key);
			success = true;
			break;
		case READ_STORY:
			/* Open the selected article */
			getSavedArticle(key);
			success = true;
			break;
		default:
			// Only the two ids added in onCreateContextMenu are handled here; any other id goes to
			// the superclass.
			success = super.onContextItemSelected(item);
			break;
		}

		return success;
	}

	/**
	 * Called to remove an Article from the ListView and from the database.
	 * 
	 * @param key
	 *            - String
	 */
	private void removeStory(String key) {
		/* Local var to help remove from database */
		final String storyTitle = key;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Nothing is deleted unless the user taps "Yes". The dialog is not cancelable, so only a
		// button closes it.
		builder.setMessage("Are you sure you want to delete this article?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								db.open();
								// Removes every row with this title, not just the tapped one.
								db.deleteStory(storyTitle);
								db.close();
								Toast.makeText(SavedStoriesActivity.this,
										"Article Removed", Toast.LENGTH_SHORT)
										.show();
								/* Reload articles */
								getSavedStories();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Called to query the database and get the article and the details
	 * relating.
	 * 
	 * @param key
	 *            - String key to track
	 */
	private void getSavedArticle(String key) {
		/*
		 * Instantiate the ArrayList This just to hook up the paging for the
		 * Saved News Story view
		 */
		ArrayList<NewsStoryEntity> savedArticle = new ArrayList<NewsStoryEntity>();

		db.open();
		// getStory leaves the cursor on its first row. The indices below follow its SELECT order
		// (0 is _id, 1 guid … 12 url), so a change to that query means renumbering here.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor = db.getStory(key);
		/* Instantiate entity to hold data */
		NewsStoryEntity story = new NewsStoryEntity();
		story.setGuid(cursor.getString(1));
		story.setTitle(cursor.getString(2));
		story.setPermalink(cursor.getString(3));
		story.setUpdated(cursor.getString(4));
		story.setVideo_id(cursor.getString(5));
		story.setCaption(cursor.getString(6));
		story.setText(cursor.getString(7));
		story.setBy(cursor.getString(8));
		story.setCredit(cursor.getString(9));
		story.setMedia_type(cursor.getString(10));
		story.setDateForStoryView(cursor.getString(11));
		story.setUrl(cursor.getString(12));
		db.close();

		/* Add the story to the list */
		savedArticle.add(story);

		/* Pass the article to {@link NewsStoryView} to be read */
		Bundle bundle = new Bundle();
		// The story screen pages through a list, so a one-item list with index 0 opens just this
		// article.
		bundle.putInt("storyToLoad", 0);
		bundle.putSerializable("stories_list", savedArticle);

		Intent nextActivity = new Intent(getApplicationContext(),
				NewsStoryView.class);
		nextActivity.putExtras(bundle);
		startActivity(nextActivity);
	}

	/**
	 * Called when the activity is destroyed to prevent memory leaks.
	 */
	@Override
	public void onDestroy() {
		/* Clean up on the way out */
		if (!cursor.isClosed()) {
			cursor.close();
		}
		// Detaches the adapter before the list goes away.
		list.setAdapter(null);
		super.onDestroy();
	}

}
