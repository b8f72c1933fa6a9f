/*
 * Loads a feed of recommended content, turns the items of its category modules into RelatedModel
 * objects, and either renders them in the attached view or hides the section. initialize()
 * subscribes to the provider's stream: the mapping runs on a scheduler built from the
 * ThreadExecutor, and both the result and any error are handled on the PostExecutionThread
 * scheduler. Sections that are not Module.Category are dropped, and every remaining item is mapped
 * with the argument 0. The result and error handlers both check mView for null before touching the
 * view.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;

import app.section.Feed;
import app.section.Module;
import app.section.SectionItem;

import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.RecommendedView;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.schedulers.Schedulers;

/**
 * Has no public state apart from the view inherited from BasePresenter. The view is read only
 * inside the subscriber callbacks.
 */
public class RecommendedPresenter extends BasePresenter<RecommendedView, Unit> {

  @NonNull
  private final RecommendedProvider recommendedProvider;

  @NonNull
  private final RelatedModelDataMapper relatedModelDataMapper;

  @NonNull
  private final ThreadExecutor threadExecutor;

  @NonNull
  private final PostExecutionThread postExecutionThread;

  @Inject
  public RecommendedPresenter(@NonNull RecommendedProvider recommendedProvider,
      @NonNull RelatedModelDataMapper relatedModelDataMapper, @NonNull ThreadExecutor threadExecutor,
      @NonNull PostExecutionThread postExecutionThread) {
    RingLogger.debug("Initializing RecommendedPresenter");
    this.recommendedProvider = recommendedProvider;
    this.relatedModelDataMapper = relatedModelDataMapper;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    RingLogger.debug("RecommendedPresenter initialized successfully");
  }

  /**
   * Each call starts a new, independent subscription. subscribeOn puts upstream work on the
   * executor, and the first observeOn keeps mapRelatedModelList off the caller's thread. The
   * second observeOn delivers onRecommendedMapped and showInitError on the post-execution
   * scheduler.
   */
  public void initialize() {
    RingLogger.debug("Starting recommended content initialization");

    recommendedProvider.provideRecommended()
                       .observeOn(Schedulers.from(threadExecutor))
                       .map(this::mapRelatedModelList)
                       .observeOn(postExecutionThread.getScheduler())
                       .subscribeOn(Schedulers.from(threadExecutor))
                       .subscribe(this::onRecommendedMapped, this::showInitError);
  }

  /**
   * Error path. It logs only the throwable's message, does not retry, and hides the section if a
   * view is attached.
   */
  private void showInitError(Throwable th) {
    RingLogger.error("Error loading recommended content: " + th.getMessage());

    if (mView != null) {
      RingLogger.debug("Hiding recommended section due to error");
      mView.hideSection();
    } else {
      RingLogger.warning("Cannot hide recommended section - mView is null");
    }
  }

  @NonNull
  private List<RelatedModel> mapRelatedModelList(@NonNull Feed feed) {
    RingLogger.debug("Mapping related model list from SectionsList with " + feed.getSections()
                                                                                 .size() + " sections");

    List<RelatedModel> related = feed.getSections()
                                     .stream()
                                     .filter(RecommendedPresenter::isCategorySection)
                                     .map(RecommendedPresenter::extractCategoryItems)
                                     .flatMap(List::stream)
                                     .map(sectionItem -> mapRelatedItem(this, sectionItem))
                                     .collect(Collectors.toCollection(
                                         ArrayList::new));

    RingLogger.debug(
        "Successfully mapped " + related.size() + " related models");
    return related;
  }

  /**
   * Filter step that lets extractCategoryItems cast without checking. Rejected modules are only
   * logged.
   */
  private static boolean isCategorySection(Module section) {
    boolean isCategory = section instanceof Module.Category;
    if (!isCategory) {
      RingLogger.debug("Filtering out non-Category section: " + section.getClass().getSimpleName());
    }
    return isCategory;
  }

  /**
   * Precondition: section is a Module.Category. Only isCategorySection guarantees this.
   */
  private static List<SectionItem> extractCategoryItems(Module section) {
    Module.Category category = (Module.Category) section;
    RingLogger.debug(
        "Processing Category section with " + category.getItems().size() + " items");
    return category.getItems();
  }

  private static RelatedModel mapRelatedItem(RecommendedPresenter recommendedPresenter,
      SectionItem sectionItem) {
    // Recommended items use the same mapper argument, 0, that RelatedPresenter uses for its normal
    // items.
    RelatedModel related = recommendedPresenter.relatedModelDataMapper.map(sectionItem, 0);
    RingLogger.debug("Mapped related item: " + (related != null ? related.getTitle() : "null"));
    return related;
  }

  /**
   * Three outcomes. A non-empty list with a view attached is rendered. A null or empty list with a
   * view attached hides the section. With no view attached, nothing happens beyond logging.
   */
  private void onRecommendedMapped(@Nullable List<RelatedModel> data) {
    RingLogger.debug("Recommended content mapped - items count: " + (data != null ? data.size() : 0) + 
        ", mView: " + (mView != null ? "available" : "null"));

    if ((data != null) && !data.isEmpty() && (mView != null)) {
      RingLogger.debug("Rendering recommended content with " + data.size() + " items");
      mView.renderContent(data);
    } else {
      if (mView != null) {
        if (data == null) {
          RingLogger.warning("Hiding recommended section - related content is null");
        } else if (data.isEmpty()) {
          RingLogger.debug("Hiding recommended section - no related content available");
        }
        mView.hideSection();
      } else {
        RingLogger.warning("Cannot render or hide recommended section - mView is null");
      }
    }
  }
}
