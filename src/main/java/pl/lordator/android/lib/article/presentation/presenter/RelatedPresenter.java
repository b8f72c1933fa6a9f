/*
 * Loads related items for an article and splits them into a leading lifestyle group and a
 * following normal group, sized by limits from ArticleConfiguration. The combined list optionally
 * goes through a decorator before it is rendered, and the section is hidden if the list is empty
 * or the load fails. renderPlaceholder lets the view show a list of slot type codes with the same
 * sizes, plus an optional ad slot. articleConfiguration is set by the constructor and then
 * overwritten by member injection and by updateInjections, so the limits and ad settings come from
 * the most recently injected configuration. relatedListDecorator is taken once, from the
 * configuration given to the constructor. Threading matches RecommendedPresenter: mapping runs on
 * the executor scheduler, and delivery happens on the post-execution scheduler.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import app.section.SectionItem;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.mapper.RelatedModelDataMapper;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.RelatedView;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.schedulers.Schedulers;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class RelatedPresenter extends BasePresenter<RelatedView, Unit> {

  @NonNull
  private final RelatedProvider relatedProvider;

  @NonNull
  private final RelatedModelDataMapper relatedModelDataMapper;

  @NonNull
  private final ThreadExecutor threadExecutor;

  @NonNull
  private final PostExecutionThread postExecutionThread;

  /**
   * Not final, because member injection replaces it after construction. renderPlaceholder and
   * mapRelatedModelList read it at call time, so they see the latest injected configuration.
   */
  @Inject
  ArticleConfiguration articleConfiguration;

  /**
   * Read from the constructor's configuration only. A later injection of articleConfiguration does
   * not refresh it. Null means the mapped list is returned without decoration.
   */
  @Nullable
  RelatedListDecorator relatedListDecorator;

  @Inject
  public RelatedPresenter(@NonNull RelatedProvider relatedProvider,
      @NonNull RelatedModelDataMapper relatedModelDataMapper, @NonNull ThreadExecutor threadExecutor,
      @NonNull PostExecutionThread postExecutionThread,
      @NonNull ArticleConfiguration articleConfiguration) {
    RingLogger.debug("Initializing RelatedPresenter");
    this.relatedProvider = relatedProvider;
    this.relatedModelDataMapper = relatedModelDataMapper;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.articleConfiguration = articleConfiguration;
    this.relatedListDecorator = articleConfiguration.getRelatedListDecorator();
    RingLogger.debug("RelatedPresenter configuration - lifestyleLimit: " + articleConfiguration.getRelatedLifestyleLimit() + 
        ", normalLimit: " + articleConfiguration.getRelatedNormalLimit() + 
        ", relatedListDecorator: " + (relatedListDecorator != null ? "available" : "null"));
    articleConfiguration.toString();
    RingLogger.debug("RelatedPresenter initialized successfully");
  }

  /**
   * Injects the members again from the given component.
   */
  public void updateInjections(@NonNull ArticleComponent articleComponent) {
    // Only articleConfiguration is a field-injected member, so this changes the limits and ad
    // settings used by later calls. It does not change relatedListDecorator or the constructor-set
    // dependencies.
    articleComponent.inject(this);
  }

  /**
   * Starts a new subscription on each call. Results reach onRelatedMapped and failures reach
   * logRelatedError, both on the post-execution scheduler.
   */
  public void initialize(@NonNull ArticleModel articleModel) {
    RingLogger.debug("Initializing related content for article: " + articleModel.getId());

    relatedProvider.provideRelated(articleModel)
                   .observeOn(Schedulers.from(threadExecutor))
                   .map(this::mapRelatedModelList)
                   .observeOn(postExecutionThread.getScheduler())
                   .subscribeOn(Schedulers.from(threadExecutor))
                   .subscribe(this::onRelatedMapped, this::logRelatedError);
  }

  /**
   * Example: a lifestyle limit of 2 and a normal limit of 3 give [1,1,2,2,2]. With the ad enabled
   * at position 2, the list becomes [1,1,3,2,2,2].
   */
  public void renderPlaceholder() {
    RingLogger.debug("Rendering placeholder for related content");

    // Placeholder types: 1 = lifestyle slot, 2 = normal slot, 3 = native ad
    List<Integer> relatedPlaceholderTypeList = Stream.concat(
                                                         Stream.range(0,
                                                               articleConfiguration.getRelatedLifestyleLimit())
                                                           .map(RelatedPresenter::lifestyleSlot),
                                                         Stream.range(0,
                                                               articleConfiguration.getRelatedNormalLimit())
                                                           .map(RelatedPresenter::normalSlot))
                                                     .collect(Collectors.toList());

    // add requires 0 <= adPosition <= size. The check below also rejects adPosition equal to size,
    // so an ad is never appended at the very end. With 5 slots, position 5 adds no ad but position
    // 4 does.
    int adPosition = articleConfiguration.getAdvertisement()
                                         .getRelatedAdPosition();

    RingLogger.debug("Related article list size: " + relatedPlaceholderTypeList.size() + ", ad position: " + adPosition);

    if (articleConfiguration.getAdvertisement()
                            .getRelatedAdEnabled() && (relatedPlaceholderTypeList.size() > adPosition)) {
      RingLogger.debug("Adding native ad at position: " + adPosition);
      // Inserting shifts the slot at adPosition and every later slot one place to the right, so
      // the list grows by one.
      relatedPlaceholderTypeList.add(adPosition, 3);
    } else {
      RingLogger.debug("Skipping native ad - adEnabled: " + articleConfiguration.getAdvertisement().getRelatedAdEnabled() +
          ", listSize: " + relatedPlaceholderTypeList.size() + ", adPosition: " + adPosition);
    }

    if (mView != null) {
      RingLogger.debug("Rendering placeholder with " + relatedPlaceholderTypeList.size() + " items");
      mView.renderPlaceholder(relatedPlaceholderTypeList);
    } else {
      RingLogger.warning("Cannot render placeholder - mView is null");
    }
  }

  /**
   * Same handling as a load failure in RecommendedPresenter: it logs the message and hides the
   * section if a view exists.
   */
  private void logRelatedError(Throwable th) {
    RingLogger.error("Error loading related content: " + th.getMessage());

    if (mView != null) {
      RingLogger.debug("Hiding related section due to error");
      mView.hideSection();
    } else {
      RingLogger.warning("Cannot hide related section - mView is null");
    }
  }

  @NonNull
  private List<RelatedModel> mapRelatedModelList(@NonNull List<SectionItem> sectionItems) {
    RingLogger.debug("Mapping related model list from " + sectionItems.size() + " section items");
    
    List<RelatedModel> related = new ArrayList<>();

    int lifestyleLimit = articleConfiguration.getRelatedLifestyleLimit();
    int normalLimit = articleConfiguration.getRelatedNormalLimit();

    RingLogger.debug("Processing lifestyle items - limit: " + lifestyleLimit);
    List<RelatedModel> lifestyle = Stream.of(sectionItems)
                                         .limit(lifestyleLimit)
                                         .map(sectionItem -> mapLifestyleItem(this, sectionItem))
                                         .collect(Collectors.toList());

    related.addAll(lifestyle);

    RingLogger.debug("Processing normal items - starting from: " + lifestyleLimit + ", limit: " + normalLimit);
    // Skipping by the lifestyle limit, rather than by the number of lifestyle items actually
    // produced, keeps the two groups from overlapping. Any items beyond both limits are ignored.
    List<RelatedModel> normal = Stream.of(sectionItems)
                                      .skip(lifestyleLimit)
                                      .limit(normalLimit)
                                      .map(sectionItem -> mapNormalItem(this, sectionItem))
                                      .collect(Collectors.toList());

    related.addAll(normal);

    // The decorator receives the combined list, lifestyle first, and the list it returns is the
    // one returned here.
    if (relatedListDecorator != null) {
      RingLogger.debug("Applying related list decorator to " + related.size() + " items");
      related = relatedListDecorator.decorate(related);
    } else {
      RingLogger.debug("No related list decorator available");
    }

    RingLogger.debug("Successfully mapped " + related.size() + " related models (" + lifestyle.size() + " lifestyle, " + normal.size() + " normal)");
    return related;
  }

  /**
   * Static bridge that the stream lambda calls with this presenter. It forwards to the instance
   * method.
   */
  private static RelatedModel mapLifestyleItem(RelatedPresenter relatedPresenter,
      SectionItem sectionItem) {
    return relatedPresenter.mapLifestyleModel(sectionItem);
  }

  private RelatedModel mapLifestyleModel(SectionItem sectionItem) {
    // Lifestyle items use mapper argument 1, and normal items use 0. The placeholder codes 1 and 2
    // are separate values, not these arguments.
    RelatedModel related = relatedModelDataMapper.map(sectionItem, 1);
    RingLogger.debug("Mapped lifestyle item: " + (related != null ? related.getTitle() : "null"));
    return related;
  }

  /**
   * Static bridge for the normal group, mirroring mapLifestyleItem.
   */
  private static RelatedModel mapNormalItem(RelatedPresenter relatedPresenter,
      SectionItem sectionItem) {
    return relatedPresenter.mapNormalModel(sectionItem);
  }

  private RelatedModel mapNormalModel(SectionItem sectionItem) {
    RelatedModel related = relatedModelDataMapper.map(sectionItem, 0);
    RingLogger.debug("Mapped normal item: " + (related != null ? related.getTitle() : "null"));
    return related;
  }

  /**
   * Gets the list after decoration, so a decorator that returns an empty list hides the section.
   * With no view attached, the data is dropped after logging.
   */
  private void onRelatedMapped(@Nullable List<RelatedModel> data) {
    RingLogger.debug("Related content mapped - items count: " + (data != null ? data.size() : 0) + 
        ", mView: " + (mView != null ? "available" : "null"));

    if ((data != null) && !data.isEmpty() && (mView != null)) {
      RingLogger.debug("Rendering related content with " + data.size() + " items");
      mView.renderContent(data);
    } else {
      if (mView != null) {
        if (data == null) {
          RingLogger.warning("Hiding related section - related content is null");
        } else if (data.isEmpty()) {
          RingLogger.debug("Hiding related section - no related content available");
        }
        mView.hideSection();
      } else {
        RingLogger.warning("Cannot render or hide related section - mView is null");
      }
    }
  }

  /**
   * Ignores the index from Stream.range and returns the lifestyle placeholder code for each
   * position.
   */
  private static Integer lifestyleSlot(Integer num) {
    return 1;
  }

  /**
   * Ignores the index and returns the normal placeholder code for each position.
   */
  private static Integer normalSlot(Integer num) {
    return 2;
  }
}
