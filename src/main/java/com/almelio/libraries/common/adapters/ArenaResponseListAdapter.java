/*
 * Feeds a list view with arena responses, one row per response, showing its author, occupation and
 * an optional thumbnail. The constructor copies the list, converts the fixed 90 by 49 dp thumbnail
 * size to pixels for the activity's screen and creates an ImageManager. getView reuses rows
 * through a ViewHolder kept in the row's tag, then sizes the image and hands its url to the
 * manager.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.android.PoliticoGlobal;
import com.almelio.android.R;
import com.almelio.libraries.common.entities.ArenaResponse;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.ImageManager;

import java.util.ArrayList;

public class ArenaResponseListAdapter extends BaseAdapter implements Constants {

	/**
	 * Static and reassigned by each constructor, so all instances share the latest inflater.
	 */
	private static LayoutInflater inflater = null;
	public ImageManager imageManager;
	private ArrayList<ArenaResponse> arenaResponse;
	private Context context = PoliticoGlobal.getAppContext();
	private Activity activity;
	private int convertedWidth_Dp;
	private int convertedHeight_Dp;

	public ArenaResponseListAdapter(ArrayList<ArenaResponse> arenaResponse,
			Activity activity) {
		this.activity = activity;
		this.arenaResponse = new ArrayList<ArenaResponse>(arenaResponse);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convert the DP into pixels.
		convertedWidth_Dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 90, activity.getResources()
						.getDisplayMetrics());
		// applyDimension multiplies by the screen density and the cast truncates: at density 1.5,
		// 49 dp gives 73.5, stored as 73 pixels, and the width of 90 dp gives 135.
		convertedHeight_Dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 49, activity.getResources()
						.getDisplayMetrics());
		imageManager = new ImageManager(activity);

	}

	public int getCount() {
		return this.arenaResponse.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.item, null);

			ImageView image = (ImageView) vi.findViewById(R.id.image);

			holder = new ViewHolder();

			holder.story_title = (TextView) vi.findViewById(R.id.story_title);
			holder.byline_date = (TextView) vi.findViewById(R.id.byline_date);

			holder.image = image;
			vi.setTag(holder);

		} else {

			holder = (ViewHolder) vi.getTag();
		}

		holder.story_title.setText(arenaResponse.get(position).getBy());
		holder.byline_date
				.setText(arenaResponse.get(position).getOccupation());
		// Starts empty rather than null so the length test below needs no null check.
		String media_thumbnail = "";
		// check null for the image url
		if (arenaResponse.get(position).getImgUrl() != null) {
			media_thumbnail = arenaResponse.get(position).getImgUrl();
		}

		// A url of five characters or fewer, including the empty default, collapses the image to
		// zero size and clears its tag; a longer one gets the full converted size and is stored as
		// the tag.
		LinearLayout.LayoutParams params;
		// check for valid thumbnail length to decide to display image.
		if (media_thumbnail.length() > 5) {

			// create a DP for pixel equivalent
			params = new LinearLayout.LayoutParams(convertedWidth_Dp,
					convertedHeight_Dp);
			holder.image.setTag(media_thumbnail);

		} else {
			params = new LinearLayout.LayoutParams(0, 0);
			holder.image.setTag(null);
		}
		holder.image.setLayoutParams(params);
		// Called for every row, including those whose url is empty.
		imageManager.DisplayImage(media_thumbnail, activity, holder.image);

		return vi;

	}

	public static class ViewHolder {
		public TextView story_title;
		public TextView byline_date;
		public ImageView image;
	}

}
