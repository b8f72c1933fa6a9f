/*
 * Holds direct references to the views of fragment_paywall_bottom_sheet, whose root is a
 * FrameLayout. inflate creates the hierarchy and passes it to bind. bind looks up six required
 * child views by id and either returns the holder or throws a NullPointerException naming the
 * first id it could not find. The only state is the final fields, set once in the private
 * constructor.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView;

public final class FragmentPaywallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PaymentBlockView paymentModalDialogWebView;

  @NonNull
  public final FrameLayout paywallBottomSheetContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final FrameLayout webViewContainer;

  private FragmentPaywallBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull PaymentBlockView paymentModalDialogWebView,
      @NonNull FrameLayout paywallBottomSheetContent, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressContainer, @NonNull View shadow,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.paymentModalDialogWebView = paymentModalDialogWebView;
    this.paywallBottomSheetContent = paywallBottomSheetContent;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.shadow = shadow;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: no parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The root is added
    // explicitly below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // missing view. The checks run in a fixed order, and only the first missing id is reported.
    missingId: {
      // The root itself is the container. A root that is not a FrameLayout fails this cast with a
      // ClassCastException before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.Ids.payment_modal_dialog_web_view;
      PaymentBlockView paymentModalDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentModalDialogWebView == null) {
        break missingId;
      }

      id = R.Ids.paywall_bottom_sheet_content;
      FrameLayout paywallBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (paywallBottomSheetContent == null) {
        break missingId;
      }

      id = R.Ids.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.Ids.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.Ids.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.Ids.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentPaywallBottomSheetBinding((FrameLayout) rootView, container,
          paymentModalDialogWebView, paywallBottomSheetContent, progressBar, progressContainer,
          shadow, webViewContainer);
    }
    // For example, if progress_bar is absent, id still holds R.Ids.progress_bar, and the message
    // ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
