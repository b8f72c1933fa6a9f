/*
 * Video row that shows the video name in a teal colour, with a thumbnail downloaded when a URL is
 * given.
 */
package com.almelio.libraries.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class VideoView extends CellView {
	public VideoView(Context context) {
		super(context);		
	}
	
	public void setItem(long video, String videoName, String thumb) {
		cellLabel.setText(videoName);
		// The ARGB value gives full opacity with a teal colour.
		cellLabel.setTextColor(0xff3eadc3);
		if(thumb != null) {
			Bitmap bm = getImageBitmap(thumb);
			cellIcon.setImageBitmap(bm);
			Log.d("INFO", "Setting thumbnail uri to: "+thumb);
		}
	}	
}
