/*
 * Abstract data-binding holder for the magic-link-sent screen, keeping final references to its
 * exit button, description text, root layout and toolbar. A concrete subclass locates those views
 * and passes them to the constructor. The static inflate methods build that subclass from the
 * activity_magic_link_sent layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityMagicLinkSentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TypefaceTextView magicLinkSentDesc;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete subclass with views it has already cast from its bindings array; each
   * stored view field is final and is set once here.
   */
  public ActivityMagicLinkSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView exitButton, TypefaceTextView magicLinkSentDesc,
      LinearLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.magicLinkSentDesc = magicLinkSentDesc;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMagicLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must attach the returned root view itself.
    return (ActivityMagicLinkSentBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.activity_magic_link_sent, null, false, bindingComponent);
  }
}
