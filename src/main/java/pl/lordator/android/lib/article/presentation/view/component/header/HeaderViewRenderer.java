/*
 * Places the article's header block into the article scroll container and connects the renderers
 * that feed its sub-views. render reads the header model, removes and destroys any previous block,
 * and asks the factory for a new one. It inflates that block, inserts it at the header's index in
 * the view order, and hands its banner, text-to-speech and meta views to their renderers before
 * rendering the article into it. The containers, order provider and renderers are set from outside
 * before render, and lifecycle and state calls go to the current block, doing nothing when none
 * exists.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import lombok.Getter;

import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.view.component.ArticleScrollView;
import pl.lordator.android.lib.article.presentation.view.component.MetaRenderer;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechRenderer;

public class HeaderViewRenderer implements SectionView<ArticleModel> {
  @Nullable private ArticleHeaderViewBlock headerView;
  @Nullable private ViewGroup articleScrollContainer;
  @Nullable private ViewGroup rootContainer;
  @Nullable private ViewOrderProvider viewOrderProvider;
  /**
   * Insert index used when no order provider is set or when it lists no header entry.
   */
  private static final int DEFAULT_HEADER_POSITION = 0;
  @NonNull private final HeaderViewFactory headerViewFactory;
  /**
   * The last header model read by render, exposed through a Lombok getter; it is null when the
   * article has no header.
   */
  @Getter
  @Nullable private BlockModel headerBlockModel;
  private MetaRenderer metaRenderer;
  private TextToSpeechRenderer textToSpeechRenderer;
  private SponsoringBannerRenderer sponsoringBannerRenderer;

  @Inject
  public HeaderViewRenderer(@NonNull HeaderViewFactory headerViewFactory) {
    this.headerViewFactory = headerViewFactory;
  }

  @Nullable
  private ViewGroup getContainer(int headerType, int flag) {
    if (flag != 0) {
      return articleScrollContainer;
    }

    if (headerType == BlockModel.Type.VIDEO_MVP) {
      return rootContainer;
    } else {
      return articleScrollContainer;
    }
  }

  /**
   * Returns the zero-based index of the first pair whose first element is the header type. For
   * pairs typed A, HEADER, B it returns 1.
   */
  private int getHeaderPosition() {
    if (viewOrderProvider != null) {
      int i = 0;

      for (Pair pair : viewOrderProvider) {
        if ((Integer) pair.first == ViewOrderProvider.ViewType.HEADER) {
          return i;
        }

        i++;
      }

      return DEFAULT_HEADER_POSITION;
    } else {
      return DEFAULT_HEADER_POSITION;
    }
  }

  @Override
  public void render(@Nullable ArticleModel articleModel) {
    // The model is stored before the null check, so an article without a header clears this value
    // but leaves any earlier block in place.
    headerBlockModel = (articleModel.getHeader());

    if (headerBlockModel == null) {
      return;
    }

    int viewType = headerBlockModel.getType();
    int headerPosition = getHeaderPosition();
    // The block always goes into the scroll container, whatever its type; only the MVP view below
    // uses the root container.
    ViewGroup container = articleScrollContainer;

    if (container == null) {
      return;
    }

    // Each render creates a new block and replaces the previous one in headerView.
    if (headerView != null) {
      // The old view is detached from its parent before the new block is added, so the container
      // never holds both.
      if (headerView.getView().getParent() instanceof ViewGroup) {
        ((ViewGroup) headerView.getView().getParent()).removeView(headerView.getView());
      }
      headerView.destroy();
    }
    headerView = headerViewFactory.createHeaderViewBlock();
    if (headerView == null) {
      return;
    }

    headerView.inflate(container);

    // type 8 additionally gets an MVP header in the root container
    if (viewType == BlockModel.Type.VIDEO_MVP) {
      // The MVP view goes at index 0 of the root container, ahead of its existing children, and is
      // also handed to the block's view fields.
      MvpHeaderView mvpHeaderView = new MvpHeaderView(container.getContext());
      rootContainer.addView(mvpHeaderView, 0);
      headerView.getViewFields().setMvpHeaderView(mvpHeaderView);
    }

    // ViewGroup.addView throws when the index exceeds the child count, so the header's index in
    // the view order must fit the children already present.
    container.addView(headerView.getView(), headerPosition);
    // Called without a null check, so setSponsoringBannerRenderer must be called before render.
    sponsoringBannerRenderer.setSponsoringBannerView(headerView.getViewFields().getSponsoringBannerView());
    sponsoringBannerRenderer.render(articleModel.isBannerVisible());
    // Text-to-speech and meta wiring run only when the block has those views.
    if (headerView.getViewFields().getMetaTtsView() != null) {
      textToSpeechRenderer.setTextToSpeechView(headerView.getViewFields().getMetaTtsView().getTextToSpeechView());
      textToSpeechRenderer.render(articleModel);
    }
    if (headerView.getViewFields().getMetaView() != null) {
      headerView.getViewFields().getMetaView().setMetaRenderer(metaRenderer);
    }

    // The block renders last, after its sub-view renderers are attached.
    headerView.render(articleModel);
  }

  /**
   * Also drops both containers, so later renders return early until setArticleScrollContainer is
   * called again.
   */
  @Override
  public void destroy() {
    if (headerView != null) {
      headerView.destroy();
      headerView = null;
    }

    rootContainer = null;
    articleScrollContainer = null;
  }

  /**
   * Destroys the current block whatever its header type and keeps the reference, so later
   * forwarded calls still reach it.
   */
  public void destroyIfVideoHeader() {
    if (headerView != null) {
      headerView.destroy();
    }
  }

  @Override
  public void pause() {
    if (headerView != null) {
      headerView.pause();
    }
  }

  public void pauseIfVideoHeader() {
    if (headerView != null) {
      headerView.pause();
    }
  }

  @Override
  public void restoreState(@Nullable Bundle savedInstanceState) {
    if (headerView != null) {
      headerView.restoreState(savedInstanceState);
    }
  }

  @Override
  public void resume() {
    if (headerView != null) {
      headerView.resume();
    }
  }

  @Override
  public void saveState(@NonNull Bundle outState) {
    if (headerView != null) {
      headerView.saveState(outState);
    }
  }

  public void setArticleScrollContainer(@Nullable ViewGroup articleScrollContainer) {
    this.articleScrollContainer = articleScrollContainer;
  }

  public void setMetaRenderer(MetaRenderer metaRenderer) {
    this.metaRenderer = metaRenderer;
  }

  /**
   * Kept on the factory rather than here, and returned by its getNestedScrollView.
   */
  public void setNestedScrollView(@NonNull ArticleScrollView nestedScrollView) {
    headerViewFactory.setNestedScrollView(nestedScrollView);
  }

  public void setRootContainer(@NonNull ViewGroup rootContainer) {
    this.rootContainer = rootContainer;
  }

  public void setSponsoringBannerRenderer(SponsoringBannerRenderer sponsoringBannerRenderer) {
    this.sponsoringBannerRenderer = sponsoringBannerRenderer;
  }

  @Override
  public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
    if (headerView != null) {
      headerView.setTextSizeFactor(textSizeFactor);
    }
  }

  public void setTextToSpeechRenderer(TextToSpeechRenderer textToSpeechRenderer) {
    this.textToSpeechRenderer = textToSpeechRenderer;
  }

  public void setViewOrderProvider(@Nullable ViewOrderProvider viewOrderProvider) {
    this.viewOrderProvider = viewOrderProvider;
  }

  @Override
  public void showPaidContent() {
    if (headerView != null) {
      headerView.showPaidContent();
    }
  }
}
