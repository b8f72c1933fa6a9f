/*
 * Backs an expandable menu in which each group is a section group name and each child is a
 * ConfigSection in that group. Sections arrive through addItem, which keeps the heading list and
 * the per-group section lists in step by index. Child rows show the display name and a
 * time-since-update string. The row whose display name matches the stored selected name gets a
 * highlighted background. setNewSelectedSection must run before any child row is drawn, since
 * getChildView reads that field.
 */
package com.almelio.libraries.common.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.almelio.android.R;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.utils.TimeUtil;

import java.util.ArrayList;

public class MenuListAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Group headings in first-seen order; index i here matches list i in sectionList.
	 */
	private ArrayList<String> mainHeadings;
	private ArrayList<String> sectionTimeStamp;
	private ArrayList<ArrayList<ConfigSection>> sectionList;
	private Drawable selectedBackground;
	private String name;

	public boolean areAllItemsEnabled() {
		return true;
	}

	public MenuListAdapter(Context context, int currentSection,
			boolean isMultiMedia, String sdf) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedBackground = context.getResources().getDrawable(
				R.drawable.sections_strip_current);
		sectionList = new ArrayList<ArrayList<ConfigSection>>();
		mainHeadings = new ArrayList<String>();
	}

	public void addItem(ConfigSection configSection) {

		// Adds a heading only on its first appearance, so later sections with that group join the
		// existing group.
		if (!mainHeadings.contains(configSection.getSection_group())) {

			mainHeadings.add(configSection.getSection_group());

		}
		int index = mainHeadings.indexOf(configSection.getSection_group());
		// True only for a new heading: with groups A and B present, a new group C gets index 2,
		// and size 2 is less than 3, so one list is appended.
		if (sectionList.size() < index + 1) {
			sectionList.add(new ArrayList<ConfigSection>());
		}
		sectionList.get(index).add(configSection);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return sectionList.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		ConfigSection child = (ConfigSection) getChild(groupPosition,
				childPosition);

		if (convertView == null) {
			vi = inflater.inflate(R.layout.menu_list_item, null);
		
			holder = new ViewHolder();
			holder.section_name = (TextView) vi
					.findViewById(R.id.section_name_text_view);
			holder.section_timestamp = (TextView) vi
					.findViewById(R.id.section_time_text_view);
			holder.section_timestamp.setTextColor(Color.rgb(187, 187, 187));
			vi.setTag(holder);
		} else {

			holder = (ViewHolder) vi.getTag();
		}

		holder.section_name.setText(sectionList.get(groupPosition)
				.get(childPosition).getDisplay_name());
		// The text shown comes from TimeUtil's difference for the section's menu timestamp.
		TimeUtil timeUtil = new TimeUtil();
		String updatedTime = String.valueOf(timeUtil.getUpdatedTimeDifference(sectionList
				.get(groupPosition).get(childPosition).getTimestampForMenu()));
		holder.section_timestamp.setText(updatedTime);
		holder.section_timestamp.setTextColor(Color.rgb(187, 187, 187));
		// Matching is by display name, ignoring case, so two sections with the same name are both
		// highlighted; the else branch clears a highlight that a recycled row may still carry.
		if (name.equalsIgnoreCase(sectionList.get(groupPosition)
				.get(childPosition).getDisplay_name())) {

			Log.d("NAME", "section name after: " + name);
			vi.setBackgroundDrawable(selectedBackground);
		} else {

			vi.setBackgroundColor(Color.TRANSPARENT);

		}
		return vi;
	}

	public void setNewSelectedSection(int groupPosition, int childPosition) {

		// Stores the display name found at those positions; rows are later matched by this name,
		// not by position.
		name = sectionList.get(groupPosition).get(childPosition)
				.getDisplay_name();
	}

	public int getChildrenCount(int groupPosition) {
		return sectionList.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return mainHeadings.get(groupPosition);
	}

	public int getGroupCount() {
		return mainHeadings.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String group = (String) getGroup(groupPosition);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.menu_section_header,
					null);
			// Headers are made non-clickable when first inflated; recycled headers keep that
			// setting.
			convertView.setClickable(false);
		}

		TextView tv = (TextView) convertView.findViewById(R.id.section_header);
		tv.setText(group);

		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	public static class ViewHolder {
		public TextView section_name;
		public TextView section_timestamp;

	}
}
