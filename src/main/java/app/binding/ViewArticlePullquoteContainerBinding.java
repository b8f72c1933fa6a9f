/*
 * View binding for the article pull-quote container; it finds views by id and keeps no dirty
 * state. inflate adds the layout into a required parent, then bind searches that same parent,
 * which becomes rootView. bind looks up four views in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;
import app.resources2.LayoutResources;
import pl.lordator.android.lib.article.presentation.view.component.block.TextBlockView;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

public final class ViewArticlePullquoteContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ResizableTextView articlePullquoteAttribution;

  @NonNull
  public final TextBlockView articlePullquoteText;

  @NonNull
  public final View articlePullquoteTopDivider;

  /**
   * Only stores the three views and the root; bind has already checked that each one exists.
   */
  public ViewArticlePullquoteContainerBinding(@NonNull View rootView,
      @NonNull ResizableTextView articlePullquoteAttribution,
      @NonNull TextBlockView articlePullquoteText, @NonNull View articlePullquoteTopDivider) {
    this.rootView = rootView;
    this.articlePullquoteAttribution = articlePullquoteAttribution;
    this.articlePullquoteText = articlePullquoteText;
    this.articlePullquoteTopDivider = articlePullquoteTopDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticlePullquoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the layout is attached into parent and then looked up from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater.inflate attaches the inflated views, so they are
    // children of parent when bind runs.
    inflater.inflate(LayoutResources.view_article_pullquote_container, parent);
    // getRoot of the result returns this parent, not a newly created view.
    return bind(parent);
  }

  @NonNull
  public static ViewArticlePullquoteContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id first so a break reports the right view. If the attribution exists
      // but the text does not, the second check breaks with id set to article_pullquote_text.
      id = IdResources.article_pullquote_attribution;
      ResizableTextView articlePullquoteAttribution = ViewBindings.findChildViewById(rootView, id);
      if (articlePullquoteAttribution == null) {
        break missingId;
      }

      id = IdResources.article_pullquote_text;
      TextBlockView articlePullquoteText = ViewBindings.findChildViewById(rootView, id);
      if (articlePullquoteText == null) {
        break missingId;
      }

      id = IdResources.article_pullquote_top_divider;
      View articlePullquoteTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (articlePullquoteTopDivider == null) {
        break missingId;
      }

      // The quote root must be present but is not passed to the constructor; it only takes part in
      // the presence check.
      id = IdResources.article_quote_root;
      ConstraintLayout articleQuoteRoot = ViewBindings.findChildViewById(rootView, id);
      if (articleQuoteRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view.
      return new ViewArticlePullquoteContainerBinding(rootView, articlePullquoteAttribution,
          articlePullquoteText, articlePullquoteTopDivider);
    }
    // Runs only after a break; getResourceName gives the id's resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
