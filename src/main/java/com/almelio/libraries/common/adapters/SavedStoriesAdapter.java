/*
 * Feeds a list view with saved articles, showing the title, date, an optional thumbnail and a play
 * or gallery overlay. The constructor initializes the shared Universal Image Loader singleton with
 * default settings, builds display options and converts the 90 by 49 dp thumbnail size to pixels.
 * getView reuses rows through a ViewHolder tag, picks the first usable media url, sizes or
 * collapses the image, sets the overlay and lets the loader fetch the image.
 */
package com.almelio.libraries.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.almelio.android.R;
import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.utils.Constants;

import java.util.ArrayList;

public class SavedStoriesAdapter extends BaseAdapter implements Constants {

	private static LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<Article> storyList;
	/**
	 * getInstance returns one process-wide loader, so its configuration and caches are shared with
	 * any other user.
	 */
	public ImageLoader 	imageManager		=	ImageLoader.getInstance();
	private DisplayImageOptions options;
	private int convertedWidth_Dp;
	private int convertedHeight_Dp;

	public SavedStoriesAdapter(Activity activity, ArrayList<Article> storyList) {
		this.activity = activity;
		// Must run before displayImage is used; each new adapter calls it again on the same
		// singleton.
		imageManager.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
		// Shows the placeholder while loading and the pixel drawable when the url is empty, and
		// caches results in memory and on disk.
		options		=	new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.placeholder)
		.showImageForEmptyUri(R.drawable.pixel)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Kept by reference, so changes the caller makes to this list are seen on the next redraw.
		this.storyList = storyList;
		// convert the DP into pixels.
		convertedWidth_Dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 90, activity.getResources()
						.getDisplayMetrics());
		convertedHeight_Dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 49, activity.getResources()
						.getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return storyList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.item, null);

			ImageView image = (ImageView) vi.findViewById(R.id.image);
			ImageView overlay = (ImageView) vi.findViewById(R.id.overlay);

			holder = new ViewHolder();

			holder.story_title = (TextView) vi.findViewById(R.id.story_title);
			holder.byline_date = (TextView) vi.findViewById(R.id.byline_date);

			holder.image = image;
			holder.overlay = overlay;
			vi.setTag(holder);

		} else {

			holder = (ViewHolder) vi.getTag();
		}

		holder.story_title.setText(storyList.get(position).getTitle());
		holder.byline_date.setText(storyList.get(position).getDate());
		// Hidden first because rows are recycled and a reused row may still show an earlier
		// overlay.
		holder.overlay.setVisibility(View.GONE);

		// handle Overlay Behavior.
		Media media = storyList.get(position).getMedia();
		// Starts empty; the first of url, url_small and thumbnail_url that is longer than four
		// characters wins.
		String media_thumbnail = "";
		// check null for media
		if (media != null) {

			// extract image url.
			if (media.getUrl() != null && media.getUrl().length() > 4) {
				media_thumbnail = media.getUrl();
			} else if (media.getUrl_small() != null
					&& media.getUrl_small().length() > 4) {
				media_thumbnail = media.getUrl_small();
			} else if (media.getThumbnail_url() != null
					&& media.getThumbnail_url().length() > 4) {
				media_thumbnail = media.getThumbnail_url();
			}

		}
		// Display needs more than five characters, one more than selection does: a five-character
		// url is selected but still collapses the image to zero size.
		RelativeLayout.LayoutParams params;
		// check for valid thumbnail length to decide to display image.
		if (media_thumbnail.length() > 5) {

			// create a DP for pixel equivalent
			params = new RelativeLayout.LayoutParams(convertedWidth_Dp,
					convertedHeight_Dp);
			holder.image.setTag(media_thumbnail);
			// check for the other possiblities of overlay images.
			if (storyList.get(position).getMedia().getVideoid() != null) {
				holder.overlay.setImageResource(R.drawable.play);
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setTag(media_thumbnail.concat("overlay"));
			}
			if (storyList.get(position).getMedia().getSlideShow() != null) {
				holder.overlay.setImageResource(R.drawable.gallery);
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setTag(media_thumbnail.concat("overlay"));
			}

		} else {
			params = new RelativeLayout.LayoutParams(0, 0);
			holder.image.setTag(null);
		}

		holder.image.setLayoutParams(params);
		// Called for every row; with an empty url the options show the pixel drawable.
		imageManager.displayImage(media_thumbnail, holder.image,options);

		return vi;
	}

	public static class ViewHolder {
		public TextView story_title;
		public TextView byline_date;
		public ImageView image;
		public ImageView overlay;
	}
}
