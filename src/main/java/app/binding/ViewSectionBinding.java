/*
 * Abstract ViewDataBinding base for the section layout; its constructor forwards only the binding
 * component, root and local field count to the parent, and it exposes no view fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.lordator.android.lib.labeltextview.LabelTextView;

public abstract class ViewSectionBinding extends ViewDataBinding {
  public ViewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelTextView sectionTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
