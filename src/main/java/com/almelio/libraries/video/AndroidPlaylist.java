/*
 * Copies each video's name, thumbnail URL and id into three parallel collections, so that position
 * i in every collection describes the ith input video. List adapters then read one row's data by
 * position.
 */
package com.almelio.libraries.video;

import android.util.Log;

import com.brightcove.mobile.mediaapi.model.Video;

import java.io.Serializable;
import java.util.ArrayList;

public class AndroidPlaylist implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String PLAYLIST = "playlist";
	private String name;
	private ArrayList<String> videoNames;
	private ArrayList<String> thumbnailUrls;
	private long[] videoIds;

	public AndroidPlaylist(final ArrayList<Video> videos) {
		videoNames = new ArrayList<String>();
		thumbnailUrls = new ArrayList<String>();
		for (int i = 0; i < videos.size(); i++) {
			Video v = videos.get(i);
			videoNames.add(v.getName());
			Log.d("INFO", v.getName());
			thumbnailUrls.add(v.getThumbnailUrl());
			Log.d("INFO", v.getThumbnailUrl());
		}
		// The ids go into a primitive array sized to the input list, so every index used for names
		// and thumbnails is also valid here.
		videoIds = new long[videos.size()];
		for (int i = 0; i < videos.size(); i++) {
			Long videoId = videos.get(i).getId();
			// Unboxing needs a non-null id from every video.
			videoIds[i] = videoId.longValue();
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * The position must be below the video count, or the array throws.
	 */
	public long getVideoId(int position) {
		return videoIds[position];
	}

	public String getVideoName(int position) {
		return videoNames.get(position);
	}

	public String getThumbnail(int position) {
		return thumbnailUrls.get(position);
	}

	public String[] getVideoNames() {
		return videoNames.toArray(new String[0]);
	}
}
