/*
 * Base binding for a layout that pairs a toolbar area with a frame for fragments. The constructor
 * takes the app bar, fragment container, sticky container, toolbar and toolbar title, passes the
 * root to ViewDataBinding and keeps the fragment container for callers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  public ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout fragmentContainer, LinearLayout stickyContainer,
      Toolbar toolbar, TypefaceTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
