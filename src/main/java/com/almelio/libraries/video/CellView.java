/*
 * Defines a list row holding a text label beside an image. Subclasses fill both through setItem,
 * and load the image by downloading and scaling a bitmap on the calling thread.
 */
package com.almelio.libraries.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class CellView extends LinearLayout {
	protected TextView cellLabel;
	protected ImageView cellIcon;
	private static final String TAG = "CellView";

	public CellView(Context context) {
		super(context);
		setPadding(3, 3, 3, 3);
		// -1 is the opaque white colour value.
		setBackgroundColor(-1);
		cellLabel = new TextView(context);
		cellLabel.setTextColor(Color.BLACK);
		cellLabel.setGravity(Gravity.LEFT);
		cellLabel.setTextSize(18.0f);
		cellLabel.setPadding(0, 0, 0, 0);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The weights give the label 0.3 and the icon
		// 0.7 of the spare width.
		addView(cellLabel, new LinearLayout.LayoutParams(-1, -2, 0.3f));
		
		cellIcon = new ImageView(context);
		cellIcon.setAdjustViewBounds(true);
		cellIcon.setMaxWidth(111);
		cellIcon.setMaxHeight(60);
		addView(cellIcon, new LinearLayout.LayoutParams(-1, -2, 0.7f));
	}

	/**
	 * This constructor builds no children, so cellLabel and cellIcon stay null when it is used.
	 */
	public CellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Blocks while the image downloads. It returns null when the connection, the read or the
	 * decode fails.
	 */
	protected Bitmap getImageBitmap(String urlStr) {
		Bitmap bm = null;
		try {
			URL aURL = new URL(urlStr);
			URLConnection conn = aURL.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			bm = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
		} catch (IOException e) {
			Log.e(TAG, "Error getting bitmap", e);
		}
		// download or decode failed
		if (bm == null) {
			return null;
		}
		// Every image is stretched to exactly 110 by 65 pixels, whatever its original aspect
		// ratio.
		return Bitmap.createScaledBitmap(bm, 110, 65, true);
	}
}
