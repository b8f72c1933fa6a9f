package com.almelio.libraries.managers;

import android.app.Activity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows an image from its URL in an ImageView, through the shared image loader.
 */
public class ImageManager {

    private final ImageLoader loader = ImageLoader.getInstance();

    public ImageManager(Activity activity) {
        if (!loader.isInited())
            loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
    }

    public void DisplayImage(String url, Activity activity, ImageView imageView) {
        loader.displayImage(url, imageView);
    }
}
