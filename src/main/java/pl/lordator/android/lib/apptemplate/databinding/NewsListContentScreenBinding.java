package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for news_list_content_screen; the mapper builds it, nothing reads its views.
 */
public abstract class NewsListContentScreenBinding extends ViewDataBinding {

  public NewsListContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
