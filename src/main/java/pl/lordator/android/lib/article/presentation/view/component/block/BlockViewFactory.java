/*
 * Builds the view for each article block. create takes a BlockModel and switches on its type to a
 * builder for that type. Each builder makes the block with a delegate from ViewDelegateProvider,
 * inflates it into the parent and connects the shared BlocksCallback. create then applies the
 * article configuration, connects the text callback when the block has a text view, and gives the
 * view an increasing id. Some state carries over between calls: the image counter, the
 * gallery-header flag, the cached summary quiz and the scroll view. initialize resets only the
 * first two, and setNestedScrollView must come before the image blocks it should affect.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.evrolio.logger.RingLogger;

import dagger.Lazy;

import javax.inject.Inject;

import kotlin.Pair;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.block.table.TableBlock;
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;
import pl.lordator.android.lib.article.presentation.view.component.delegate.AnswerQuizViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseWebViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.DisclaimerViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.EmbeddedViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.FirstParagraphViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.GalleryHeaderViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupImageViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeadingViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.ImageViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.SelriTiaViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.MvpViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.OrderedListViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.ParagraphViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.PaymentViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.PreformattedViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.QuestionViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.RecommendedViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.SummaryQuizViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.TableViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.delegate.UnorderedListViewDelegate;
import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;

public class BlockViewFactory {

	/**
	 * Image blocks counted below this value load eagerly. The counter is pre-incremented before
	 * the comparison, so the first image gets 1 (1 >= 2 is false) and loads at once, while the
	 * second gets 2 and from then on loads lazily if a scroll view is set. Single and grouped
	 * images share the counter.
	 */
	private static final int MAX_RENDERED_IMAGE_BLOCK_FROM_START = 2;
	@NonNull
	private final Context context;
	@NonNull
	private final LayoutInflater inflater;
	@NonNull
	private final BlocksCallback blockCallbacks;
	@NonNull
	private final VideoBlocksRenderer videoBlocksRenderer;
	/**
	 * Kept as a Lazy so the use case is built only when a block asks for it: embedded blocks
	 * receive the Lazy itself, while answer and summary quiz blocks call get() on it.
	 */
	@NonNull
	private final Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy;
	/**
	 * Marked for field injection and read only when an advertisement block is built, so it must be
	 * injected before any ADVERTISEMENT block is created.
	 */
	@Inject
	ConfigurableAdProvider configurableAdProvider;
	private final ArticleViewDelegateProvider articleViewDelegateProvider;
	/**
	 * When null, image blocks load eagerly whatever the counter says. Advertisement and payment
	 * blocks receive the value as it stands when they are created, null included.
	 */
	@Nullable
	private NestedScrollView nestedScrollView;
	/**
	 * Makes sure only the first gallery header since the last initialize gets tag 19; later
	 * headers stay untagged.
	 */
	private boolean isFirstGalleryHeaderTagged;
	/**
	 * Counts image blocks, single and grouped, created since the last initialize; it decides when
	 * lazy loading begins.
	 */
	private int counterRenderedImageBlock;
	@Nullable
	RecommendedPresenter recommendedPresenter;
	@Nullable
	RelatedCallback relatedCallback;

	/**
	 * Next id for setupViewId. It starts at 0, grows by one for each view that has been created,
	 * and is not reset by initialize, so ids keep rising across passes.
	 */
	private int viewId;
	/**
	 * Created by the first answer block and reused by every later one; a QUIZ_SUMMARY block
	 * returns this instance, which is null if no answer block has been built yet.
	 */
	private SummaryQuizBlock summaryQuizBlock;
	@Inject
	@NonNull
	ArticleConfiguration articleConfiguration;
	/**
	 * Built once in the constructor from the configuration passed there; every block except the
	 * advertisement takes its delegate from here.
	 */
	@NonNull
	ViewDelegateProvider viewDelegateProvider;

	@Inject
	public BlockViewFactory(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull BlocksCallback blockCallbacks,
							@NonNull VideoBlocksRenderer videoBlocksRenderer, @NonNull Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCaseLazy,
							@NonNull ArticleViewDelegateProvider articleViewDelegateProvider, @Nullable RecommendedPresenter recommendedPresenter, @Nullable RelatedCallback relatedCallback, @NonNull ArticleConfiguration articleConfiguration) {
		
		RingLogger.debug("Initializing BlockViewFactory with context: " + context.getClass().getSimpleName());
		
		this.context = context;
		this.inflater = inflater;
		this.blockCallbacks = blockCallbacks;
		this.videoBlocksRenderer = videoBlocksRenderer;
		this.getEmbededHtmlUseCaseLazy = getEmbededHtmlUseCaseLazy;
		this.articleViewDelegateProvider = articleViewDelegateProvider;
		this.recommendedPresenter = recommendedPresenter;
		this.relatedCallback = relatedCallback;
		this.articleConfiguration = articleConfiguration;
		// Uses the constructor's configuration argument, so the provider is ready before any field
		// injection runs.
		this.viewDelegateProvider = new ViewDelegateProvider(articleConfiguration);

		RingLogger.debug("BlockViewFactory initialized successfully");
	}
	
	/**
	 * Takes a freshly made AdvertisementViewDelegate rather than one from the provider, and gets
	 * its ad provider from the injected configurableAdProvider.
	 */
	private AdvertisementBlockView createAdvertisementBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating AdvertisementBlockView");
		AdvertisementBlockView blockView = new AdvertisementBlockView(context, new AdvertisementViewDelegate());
		blockView.inflate(parent);
		blockView.setAdvertisementConfiguration(articleConfiguration.getAdvertisement());
		blockView.setNestedScrollView(nestedScrollView);
		blockView.setAdProvider(configurableAdProvider.getAdProvider());
		return blockView;
	}

	@Nullable
	private BlockView createContextFrameGroupBlockView(@NonNull BlockModel blockModel, @NonNull ViewGroup parent) {
		RingLogger.debug("Creating ContextFrameGroupBlock");
		final String groupType;
		if (blockModel instanceof GroupBlockModel) {

			GroupBlockModel model = (GroupBlockModel) blockModel;
			Pair<BlockView<?, ?>, Boolean> groupBlocksRendererContextualFramePair =
					articleViewDelegateProvider.createCustomBlocksGroupView(context, model, blockCallbacks, this);

			if (groupBlocksRendererContextualFramePair != null) {
				if (groupBlocksRendererContextualFramePair.getFirst() != null) {
					BlockView blockView = groupBlocksRendererContextualFramePair.getFirst();
					RingLogger.debug("Inflating custom group block view: " + blockView.getClass().getSimpleName());
					blockView.inflate(parent);
					return blockView;
				} else if (groupBlocksRendererContextualFramePair.getSecond()) {
					return null;
				}
			}

			// The group type comes from the model itself, not from the groupType argument of
			// create.
			groupType = ((GroupBlockModel) blockModel).getGroupType();
		} else {
			groupType = null;
		}

		GroupBlock view = new GroupBlock(context, viewDelegateProvider.get(GroupViewDelegate.class));
		view.setGroupType(groupType);
		RingLogger.debug("Inflating default group block view");
		view.inflate(parent);
		view.setPromotionCallback(blockCallbacks);
		return view;
	}

	@NonNull
	private FirstParagraphBlock createFirstParagraphBlock(ViewGroup parent) {
		RingLogger.debug("Creating FirstParagraphBlock");
		FirstParagraphBlock firstParagraphBlockView = new FirstParagraphBlock(context, viewDelegateProvider.get(FirstParagraphViewDelegate.class));
		firstParagraphBlockView.inflate(parent);
		return firstParagraphBlockView;
	}

	@NonNull
	private BlockView createGalleryHeaderBlockView(ViewGroup parent) {
		RingLogger.debug("Creating GalleryHeaderBlock");
		GalleryHeaderBlock galleryHeaderBlockView = new GalleryHeaderBlock(context, viewDelegateProvider.get(GalleryHeaderViewDelegate.class));
		galleryHeaderBlockView.inflate(parent);
		// The flag switches only here and is cleared by initialize, so one header per pass carries
		// the tag.
		if (!isFirstGalleryHeaderTagged) {
			RingLogger.debug("Setting first gallery header tag");
			isFirstGalleryHeaderTagged = true;
			galleryHeaderBlockView.setTag(19);
		} else {
			RingLogger.debug("Gallery header already tagged, skipping tag assignment");
		}
		return galleryHeaderBlockView;
	}

	private GroupImageBlock createGroupImageBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating GroupImageBlock");
		GroupImageBlock imageBlock = new GroupImageBlock(context, viewDelegateProvider.get(GroupImageViewDelegate.class));
		imageBlock.inflate(parent);
		imageBlock.setImageCallback(blockCallbacks);
		// Both conditions must hold: the counter must reach the threshold and a scroll view must
		// be set. Without the scroll view the block loads eagerly, but the counter still advances.
		if(++counterRenderedImageBlock >= MAX_RENDERED_IMAGE_BLOCK_FROM_START && nestedScrollView != null) {
			RingLogger.debug("Setting lazy loading for GroupImageBlock - counter: " + counterRenderedImageBlock + ", max: " + MAX_RENDERED_IMAGE_BLOCK_FROM_START);
			imageBlock.setLazyLoadingImage(true);
			imageBlock.setNestedScrollView(nestedScrollView);
		} else {
			RingLogger.debug("GroupImageBlock created without lazy loading - counter: " + counterRenderedImageBlock + ", nestedScrollView: " + (nestedScrollView != null ? "available" : "null"));
		}
		return imageBlock;
	}

	private HeadingBlock createHeadingBlock(ViewGroup parent) {
		RingLogger.debug("Creating HeadingBlock");
		HeadingBlock headingBlockView = new HeadingBlock(context, viewDelegateProvider.get(HeadingViewDelegate.class));
		headingBlockView.inflate(parent);
		return headingBlockView;
	}

	private ImageBlock createImageBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating ImageBlock");
		ImageBlock imageBlock = new ImageBlock(context, viewDelegateProvider.get(ImageViewDelegate.class));
		imageBlock.inflate(parent);
		imageBlock.setImageCallback(blockCallbacks);
		// The threshold 2 matches MAX_RENDERED_IMAGE_BLOCK_FROM_START, so single images follow the
		// same counting as grouped ones.
		if(++counterRenderedImageBlock >= 2 && nestedScrollView != null) {
			RingLogger.debug("Setting lazy loading for ImageBlock - counter: " + counterRenderedImageBlock + ", max: " + MAX_RENDERED_IMAGE_BLOCK_FROM_START);
			imageBlock.setLazyLoadingImage(true);
			imageBlock.setNestedScrollView(nestedScrollView);
			// The image view measures its own position against the scroll view when loading lazily.
			if (imageBlock.getViewFields().getImageBlockView() != null) {
				imageBlock.getViewFields().getImageBlockView().setNestedScrollView(nestedScrollView);
			}
		} else {
			RingLogger.debug("ImageBlock created without lazy loading - counter: " + counterRenderedImageBlock + ", nestedScrollView: " + (nestedScrollView != null ? "available" : "null"));
		}
		return imageBlock;
	}

	@NonNull
	private BlockView createMvpVideoBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating MvpBlock");
		MvpBlock blockView = new MvpBlock(context, viewDelegateProvider.get(MvpViewDelegate.class));
		blockView.inflate(parent);
		RingLogger.debug("Setting up video callbacks and player for MvpBlock");
		blockView.setVideoCallback(blockCallbacks);
		blockView.setPaywallLockCallback(blockCallbacks);
		blockView.setupPlayer(context);
		videoBlocksRenderer.addVideoPlayerView(blockView.getViewFields().getMvpBlockView());
		RingLogger.debug("MvpBlock added to video renderer");
		return blockView;
	}

	@NonNull
	private BlockView createOrderedListBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating OrderedListBlock");
		// A missing list style gives a null factory, which the block receives as-is and which the
		// log reports as default styling.
		ListStyle.ListSpanFactory listSpanFactory =
				articleConfiguration.getListStyle() == null
						? null
						: articleConfiguration.getListStyle().getOrderedListSpanFactory();
		RingLogger.debug("OrderedListBlock listSpanFactory: " + (listSpanFactory != null ? "custom" : "default"));
		OrderedListBlock itemView = new OrderedListBlock(context, viewDelegateProvider.get(OrderedListViewDelegate.class));
		itemView.inflate(parent);
		itemView.setListSpanFactory(listSpanFactory);
		return itemView;
	}

	@NonNull
	private <T extends HtmlBlockTextView> BlockView createParagraphBlock(ViewGroup parent) {
		RingLogger.debug("Creating ParagraphBlock");
		BlockView<TextBlockModel, ParagraphViewDelegate> paragraphBlock = new ParagraphBlock(context, viewDelegateProvider.get(ParagraphViewDelegate.class));
		paragraphBlock.inflate(parent);
		return paragraphBlock;
	}

	@NonNull
	private BlockView createPaymentBlock(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating PaymentBlock");
		PaymentBlock paymentBlock = new PaymentBlock(context, viewDelegateProvider.get(PaymentViewDelegate.class));
		paymentBlock.inflate(parent);
		// Dark theme, paywall routing and the scroll view are applied after inflation; the scroll
		// view may be null if it has not been set yet.
		paymentBlock.setDarkThemeEnabled(articleConfiguration.getDarkThemeEnabled());
		paymentBlock.setPaywallWebViewRouter(blockCallbacks);
		paymentBlock.setNestedScrollView(nestedScrollView);
		return paymentBlock;
	}

	@NonNull
	private PreformattedBlock createPreformattedBlock(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating PreformattedBlock");
		PreformattedBlock preformattedBlock = new PreformattedBlock(context, viewDelegateProvider.get(PreformattedViewDelegate.class));
		preformattedBlock.inflate(parent);
		return preformattedBlock;
	}
	
	@NonNull
	private QuestionBlock createQuestionBlock(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating QuestionBlock");
		QuestionBlock questionBlock = new QuestionBlock(context, viewDelegateProvider.get(QuestionViewDelegate.class));
		questionBlock.inflate(parent);
		return questionBlock;
	}

	@NonNull
	private BlockView createRecommendedBlock(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating RecommendedBlock");
		RecommendedBlock recommendedBlock = new RecommendedBlock(context, viewDelegateProvider.get(RecommendedViewDelegate.class));
		recommendedBlock.inflate(parent);
		// Presenter and related callback are passed through even when null, as the constructor
		// allows.
		recommendedBlock.setRecommendedPresenter(recommendedPresenter);
		recommendedBlock.setRelatedCallback(relatedCallback);
		return recommendedBlock;
	}

	private BlockView createTableBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating TableBlock");
		TableBlock tableBlockView = new TableBlock(context, viewDelegateProvider.get(TableViewDelegate.class));
		tableBlockView.inflate(parent);
		tableBlockView.setUrlCallback(blockCallbacks);
		return tableBlockView;
	}

	@NonNull
	private BlockView createUnorderedListBlockView(@NonNull ViewGroup parent) {
		RingLogger.debug("Creating UnorderedListBlock");
		ListStyle.ListSpanFactory listSpanFactory =
				articleConfiguration.getListStyle() == null
						? null
						: articleConfiguration.getListStyle().getUnorderedListSpanFactory();
		RingLogger.debug("UnorderedListBlock listSpanFactory: " + (listSpanFactory != null ? "custom" : "default"));
		UnorderedListBlock itemView = new UnorderedListBlock(context, viewDelegateProvider.get(UnorderedListViewDelegate.class));
		itemView.inflate(parent);
		itemView.setListSpanFactory(listSpanFactory);
		return itemView;
	}

	@NonNull
	private BlockView initializeAnswerBlockViewWithSummaryQuiz(ViewGroup parent) {
		BlockView answerBlockView = new AnswerQuizBlock(context, viewDelegateProvider.get(AnswerQuizViewDelegate.class));
		initializeSummaryQuizBlock(parent);
		answerBlockView.inflate(parent);
		((AnswerQuizBlock) answerBlockView).setQuizSummary(summaryQuizBlock.getViewFields().getSummaryQuizBlockView());
		((AnswerQuizBlock) answerBlockView).setEmbededHtmlUseCase(getEmbededHtmlUseCaseLazy.get());
		return answerBlockView;
	}

	@NonNull
	private BlockView initializeEmbededBlockView(ViewGroup parent) {
		RingLogger.debug("Creating EmbeddedBlock");
		BlockView blockView = new EmbeddedBlock(context, viewDelegateProvider.get(EmbeddedViewDelegate.class));
		blockView.inflate(parent);
		((EmbeddedBlock) blockView).setUseCase(getEmbededHtmlUseCaseLazy);
		((EmbeddedBlock) blockView).setWebCallback(blockCallbacks);
		((EmbeddedBlock) blockView).setPaywallLockCallback(blockCallbacks);
		return blockView;
	}

	@NonNull
	private BlockView initializeSelriTiaBlockView(ViewGroup parent) {
		RingLogger.debug("Creating SelriTiaBlock");
		SelriTiaBlock blockView = new SelriTiaBlock(context, viewDelegateProvider.get(SelriTiaViewDelegate.class));
		blockView.inflate(parent);
		blockView.setWebCallback(blockCallbacks);
		return blockView;
	}

	/**
	 * Logs creation on every call but builds the block only once; later calls return early and
	 * keep the first instance and its parent.
	 */
	private void initializeSummaryQuizBlock(ViewGroup parent) {
		RingLogger.debug("Creating SummaryQuizBlock");
		if(summaryQuizBlock != null) {
			return;
		}
		summaryQuizBlock = new SummaryQuizBlock(context, viewDelegateProvider.get(SummaryQuizViewDelegate.class));
		summaryQuizBlock.inflate(parent);
		summaryQuizBlock.setEmbededHtmlUseCase(getEmbededHtmlUseCaseLazy.get());
	}

	@NonNull
	private BlockView initializeWebBlock(ViewGroup parent) {
		RingLogger.debug("Creating WebBlock");
		BlockView blockView = new BaseWebBlock(context, viewDelegateProvider.get(BaseWebViewDelegate.class));
		blockView.inflate(parent);
		((BaseWebBlock)blockView).setWebCallback(blockCallbacks);
		return blockView;
	}

	/**
	 * Ids are given only to blocks whose view has been created; others leave viewId unchanged. For
	 * example, three created views get ids 0, 1 and 2.
	 */
	private void setupViewId(@NonNull BlockView blockView) {
		RingLogger.debug("BlockView first get view:" + blockView.getClass().getSimpleName());
		if(blockView.getViewFields().isViewCreated()) {
			blockView.getViewFields().getView().setId(viewId++);
		}
	}

	@Nullable
	public BlockView create(@NonNull BlockModel blockModel, @NonNull ViewGroup parent, boolean isGroup, @Nullable String groupType) {
		RingLogger.debug("Start create BlockView for type:"+blockModel.getType()+" group:"+isGroup+" groupType:"+groupType);
		BlockView resultView = createBlockViewByType(blockModel, parent, isGroup, groupType);
		if(resultView == null) {
			RingLogger.warning("BlockView not created for type:"+blockModel.getType());
			return null;
		}
		resultView.setArticleConfiguration(articleConfiguration);
		// Only blocks that hold a text view receive the text callback; the others skip this step.
		TextBlockView blockView = resultView.getViewFields().getTextBlockView();
		if(blockView != null) {
			blockView.setTextCallback(blockCallbacks);
		}
		setupViewId(resultView);
		return resultView;
	}

	@Nullable
	public BlockView createBlockViewByType(
	@NonNull BlockModel blockModel, @NonNull ViewGroup parent, Boolean isGroup, @Nullable String groupType) {
		
		if(isGroup) {
			RingLogger.debug("Switch: create group block by block type:"+blockModel.getType()+" groupType:"+groupType);
		} else {
			RingLogger.debug("Switch create single block by block type:"+blockModel.getType());
		}
		switch(blockModel.getType()) {
			case BlockModel.Type.PARAGRAPH:
				return createParagraphBlock(parent);
			case BlockModel.Type.FIRST_PARAGRAPH:
				return createFirstParagraphBlock(parent);
			case BlockModel.Type.ANSWER:
				return initializeAnswerBlockViewWithSummaryQuiz(parent);
			case BlockModel.Type.VIDEO_MVP:
				return createMvpVideoBlockView(parent);
			case BlockModel.Type.ORDERED_LIST:
				return createOrderedListBlockView(parent);
			case BlockModel.Type.UNORDERED_LIST:
				return createUnorderedListBlockView(parent);
			case BlockModel.Type.HEADING:
				return createHeadingBlock(parent);
			case BlockModel.Type.PREFORMATTED:
				return createPreformattedBlock(parent);
			case BlockModel.Type.QUESTION:
				return createQuestionBlock(parent);
			case BlockModel.Type.EMBEDDED_APPLICATION:
				return initializeEmbededBlockView(parent);
			case BlockModel.Type.WEBVIEW:
				return initializeWebBlock(parent);
			case BlockModel.Type.IMAGE:
				// Grouped images get GroupImageBlock, while standalone ones get ImageBlock with
				// the extra scroll-view wiring on the inner image view.
				if(isGroup) {
					return createGroupImageBlockView(parent);
				}
				return createImageBlockView(parent);
			case BlockModel.Type.GALLERY:
				// No builder exists for GALLERY, so create logs a warning and returns null.
				RingLogger.warning("Gallery type not implemented, returning null");
				return null;
			case BlockModel.Type.CONTEXT_FRAME:
				return createContextFrameGroupBlockView(blockModel, parent);
			case BlockModel.Type.GALLERY_HEADER:
				return createGalleryHeaderBlockView(parent);
			case BlockModel.Type.TABLE:
				return createTableBlockView(parent);
			case BlockModel.Type.ADVERTISEMENT:
				return createAdvertisementBlockView(parent);
			case BlockModel.Type.PAYMENT:
				return createPaymentBlock(parent);
			case BlockModel.Type.LIVE_BLOG:
				return initializeSelriTiaBlockView(parent);
			case BlockModel.Type.QUIZ_SUMMARY:
				// Returns the cached block without inflating it again; it is null until an ANSWER
				// block has been created.
				RingLogger.debug("Returning existing SummaryQuizBlock: " + (summaryQuizBlock != null ? "available" : "null"));
				return summaryQuizBlock;
			case BlockModel.Type.RECOMMENDED:
				return createRecommendedBlock(parent);
			case BlockModel.Type.DISCLAIMER:
				return createDisclaimerBlock(parent);
			default:
				// Unknown types give null, which create reports with its own warning.
				RingLogger.warning("Unknown block type: " + blockModel.getType() + ", returning null");
				return null;
		}
	}

	/**
	 * Public, unlike the other builders, yet it wires no callbacks beyond inflation.
	 */
	public BlockView createDisclaimerBlock(ViewGroup parent) {
		RingLogger.debug("Creating DisclaimerBlock");
		BlockView<DisclaimerModel, DisclaimerViewDelegate> disclaimerBlock = new DisclaimerBlock(context, viewDelegateProvider.get(DisclaimerViewDelegate.class));
		disclaimerBlock.inflate(parent);
		return disclaimerBlock;
	}

	/**
	 * Call before rendering a new article so that the first gallery header is tagged again and the
	 * first image loads eagerly again; viewId and the cached summary quiz are kept.
	 */
	public void initialize() {
		isFirstGalleryHeaderTagged = false;
		counterRenderedImageBlock = 0;
	}

	/**
	 * Only blocks created after this call see the new value; blocks already built keep the
	 * reference they were given.
	 */
	public void setNestedScrollView(@Nullable NestedScrollView nestedScrollView) {
		RingLogger.debug("Setting NestedScrollView: " + (nestedScrollView != null ? "not null" : "null"));
		this.nestedScrollView = nestedScrollView;
	}
}
