/*
 * Base activity that other screens extend for shared download helpers. downloadAssets hands a URL
 * and file name to DownloadService when the network is up; otherwise it shows a blocking notice.
 * downloadImageCache fetches an image through Universal Image Loader only to fill its disc cache.
 * Trackball events are swallowed for every subclass.
 */
package com.almelio.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FakeBitmapDisplayer;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.managers.NetworkManager;
import com.almelio.libraries.services.DownloadService;

public class PoliticoFireAbstract extends SherlockActivity implements
		Constants {

	public void downloadAssets(String assetURL, String assetFileName) {
		// The service does the download; no result comes back to the caller here.
		if (checkConnection()) {

			Log.d("NEWSROOM", "loading new feed.http://www.newsroom.example/feeds/ipad/" + assetURL);

			Intent downloadService = new Intent(this, DownloadService.class);

			downloadService.putExtra("ASSET_URL", assetURL);
			downloadService.putExtra("ASSET_FILENAME", assetFileName);
			startService(downloadService);
		}

		else {
			showNoConnectionDialog();
		}
	}

	public void downloadImageCache(String imageURL) {

		Log.d("IMAGE", "1 st image DL = " + imageURL);

		// Without a connection nothing happens and no dialog is shown, unlike downloadAssets.
		if (checkConnection()) {

			ImageLoader imageManager = ImageLoader.getInstance();
			// The shared loader is given a default configuration built from the application
			// context each time this method runs.
			imageManager.init(ImageLoaderConfiguration
					.createDefault(getApplicationContext()));

			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.displayer(new FakeBitmapDisplayer()).build();

			imageManager.loadImage(imageURL, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						}
					});

			Log.d("RET", "image DL = " + imageURL);
		}
	}

	private boolean checkConnection() {

		return NetworkManager.isNetworkOn(this);

	}

	private void showNoConnectionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("No internet connection.");

		builder.setMessage(
				"No internet connection was found. You can only view cached content")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	
	   @Override
       public boolean dispatchTrackballEvent(MotionEvent event) {
         // Returning true marks every trackball event as handled, so no view in a subclass
         // receives it.
         return true;
     }

	
}
