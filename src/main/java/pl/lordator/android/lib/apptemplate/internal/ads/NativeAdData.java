/*
 * Holds one native ad slot. It creates its item view lazily through the supplied factory and
 * attaches a listener that mirrors load success or failure into both the model and the view. It
 * triggers the request loader at most once. requestForAd goes through view(), so the view and its
 * listener exist before the loader runs. setShouldRequestForAd arms the next requestForAd call.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.apptemplate.internal.util.NonNullFunc0;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;

import rx.functions.Action2;

import com.annimon.stream.Optional;
class NativeAdData {

	@Nullable
	private NativeAdItemView view;
	@NonNull
	private NonNullFunc0<NativeAdItemView> adViewFactory;
	@NonNull
	private Action2<NativeAdItemView, NativeAdModel> requestLoader;
	@NonNull
	private NativeAdModel advertisementModel;

	/**
	 * One-shot gate: cleared by every requestForAd call that passes it, and re-armed only by
	 * setShouldRequestForAd.
	 */
	private boolean shouldRequestForAd;
	/**
	 * Set after the first loader call and never reset, so later armed calls only clear the gate.
	 * Example: when constructed with true, the first requestForAd loads; after
	 * setShouldRequestForAd, the next call consumes the flag without loading.
	 */
	private boolean requestedForAd;

	public NativeAdData(
			@NonNull NonNullFunc0<NativeAdItemView> adViewFactory,
			@NonNull Action2<NativeAdItemView, NativeAdModel> requestLoader,
			@NonNull NativeAdModel advertisementModel,
			boolean shouldRequestForAd
	) {
		this.adViewFactory = adViewFactory;
		this.requestLoader = requestLoader;
		this.advertisementModel = advertisementModel;
		this.shouldRequestForAd = shouldRequestForAd;
	}

	private void setCustomAdListener() {
		if(view == null) {
			return;
		}

		view.setCustomAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(@NonNull final LoadAdError errorCode) {
				// Code to be executed when an ad request fails.
				RingLogger.error("Error code for native ads " + errorCode);
				advertisementModel.setAdExists(false);
				Optional.ofNullable(view).ifPresent(view -> view.setAdExist(false));
			}

			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
				RingLogger.debug("Ad request succeed");
				advertisementModel.setAdExists(true);
				Optional.ofNullable(view).ifPresent(view -> view.setAdExist(true));
			}
		});
	}

	public void requestForAd() {
		if(shouldRequestForAd) {
			shouldRequestForAd = false;
		} else {
			return;
		}

		if(!requestedForAd) {
			RingLogger.debug("requesting for ad: " + advertisementModel);
			requestLoader.call(view(), advertisementModel);
			requestedForAd = true;
		}
	}

	public void setShouldRequestForAd() {
		shouldRequestForAd = true;
	}

	@NonNull
	public NativeAdItemView view() {
		if(view == null) {
			view = adViewFactory.call();
			setCustomAdListener();
		}
		// Runs on every call, not only on creation, so the view reflects the model's current
		// ad-exists value.
		view.setAdExist(advertisementModel.doesAdExists().get());
		return view;
	}

	@Nullable
	public NativeAdItemView viewOrNull() {
		return this.view;
	}
}
