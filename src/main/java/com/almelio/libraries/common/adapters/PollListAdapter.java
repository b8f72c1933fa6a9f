/*
 * Feeds a list view with polls, one row per poll, showing its question and date. The constructor
 * copies the given list and gets a layout inflater from the application context. getView inflates
 * R.layout.item only when no row is offered for reuse and keeps its views in a ViewHolder set as
 * the row's tag. The image view is always shrunk to zero size and tagged with the row position.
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
import com.almelio.libraries.common.entities.Poll;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.ImageManager;

import java.util.ArrayList;

public class PollListAdapter extends BaseAdapter implements Constants {

	/**
	 * Static, so constructing another adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater = null;
	public ImageManager imageManager;

	private ArrayList<Poll> polls;

	private Context context = PoliticoGlobal.getAppContext();

	public PollListAdapter(ArrayList<Poll> polls) {
		// A copy, so later edits to the caller's list are not seen here.
		this.polls = new ArrayList<Poll>(polls);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return polls.size();
	}

	/**
	 * Returns the position, not the Poll.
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

		holder.story_title.setText(polls.get(position).getQuestion());
		holder.byline_date.setText(polls.get(position).getDate());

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
