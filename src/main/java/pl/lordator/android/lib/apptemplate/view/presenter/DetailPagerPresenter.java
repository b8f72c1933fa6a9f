/*
 * Fills a detail pager view with article details and extends it as the user pages forward.
 * initialize() picks one of three starts: fetch the first page of a category, insert a preloaded
 * list and select the opened article, or show only the opened article. onDetailSelected() asks for
 * the next page when the user is within five items of the end. SneakPeekListSubscriber filters
 * each fetched page by URL, paywall and emptiness before adding it. The fields isLoadingData,
 * insertMode, nextPageCursor and currentPosition are shared with the subscriber, so only one fetch
 * runs at a time and its result is placed by the mode it started with.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.view.DetailPagerView;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;

public class DetailPagerPresenter extends BasePresenter<DetailPagerView, DetailModel> {

	/**
	 * Prefetch threshold: with 20 items, selecting position 15 or later (20 - 5) starts loading
	 * the next page.
	 */
	private static final int DETAILS_REMAINING_TO_START_LOAD_NEXT = 5;

	/**
	 * Records where a fetched page goes: INITIALIZE fills an empty pager and AFTER appends a next
	 * page. Any other mode ends in addInitialDetail in updateDetails.
	 */
	@IntDef({InsertMode.INITIALIZE, InsertMode.BEFORE, InsertMode.AFTER})
	@Retention(RetentionPolicy.SOURCE)
	public @interface InsertMode {
		int INITIALIZE = 0;
		int BEFORE = 1;
		int AFTER = 2;
	}

	@NonNull private final FetchController fetchController;
	@NonNull private final DetailsModelMapper detailsModelMapper;
	/**
	 * Collects pages fetched in INITIALIZE mode, each new one prepended at index 0. Pages fetched
	 * in AFTER mode go straight to the view and are not stored here.
	 */
	@NonNull private final List<DetailModel> allDetails;
	@Nullable private String nextPageCursor;
	@Nullable private String categoryName;
	/**
	 * The article the user opened. It is used to find the position to select, and it is shown
	 * alone when no list can be. initialize() must run before any matching, because the match
	 * methods dereference it.
	 */
	private DetailModel  initialDetail;

	/**
	 * Created in initialize() from the injected factory, so the subscriber's URL filter depends on
	 * initialize() having run first.
	 */
	private AppTemplateViewConfiguration.ArticleFilterFactory.ArticleFilter articleFilter;

    @Inject
	AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory;
    @Inject
	PaywallManager paywallManager;
	@Inject
	Context context;

	/**
	 * Last pager position reported by onDetailSelected. addInitialDetail adds the opened detail
	 * only while this is still 0.
	 */
	private int currentPosition;
	/**
	 * Mode of the fetch in flight, read by the subscriber when results or an error arrive.
	 */
	@InsertMode private int insertMode;
	/**
	 * Guards fetchDetails so that only one request is outstanding. It is cleared in onNext,
	 * onCompleted and onError.
	 */
	private boolean isLoadingData;

	/**
	 * The field-injected members (articleFilterFactory, paywallManager, context) are set after
	 * construction, so they cannot be used here.
	 */
	@Inject
	public DetailPagerPresenter(@NonNull FetchController fetchController,
								@NonNull DetailsModelMapper simpleDetailMapper) {
		this.fetchController = fetchController;
		this.detailsModelMapper = simpleDetailMapper;
		allDetails = new ArrayList<>();
	}

	public void initialize(DetailsModel detailsModel) {
		initialDetail = detailsModel.getCurrentDetail();
		articleFilter = articleFilterFactory.createArticleFilter();
        nextPageCursor = detailsModel.getNextPageCursor();
		categoryName = detailsModel.getCategoryName();

		List<DetailModel> detailsFromModel = detailsModel.getAllDetails();

		// Example: a category with a cursor and no preloaded list fetches the first page. A
		// preloaded list that contains the opened URL is shown directly. Anything else shows only
		// the opened detail.
		if (categoryName != null && nextPageCursor != null && (detailsFromModel == null || detailsFromModel.isEmpty())){
			fetchDetails(categoryName, nextPageCursor, InsertMode.INITIALIZE);
		} else if (detailsFromModel != null && canInsertDetails(detailsFromModel)){
			insertDetails(detailsFromModel);
		} else {
			addInitialDetail();
		}
	}

	/**
	 * With position 17 and listSize 20, 17 >= 15, so the next page is requested if a category and
	 * a non-empty cursor exist. fetchDetails ignores the call while a fetch is running.
	 */
	public void onDetailSelected(int position, int listSize) {
		currentPosition = position;

		if (categoryName != null && isQueryValid(nextPageCursor) && canFetchNext(position, listSize)) {
			fetchDetails(categoryName, nextPageCursor, InsertMode.AFTER);
		}
	}

	private boolean isQueryValid(@Nullable String query) {
		// An empty cursor counts as the end of paging, so no further fetch is made.
		return query != null && !TextUtils.isEmpty(query);
	}

	private boolean canFetchNext(int position, int listSize) {
		return position >= listSize - DETAILS_REMAINING_TO_START_LOAD_NEXT;
	}

	private boolean isInitialDetailMatch(DetailModel detail) {
		// Matches by URL only. A detail without a URL never matches, even when the opened detail
		// also has none.
		return detail.getUrl() != null && detail.getUrl().equals(initialDetail.getUrl());
	}

	private boolean isInitialDetailMatchForInsert(DetailModel detail) {
		return detail.getUrl() != null && detail.getUrl().equals(initialDetail.getUrl());
	}

	/**
	 * True only when the list holds the opened article, which the pager can then select.
	 */
	private boolean canInsertDetails(@NonNull List<DetailModel> detailModelList) {
		return !detailModelList.isEmpty()
				&& detailModelList.stream().anyMatch(this::isInitialDetailMatchForInsert);
	}

	private void insertDetails(@NonNull List<DetailModel> detailModelList) {
		DetailModel initialDetailIteration =
				detailModelList.stream()
						.filter(this::isInitialDetailMatch)
						.findFirst()
						.orElse(null);
		// Callers check canInsertDetails first, so a match exists. lastIndexOf compares with
		// equals, so if several equal entries exist, the last one is selected.
		int selectedDetailPosition = detailModelList.lastIndexOf(initialDetailIteration);

		insertDetails(selectedDetailPosition, detailModelList);
	}

	private void insertDetails(int selectedDetailPosition, @NonNull List<DetailModel> detailModelList) {
		// Without an attached view, the list and the selection are dropped, not queued.
		if (mView != null) {
			mView.addDetails(detailModelList);
			mView.selectDetail(selectedDetailPosition);
		}
	}

	private void fetchDetails(@NonNull String categoryName, @Nullable String nextPageCursor,
							  @InsertMode int insertMode) {
		// A call made while a fetch is running, or with no cursor, is ignored, and the mode it
		// asked for is lost.
		if (!isLoadingData && nextPageCursor != null) {
			isLoadingData = true;
			this.insertMode = insertMode;
			fetchController.fetchList(categoryName, nextPageCursor, false)
					.subscribe(new SneakPeekListSubscriber());
		}
	}

	public class SneakPeekListSubscriber extends DefaultSubscriber<SneakPeekList> {

		/**
		 * Registers itself through releaseOnDestroy, which ties its lifetime to the presenter.
		 */
		public SneakPeekListSubscriber() {
			releaseOnDestroy(this);
		}

		@Override
		public void onNext(SneakPeekList sneakPeekList) {
			// This page's cursor replaces the old one. A null or empty cursor stops later fetches
			// from onDetailSelected.
			isLoadingData = false;
			nextPageCursor = sneakPeekList.getNextPageCursor();
			updateDetails(mapDetails(sneakPeekList));
		}

		@Override
		public void onCompleted() {
			isLoadingData = false;
		}

		@Override
		public void onError(Throwable e) {
			isLoadingData = false;
			// If a fetch other than a next page fails, the user still sees the detail they opened,
			// provided the pager has not moved.
			if (insertMode != InsertMode.AFTER) {
				addInitialDetail();
			}
		}

		@NonNull
		private List<DetailModel> mapDetails(SneakPeekList sneakPeekList) {
			// The URL and paywall filters run on SelectedArticle before mapping. isNotEmpty runs
			// after mapping and also drops null results of mapDetail.
			return Stream.of(SneakPeekListModelFactory.buildSneakPeakList(sneakPeekList))
					.map(SelectedArticle::fromModel)
					.filter(this::passesUrlFilter)
					.filter(this::isNotPaywalled)
					.map(detailsModelMapper::mapDetail)
					.filter(this::isNotEmpty)
					.collect(Collectors.toList());
		}

		private boolean hasUrl(@NonNull DetailModel detailModel) {
			return !TextUtils.isEmpty(detailModel 
					.getUrl());
		}

		private boolean passesUrlFilter(SelectedArticle selectedArticle) {
			return articleFilter.filter(selectedArticle.getUrl());
		}

		private boolean isNotPaywalled(SelectedArticle selectedArticle) {
			// Articles without an external URL always pass; for the rest, the paywall manager
			// decides.
			return selectedArticle.getExternalUrl() == null 
					|| !paywallManager.isSubscriptionUrl(selectedArticle.getExternalUrl());
		}

		private final boolean hasUuid(@NonNull DetailModel detailModel) {
			return !TextUtils.isEmpty(detailModel.getArticleId());
		}

		private final boolean isNotEmpty(@Nullable DetailModel detailModel){
			// A detail is kept if it has either a URL or an article id.
			return detailModel != null && (hasUrl(detailModel) || hasUuid(detailModel));
		}

		private void updateDetails(@NonNull List<DetailModel> mappedDetails) {
			if (insertMode == InsertMode.INITIALIZE) {
				// Prepending places each newer INITIALIZE page ahead of earlier ones in
				// allDetails.
				allDetails.addAll(0, mappedDetails);
			}

			// If the opened article is not in the fetched data, the pager falls back to the opened
			// detail alone. BEFORE also lands in that fallback.
			if (insertMode == InsertMode.INITIALIZE && canInsertDetails(allDetails)) {
				insertDetails(allDetails);
			} else if (insertMode == InsertMode.AFTER) {
				if (mView != null) {
					// Next pages are only appended to the view. allDetails is not updated and
					// nothing is selected, so the current position stays put.
					mView.addDetails(mappedDetails);
				}
			} else {
				addInitialDetail();
			}
		}
	}

	private void addInitialDetail() {
		if (mView != null && initialDetail != null) {
			// The opened detail is added only while the pager is at position 0; after any move it
			// is skipped.
			if (currentPosition == 0) {
				mView.addDetail(initialDetail, false);
			}
		}
	}
}
