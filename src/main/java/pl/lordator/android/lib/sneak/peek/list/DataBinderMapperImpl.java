/*
 * Maps the layout resource fragment_sneak_peek to its binding class and back. getDataBinder turns
 * the public layout id into a private index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag before building FragmentSneakPeekBindingImpl. getLayoutId goes the other way,
 * from tag string to layout id. Unknown ids and tags give null or 0, and collectDependencies adds
 * the base adapters mapper so its bindings can be reached as well.
 */
package pl.lordator.android.lib.sneak.peek.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lordator.android.lib.sneak.peek.list.databinding.FragmentSneakPeekBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private index for fragment_sneak_peek; it must stay above 0, because 0 is what
   * SparseIntArray.get returns for an unknown layout id.
   */
  private static final int LAYOUT_FRAGMENTSNEAKPEEK = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sneak_peek, LAYOUT_FRAGMENTSNEAKPEEK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not known here, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSNEAKPEEK: {
          // The tag must match exactly, including the _0 suffix; any other tag throws rather than
          // being ignored.
          if ("layout/fragment_sneak_peek_0".equals(tag)) {
            return new FragmentSneakPeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sneak_peek is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Unknown tags map to 0, the same value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_sneak_peek_0", R.layout.fragment_sneak_peek);
    }

    private InnerLayoutIdLookup() {}
  }
}
