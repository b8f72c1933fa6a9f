/*
 * Base activity for screens that show a banner ad and use the download service. A subclass calls
 * setupAds once its layout is set, which registers this activity as the ad manager's service
 * listener, binds the banner's slot and logs an event. When the ad service connects, the banner is
 * prepared, and a view with no ad is hidden.
 */
package com.almelio.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.medialets.advertising.AdActivity;
import com.medialets.advertising.AdView;
import com.medialets.advertising.BannerAdView;
import com.medialets.analytics.MMEvent;
import com.almelio.services.DownloadService;
import com.almelio.util.Constants;

public abstract class PoliticoAbstractActivity extends AdActivity implements
		Constants {

	boolean hasAnAd;
	BannerAdView mBanner;

	Button mLaunchButton;
	Button mRotateButton;
	Button mTrackBasicEvent;
	Button mTrackComplexEvent;
	Button mTrackDictionaryEvent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasAnAd = false;
	}

	/**
	 * Call after setContentView, since the banner is looked up in the current layout; adLocation
	 * becomes its slot name.
	 */
	public void setupAds(String adLocation) {

		getAdManager().setServiceListener(this);
		mBanner = (BannerAdView) this.findViewById(R.id.banner_view_one);
		mBanner.setSlotName(adLocation);

		getAdManager().trackEvent(new MMEvent("Banner-Sample"));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Also stops the download service whenever this activity is destroyed.
		stopService(new Intent(this, DownloadService.class));
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////
	// //////// AD CALLBACKS
	// ////////////////////////////////////////////////////////////////////////////////////////////////

	public void onInterstitialDismissed(AdView view) {

	}

	public void onNoAdsAvailable(AdView view) {

		// hide an adView that does NOT have an Ad in it.
		view.setVisibility(View.GONE);
	}

	public void onAdVisible(AdView view) {

	}

	public void onFinishedLoadingView(AdView view) {

	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////
	// //////// SERVICE METHODS
	// ////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onServiceConnected() {

		// Depends on setupAds having run first, because mBanner is only assigned there.
		mBanner.prepare();
	}

}
