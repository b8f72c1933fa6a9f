/*
 * Playlist row that shows the playlist's name and a thumbnail. The thumbnail is the playlist's
 * own, or else the first video's when the playlist has none.
 */
package com.almelio.libraries.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;

import com.brightcove.mobile.mediaapi.model.Playlist;
import com.brightcove.mobile.mediaapi.model.Video;

public class PlaylistView extends CellView {
	
	static final String TAG = "PlaylistView";
	public PlaylistView(Context context) {
		super(context);
	}

	public void setItem(Playlist playlist) {
		cellLabel.setText(playlist.getName());
		cellLabel.setTextColor(Color.BLACK);
		cellLabel.setGravity(Gravity.LEFT);
		cellLabel.setTextSize(18.0f);
		String imageUrlStr = playlist.getThumbnailUrl();
		// Example: a playlist with no thumbnail and three videos uses video 0's URL, while an
		// empty playlist keeps a null URL and loads no image.
		if(imageUrlStr == null && playlist.getVideos().size() > 0) {
			Video video = (Video) playlist.getVideos().get(0);
			imageUrlStr = video.getThumbnailUrl();
		}
		if(imageUrlStr != null) {
			Bitmap bm = getImageBitmap(imageUrlStr);
			// bm is null after a failed download, which leaves the icon empty.
			cellIcon.setImageBitmap(bm);
			Log.d(TAG, "Setting thumbnail uri to: "+imageUrlStr);
		}
	}
}
