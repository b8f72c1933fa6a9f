/*
 * Data binding mapper for the subscription status module; lookups for layouts it does not own
 * reach the base adapters mapper listed in collectDependencies.
 */
package pl.lordator.android.lib.paywall.subscription.status;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription status module's mapper: the module binds no layout of its own, so every layout
 * gives null here; only its BR names are translated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag maps to a layout here, so 0 is returned for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id missing from brNamesById.
    String tmpVal = (String) BrNames.brNamesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrNames {
    /**
     * Capacity 2 fits the two entries put in the static block.
     */
    public static final SparseArray brNamesById = new SparseArray(2);
    static {
      brNamesById.put(BR._all, "_all");
      brNamesById.put(BR.viewModel, "viewModel");
    }

    /**
     * Private constructor: the class only holds the static table.
     */
    private BrNames() {
    }
  }
}
