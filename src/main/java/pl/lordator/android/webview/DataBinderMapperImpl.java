/*
 * Data-binding mapper for this module's two layouts. Layout resource ids map to local indexes 1
 * and 2, and tags written into layout roots map back to those resources. A binding class is chosen
 * by local index, and only after the root view's tag matches that layout's expected tag. The
 * base-adapters mapper is listed as the one dependency.
 */
package pl.lordator.android.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lordator.android.webview.databinding.FragmentPaywallBinding;
import pl.lordator.android.webview.databinding.FragmentWebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource ids missing from this array read back as 0, which the binder methods treat as "not
   * handled here" and answer with null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(R.layout.fragment_paywall, 1);
    layoutIds.put(R.layout.fragment_web_view, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.fragment_web_view gives 2, and a root tagged
    // "layout/fragment_web_view_0" then gets a FragmentWebViewBinding.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant the view came from, so an untagged root of a known
      // layout is an error rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_paywall_0".equals(tag)) {
            return new FragmentPaywallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paywall is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // For every input this overload either throws (a known layout whose first view has no tag) or
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown or null tags give 0, the same "no layout" value used by the binder methods.
    Integer tmpVal = (Integer) LayoutIds.layoutsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BrNames.brNamesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Bindings in other modules are resolved through the base-adapters mapper returned here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrNames {
    /**
     * Index 0 maps to "_all", the only binding-variable name this mapper knows.
     */
    public static final SparseArray brNamesById = new SparseArray(1);
    static {
      brNamesById.put(0, "_all");
    }

    private BrNames() {
    }
  }

  public static class LayoutIds {
    public static final HashMap layoutsByTag = new HashMap(2);
    static {
      layoutsByTag.put("layout/fragment_paywall_0", R.layout.fragment_paywall);
      layoutsByTag.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
    }

    private LayoutIds() {
    }
  }
}
