/*
 * Gives typed final fields for the seven views with ids in the fragment_web_view layout. The
 * static table assigns each id its slot in the array that mapBindings fills from the root, and the
 * private constructor casts each slot to its view type. It also clears the root's tag and requests
 * a first binding pass. With no variables, a pass only resets the dirty flag. The inflate and bind
 * methods create the binding with the default binding component, either from a LayoutInflater or
 * from a view already inflated.
 */
package pl.lordator.android.webview.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.webview.R;
import pl.lordator.android.webview.presentation.view.fragment.NestedScrollableWebView;

/**
 * Binding for fragment_web_view, a layout without variables: it only holds the views with ids.
 */
public class FragmentWebViewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other layouts.
    sIncludes = null;
    // Slot 0 is the root; the views with ids fill slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view_container, 1);
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.paywall_view, 3);
    sViewsWithIds.put(R.id.web_view_error, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.progress_spinner, 6);
    sViewsWithIds.put(R.id.space, 7);
  }

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final NestedScrollableWebView webView;

  @NonNull
  public final FrameLayout paywallView;

  @NonNull
  public final ErrorView webViewError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final View space;

  public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A slot that holds a different view type makes its cast throw ClassCastException.
    this.webViewContainer = (FrameLayout) bindings[1];
    this.webView = (NestedScrollableWebView) bindings[2];
    this.paywallView = (FrameLayout) bindings[3];
    this.webViewError = (ErrorView) bindings[4];
    this.progressBar = (ProgressBar) bindings[5];
    this.progressSpinner = (ProgressBar) bindings[6];
    this.space = (View) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty flag, since there are no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero value means an invalidateAll has not yet been followed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is accepted and its value ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a binding pass does.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from fragment_web_view.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
