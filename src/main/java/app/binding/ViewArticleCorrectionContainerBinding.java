/*
 * View binding for the article correction container; it finds views by id and keeps no dirty
 * state. inflate adds the layout into a required parent, then bind searches that same parent, so
 * the parent becomes rootView. bind checks six views in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;
import app.resources2.LayoutResources;
import pl.lordator.android.lib.article.presentation.view.component.block.TextBlockView;

public final class ViewArticleCorrectionContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View articleClarificationBottomDivider;

  @NonNull
  public final TextBlockView articleClarificationText;

  @NonNull
  public final View articleCorrectionBottomDivider;

  @NonNull
  public final TextBlockView articleCorrectionText;

  @NonNull
  public final View articleCorrectionTopDivider;

  /**
   * Only stores the views; the presence checks happen in bind before this constructor is called.
   */
  public ViewArticleCorrectionContainerBinding(@NonNull View rootView,
      @NonNull View articleClarificationBottomDivider,
      @NonNull TextBlockView articleClarificationText,
      @NonNull View articleCorrectionBottomDivider, @NonNull TextBlockView articleCorrectionText,
      @NonNull View articleCorrectionTopDivider) {
    this.rootView = rootView;
    this.articleClarificationBottomDivider = articleClarificationBottomDivider;
    this.articleClarificationText = articleClarificationText;
    this.articleCorrectionBottomDivider = articleCorrectionBottomDivider;
    this.articleCorrectionText = articleCorrectionText;
    this.articleCorrectionTopDivider = articleCorrectionTopDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCorrectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the two-argument inflate below attaches the layout to parent,
    // and bind needs that parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater.inflate attaches the new views to it, so they are
    // already inside parent when bind runs.
    inflater.inflate(LayoutResources.view_article_correction_container, parent);
    // Binds against the parent, not a separate inflated view, so getRoot returns the parent that
    // was passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewArticleCorrectionContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if only the clarification text is absent, the first lookup succeeds, the
      // second breaks, and the message names the article_clarification_text id.
      id = IdResources.article_clarification_bottom_divider;
      View articleClarificationBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleClarificationBottomDivider == null) {
        break missingId;
      }

      id = IdResources.article_clarification_text;
      TextBlockView articleClarificationText = ViewBindings.findChildViewById(rootView, id);
      if (articleClarificationText == null) {
        break missingId;
      }

      id = IdResources.article_correction_bottom_divider;
      View articleCorrectionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleCorrectionBottomDivider == null) {
        break missingId;
      }

      // The correction root is only checked for presence; it is not passed to the constructor or
      // kept as a field.
      id = IdResources.article_correction_root;
      LinearLayoutCompat articleCorrectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (articleCorrectionRoot == null) {
        break missingId;
      }

      id = IdResources.article_correction_text;
      TextBlockView articleCorrectionText = ViewBindings.findChildViewById(rootView, id);
      if (articleCorrectionText == null) {
        break missingId;
      }

      id = IdResources.article_correction_top_divider;
      View articleCorrectionTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleCorrectionTopDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups have found a view.
      return new ViewArticleCorrectionContainerBinding(rootView,
          articleClarificationBottomDivider, articleClarificationText,
          articleCorrectionBottomDivider, articleCorrectionText, articleCorrectionTopDivider);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
