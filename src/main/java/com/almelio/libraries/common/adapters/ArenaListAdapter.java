/*
 * Feeds a list view with arena topics, one row per topic, showing its tease and date. The
 * constructor copies the given list and fetches a layout inflater from the application context.
 * getView inflates R.layout.item once for each row that is not recycled and caches its views in a
 * ViewHolder stored as the row's tag. The row's image is always collapsed to zero size, so only
 * text is shown.
 */
package com.almelio.libraries.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.android.PoliticoGlobal;
import com.almelio.android.R;
import com.almelio.libraries.common.entities.ArenaTopics;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.ImageManager;

import java.util.ArrayList;

public class ArenaListAdapter extends BaseAdapter implements Constants {

	/**
	 * Static, so every new instance of this adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater = null;
	public ImageManager imageManager;
	private ArrayList<ArenaTopics> arenaTopics;
	private Context context = PoliticoGlobal.getAppContext();

	public ArenaListAdapter(ArrayList<ArenaTopics> arenaTopics) {
		// Copied, so later changes to the caller's list do not reach this adapter.
		this.arenaTopics = new ArrayList<ArenaTopics>(arenaTopics);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return arenaTopics.size();
	}

	/**
	 * Returns the position itself, not the topic.
	 */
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

		holder.story_title.setText(arenaTopics.get(position).getTease());
		holder.byline_date.setText(arenaTopics.get(position).getDate());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);

		holder.image.setLayoutParams(params);
		holder.image.setTag(position);

		return vi;

	}

	public static class ViewHolder {
		public TextView story_title;
		public TextView byline_date;
		public ImageView image;
	}

}
