/*
 * Base binding for the arrow footer layout: a subclass passes in the inflated views, and the
 * constructor hands the root to ViewDataBinding and keeps the footer title view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ArrowFooterBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView footerTitle;

  public ArrowFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TypefaceTextView footerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTitle = footerTitle;
  }
}
