/*
 * Lists articles stored in the local database and opens a chosen one in ArticleViewActivity.
 * getSavedStories reads every stored story into Article objects, attaches each story's slideshow
 * rows through getSlideShowItems, then shows either the list or an empty-state message. A row tap
 * or the context menu's Read item calls getSavedArticle, which rebuilds the full article, makes it
 * the only article of the global "Saved Articles" section and launches the viewer. The Remove item
 * deletes a story after confirmation and reloads the list. The methods share the db helper and the
 * cursor field, and each query opens the database and closes both cursor and database before the
 * next one starts.
 */
package com.almelio.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.db.DBHelper;
import com.almelio.libraries.common.adapters.StoryListAdapter;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.entities.SlideShowItem;

import java.util.ArrayList;

public class SavedStoryListActivity extends PoliticoFireAbstract {

	/**
	 * Item ids for the context menu, matched in onContextItemSelected.
	 */
	private static final int REMOVE_STORY = 0;
	private static final int READ_STORY = 1;
	private DBHelper db;
	/**
	 * Shared by every query method; each one reassigns it, so only the latest cursor is reachable
	 * from onDestroy.
	 */
	private Cursor cursor;
	private ArrayList<Article> savedStories;
	private ListView list;
	private StoryListAdapter adapter;
	private RelativeLayout savedStoryLayout, sectionTitleHolder;
	private TextView sectionName, numOfStories;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.saved_stories_list_layout);

		sectionTitleHolder = (RelativeLayout) findViewById(R.id.saved_section_title_header);
		savedStoryLayout = (RelativeLayout) findViewById(R.id.savedlayout);
		sectionName = (TextView) findViewById(R.id.saved_section_name);
		numOfStories = (TextView) findViewById(R.id.num_saved_stories);

		// The action bar shows only the logo on the title_bar background, since the title is set
		// to an empty string.
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.title_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		Drawable logo = getResources().getDrawable(R.drawable.politico_logo);
		getSupportActionBar().setLogo(logo);
		getSupportActionBar().setTitle("");

		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.background_graytiles);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
		bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		savedStoryLayout.setBackgroundDrawable(bitmapDrawable);

		db = new DBHelper(this);
		sectionName.setText("Saved Articles");

		// Must follow the db creation above, because getSavedStories opens the database
		// immediately.
		getSavedStories();

	}

	private void getSavedStories() {

		// Rebuilt from scratch on every call, so a reload after a removal never keeps deleted
		// entries.
		savedStories = new ArrayList<Article>();

		// get all of the saved stories from the database
		db.open();
		cursor = db.getAllStories();

		// add the stories to an array list to pass to the adapter
		if (cursor.moveToFirst()) {
			do {
				Article story = new Article();
				// Column positions 0 to 7 must match the select order of getAllStories; only the
				// title, date, permalink and media fields are filled for the list.
				story.setTitle(cursor.getString(0));
				story.setDate(cursor.getString(1));
				Media thisMedia = new Media();
				SlideShowItem slideShowItem = new SlideShowItem();
				thisMedia.setUrl(cursor.getString(2));
				thisMedia.setUrl_small(cursor.getString(3));
				thisMedia.setThumbnail_url(cursor.getString(4));
				thisMedia.setType(cursor.getString(5));
				thisMedia.setVideoid(cursor.getString(6));
				story.setPermalink(cursor.getString(7));
				story.setMedia(thisMedia);
				savedStories.add(story);

			} while (cursor.moveToNext());
		}
		// The database is closed before the loop below, because getSlideShowItems opens and closes
		// it again once per story.
		cursor.close();
		db.close();

		for (int i = 0; i < savedStories.size(); i++) {

			ArrayList<SlideShowItem> thisStorySlide = new ArrayList<SlideShowItem>();
			thisStorySlide = getSlideShowItems(savedStories.get(i));
			savedStories.get(i).getMedia().setSlideShow(thisStorySlide);
		}

		// If database is empty, show some text notifying the user to save
		// articles, else show list of articles.
		ImageView emptySavedImage = (ImageView) findViewById(R.id.emptySavedImage);
		// Fonts are loaded from assets on every call, including each reload after a removal.
		TextView noItemsText = (TextView) findViewById(R.id.no_items_text);
		noItemsText.setTypeface(Typeface.createFromAsset(getAssets(),
				"HelveticaNeueLTStd-Bd.otf"));
		final TextView saveInstructions = (TextView) findViewById(R.id.save_instruct);
		saveInstructions.setTypeface(Typeface.createFromAsset(getAssets(),
				"Georgia.otf"));
		if (savedStories.size() >= 1) {
			emptySavedImage.setVisibility(View.GONE);
			noItemsText.setVisibility(View.GONE);
			saveInstructions.setVisibility(View.GONE);
			showSavedStoriesList();
		} else {
			// list is only assigned in showSavedStoriesList, so it is null when the first load
			// finds nothing; it is hidden here only when a removal has emptied a list that was
			// shown before.
			if (list != null) {
				list.setVisibility(View.INVISIBLE);
				sectionTitleHolder.setVisibility(View.GONE);
			}
			emptySavedImage.setVisibility(View.VISIBLE);
			noItemsText.setVisibility(View.VISIBLE);
			saveInstructions.setVisibility(View.VISIBLE);
		}

		// Set on both paths: three saved stories show "3 / 100" and an empty table shows "0 /
		// 100".
		numOfStories.setText(savedStories.size() + " / 100");

	}

	private void showSavedStoriesList() {

		list = (ListView) findViewById(R.id.saved_list);
		sectionTitleHolder.setVisibility(View.VISIBLE);
		list.setVisibility(View.VISIBLE);

		// A new adapter is built on each call from the current savedStories, so the list mirrors
		// the latest database read.
		adapter = new StoryListAdapter(SavedStoryListActivity.this);
		adapter.setArticles(savedStories, false);

		list.setAdapter(adapter);
		list.setItemsCanFocus(true);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Registering here means the context menu exists only while stories are listed.
		registerForContextMenu(list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> lv, View v, int position,
					long id) {
				// The article is looked up by the title text shown in the row, so that text must
				// equal the stored title.
				TextView tv = (TextView) v.findViewById(R.id.story_title);

				String storyTitle = tv.getText().toString();
				getSavedArticle(storyTitle);
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, REMOVE_STORY, 0, "Remove Article");
		menu.add(0, READ_STORY, 0, "Read Article");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// info.position indexes savedStories directly, which works because the adapter was given
		// this same list in the same order.
		Article clickedStory = savedStories.get(info.position);
		String storyTitle = clickedStory.getTitle();

		switch (item.getItemId()) {
		case REMOVE_STORY: {
			removeStory(storyTitle);
			return true;
		}
		case READ_STORY: {
			getSavedArticle(storyTitle);
			return true;
		}
		}
		return super.onContextItemSelected(item);

	}

	/**
	 * The dialog is not cancelable, so it closes only through Yes or No, and only Yes touches the
	 * database.
	 */
	private void removeStory(final String storyTitle) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to delete this article?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								db.open();
								// remove the story
								db.deleteStory(storyTitle);
								db.close();
								Toast.makeText(SavedStoryListActivity.this,
										"Article Removed", Toast.LENGTH_SHORT)
										.show();
								// reload page to refresh story list
								getSavedStories();
								// list is non-null here, since removeStory is called only from the
								// context menu, which is registered in showSavedStoriesList.
								list.invalidate();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Returns the slideshow rows stored under the article's title, reading columns in the order
	 * url, caption, credit, title; with no rows the returned list is empty, not null.
	 */
	private ArrayList<SlideShowItem> getSlideShowItems(Article st) {

		ArrayList<SlideShowItem> slideShowList = new ArrayList<SlideShowItem>();

		db.open();
		// This replaces the cursor field; the cursor is closed before returning.
		cursor = db.getSlideShowImages(st.getTitle());
		if (cursor.moveToFirst()) {
			do {
				SlideShowItem ssi = new SlideShowItem();
				ssi.setUrl(cursor.getString(0));
				ssi.setCaption(cursor.getString(1));
				ssi.setCredit(cursor.getString(2));
				ssi.setTitle(cursor.getString(3));
				slideShowList.add(ssi);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return slideShowList;
	}

	private void getSavedArticle(String storyTitle) {

		ArrayList<Article> articles = new ArrayList<Article>();

		db.open();
		cursor = db.getStory(storyTitle);
		Article theStory = new Article();
		// Columns 1 to 14 follow the select order of getStory, and column 0 is not read; changing
		// that query means renumbering these reads.
		theStory.setGuid(cursor.getString(1));
		theStory.setTitle(cursor.getString(2));
		theStory.setPermalink(cursor.getString(3));
		theStory.setUpdated(cursor.getString(4));
		Media mainVideo = new Media();
		mainVideo.setVideoid(cursor.getString(5));
		mainVideo.setCaption(cursor.getString(6));
		theStory.setHtml(cursor.getString(7));
		theStory.setBy(cursor.getString(8));
		mainVideo.setCredit(cursor.getString(9));
		mainVideo.setType(cursor.getString(10));
		theStory.setDate(cursor.getString(11));
		mainVideo.setUrl(cursor.getString(12));
		mainVideo.setUrl_small(cursor.getString(13));
		mainVideo.setThumbnail_url(cursor.getString(14));

		cursor.close();
		db.close();
		// Called after db.close above, because it reopens the database itself.
		ArrayList<SlideShowItem> thisStorySlide = getSlideShowItems(theStory);
		mainVideo.setSlideShow(thisStorySlide);
		theStory.setMedia(mainVideo);
		articles.add(theStory);

		// The section object from the global config is changed in place: its article list is
		// replaced with this single article, and it becomes the current section.
		PoliticoGlobal cb = (PoliticoGlobal) PoliticoGlobal.getAppContext();

		ConfigSection articleSection = cb.getConfig().getSection("Saved Articles");
		articleSection.setArticles(articles);

		cb.setCurrentSection(articleSection);

		Bundle args = new Bundle();
		// START_STORY is 0 because the section now holds only this article.
		args.putInt("START_STORY", 0);
		args.putString("CONFIG_SECTION_NAME", articleSection.getName());
		args.putSerializable("CONFIG_SECTION", articleSection);
		args.putString("CONFIG_SECTION_FILENAME", articleSection.getFilename());
		args.putString("CONFIG_SECTION_URL", articleSection.getUrl());
		args.putString("CONFIG_SECTION_ADUNIT",
				articleSection.getArticle_dfp_zone_v2());
		args.putString("CONFIG_SECTION_INTERSTIAL",
				articleSection.getInterstitial_dfp_zone_v2());
		args.putString("CONFIG_SECTION_TYPE", articleSection.getType());
		args.putString("CONFIG_SECTION_GROUP",
				articleSection.getSection_group());
		args.putString("CONFIG_SECTION_DISPLAYNAME",
				articleSection.getDisplay_name());
		Intent nextActivity = new Intent(this, ArticleViewActivity.class);
		nextActivity.putExtras(args);
		// Request code 1; onActivityResult below only passes results on to the superclass.
		startActivityForResult(nextActivity, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reported on every resume, so returning from the article viewer counts as another section
		// view.
		TrackingHelper.getInstance(this).trackSection("Saved Articles");
	}

	@Override
	public void onDestroy() {
		// The cursor is always set by getSavedStories in onCreate. Each cursor is closed after use,
		// so this only closes the last one if it is still open.
		if (cursor.isClosed() == false)
			cursor.close();
		super.onDestroy();
	}

}
