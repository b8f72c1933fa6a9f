/*
 * Array adapter whose items are a playlist's video names. Each row is drawn as a VideoView filled
 * from the playlist data at the same position.
 */
package com.almelio.libraries.video;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class VideosAdapter<T> extends ArrayAdapter<T> {

	private AndroidPlaylist playlist;

	public VideosAdapter(Context context, int textViewResourceId,
			AndroidPlaylist playlist) {
		// The names array sets the item count. The cast to T[] is unchecked.
		super(context, textViewResourceId, (T[]) playlist.getVideoNames());
		this.playlist = playlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call builds a new VideoView, which fetches its thumbnail synchronously through
		// getImageBitmap.
		VideoView vv = new VideoView(getContext());
		vv.setItem(playlist.getVideoId(position),
				playlist.getVideoName(position), playlist.getThumbnail(position));
		Log.d("INFO", "thumb " + playlist.getThumbnail(position));
		return vv;
	}

}
