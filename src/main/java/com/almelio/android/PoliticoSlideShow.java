/*
 * Shows a full-screen pager of slideshow images passed in through the "SLIDES" intent extra, one
 * page per SlideShowItem. onCreate reads the list and fills the title, caption, credit and "n of
 * N" counter for the first slide. It then attaches the inner adapter and registers the activity as
 * the page-change listener. The adapter inflates one image view per page and loads its URL through
 * the shared ImageLoader with the options built in onCreate. onPageSelected refreshes the text
 * fields and records a tracking event for each newly shown slide, and removeCaption shows or hides
 * all text overlays together.
 */
package com.almelio.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.SlideShowItem;
import com.almelio.libraries.images.PoliticoImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/*
 * Full-screen slideshow of images with title, caption and credit, paged
 * through a ViewPager.
 * 
 * */

public class PoliticoSlideShow extends PoliticoFireAbstract implements
		ViewPager.OnPageChangeListener {

	private LayoutInflater mInflater;
	private ViewPager slideShowPager;
	/**
	 * Holds the image view of the most recently instantiated page; the pager can create
	 * neighbouring pages ahead of the visible one, so this is not necessarily the slide on screen.
	 */
	private PoliticoImageView slideImage;
	private ArrayList<SlideShowItem> slideShowList;
	private DisplayImageOptions options;
	private AwesomePagerAdapter awesomeAdapter;
	private TextView caption, credit, slideTitle;
	private TextView numOfImages;
	/**
	 * Overlay state used by removeCaption; it starts false, so the first call sets the overlays to
	 * VISIBLE.
	 */
	private boolean isCaptionShown = false;
	private LinearLayout captionContainer;

	public ImageLoader imageManager = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both window changes come before setContentView below, because requestWindowFeature
		// cannot be called once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle extras = getIntent().getExtras();
		setContentView(R.layout.slideshow_layout);

		captionContainer = (LinearLayout) findViewById(R.id.caption_container);
		slideTitle = (TextView) findViewById(R.id.slide_title);
		caption = (TextView) findViewById(R.id.caption);
		credit = (TextView) findViewById(R.id.credit);

		imageManager.init(ImageLoaderConfiguration.createDefault(this));

		// Shows the placeholder drawable while an image loads and the pixel drawable when the URL
		// is empty, and caches results in memory and on disc so pages the pager rebuilds can be
		// served from cache.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.pixel).cacheOnDisc()
				.cacheInMemory().build();

		numOfImages = (TextView) findViewById(R.id.num_of_images);

		// Requires the "SLIDES" extra to be a non-empty list, because the get(0) calls below throw
		// IndexOutOfBoundsException on an empty one.
		slideShowList = (ArrayList<SlideShowItem>) extras
				.getSerializable("SLIDES");
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		numOfImages.setText("1 of " + slideShowList.size());

		String slideCaption, slideTitleString;

		try {

			// Title and caption are URL-decoded, so "Capitol+Hill%2C+day" is shown as "Capitol
			// Hill, day"; the credit is shown as stored. If UTF-8 were unsupported, the raw
			// strings are used instead.
			slideCaption = URLDecoder.decode(slideShowList.get(0).getCaption(),
					"UTF-8");
			slideTitleString = URLDecoder.decode(slideShowList.get(0)
					.getTitle(), "UTF-8");

		}

		catch (UnsupportedEncodingException ex) {

			slideTitleString = slideShowList.get(0).getTitle();
			slideCaption = slideShowList.get(0).getCaption();

		}

		slideTitle.setText(slideTitleString);
		caption.setText(slideCaption);
		credit.setText(slideShowList.get(0).getCredit());

		// The page listener is only attached further down, so the first slide is tracked here with
		// index 0; later slides are tracked in onPageSelected.
		TrackingHelper.getInstance(this).trackSlideShowViews(
				slideShowList.get(0).getTitle(), 0);

		awesomeAdapter = new AwesomePagerAdapter();
		slideShowPager = (ViewPager) findViewById(R.id.slideshowpager);
		slideShowPager.setAdapter(awesomeAdapter);

		slideShowPager.setOnPageChangeListener(this);

	}

	/**
	 * Uses the inflated page view itself as the page key: instantiateItem returns it,
	 * isViewFromObject compares by identity, and destroyItem removes that same view from the
	 * pager.
	 */
	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return slideShowList.size();
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager treat every existing page as changed
			// whenever the adapter reports a data change, so pages are rebuilt rather than kept.
			Log.d("DDD", "POS " + object.toString());
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			// Inflated without a parent; the view is attached to the pager explicitly with addView
			// below.
			View itemView = mInflater.inflate(R.layout.slideshow_image_view,
					null);

			slideImage = (PoliticoImageView) itemView
					.findViewById(R.id.slideshowimage);

			String url = slideShowList.get(position).getUrl();
			imageManager.displayImage(url, slideImage, options);

			((ViewPager) container).addView(itemView, 0);

			return itemView;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

	}

	/**
	 * Shows or hides the title, caption container, caption, credit and counter as one group and
	 * flips isCaptionShown; INVISIBLE keeps their layout space. The View argument is not read.
	 */
	public void removeCaption(View v) {

		Log.d("ADB", "on clic");
		if (isCaptionShown) {
			slideTitle.setVisibility(View.INVISIBLE);
			captionContainer.setVisibility(View.INVISIBLE);
			caption.setVisibility(View.INVISIBLE);
			credit.setVisibility(View.INVISIBLE);
			numOfImages.setVisibility(View.INVISIBLE);
			isCaptionShown = false;

		} else {
			slideTitle.setVisibility(View.VISIBLE);
			captionContainer.setVisibility(View.VISIBLE);
			caption.setVisibility(View.VISIBLE);
			credit.setVisibility(View.VISIBLE);
			numOfImages.setVisibility(View.VISIBLE);
			isCaptionShown = true;
		}
	}

	public void updateNumberOfArticlePages() {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

		Log.d("TRACKING", "slideShows " + slideShowList.get(position).getTitle());
		TrackingHelper.getInstance(this).trackSlideShowViews(
				slideShowList.get(position).getTitle(), position);

		// Positions are zero-based, so position 2 in a five-slide show reads "3 of 5".
		numOfImages.setText((position + 1) + " of " + slideShowList.size());

		String slideTitleString, slideCaption;

		try {

			// Same decode-with-fallback as in onCreate, applied to the selected slide.
			slideTitleString = URLDecoder.decode(slideShowList.get(position)
					.getTitle(), "UTF-8");
			slideCaption = URLDecoder.decode(slideShowList.get(position)
					.getCaption(), "UTF-8");

		}

		catch (UnsupportedEncodingException ex) {

			slideTitleString = slideShowList.get(position).getTitle();
			slideCaption = slideShowList.get(position).getCaption();

		}

		slideTitle.setText(slideTitleString);
		caption.setText(slideCaption);
		credit.setText(slideShowList.get(position).getCredit());

	}
}
