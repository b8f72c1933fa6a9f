package pl.lordator.android.lib.sneak.peek.list.presentation.view.controler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.RVListRendererAdapter;

import java.util.Objects;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import com.annimon.stream.Stream;

/**
 * Inserts the given model into an adapter or removes the first item of its class from it.
 *
 * @param <T> model extending BaseSneakPeekModel
 */
public class ModelItemController<T extends BaseSneakPeekModel> {

    @NonNull
    private final T model;

    /**
     * The model's runtime class also decides which item removeFirstItem takes out.
     */
    public ModelItemController(@NonNull T model) {
        this.model = model;
    }

    /**
     * With alwaysTrue, the model is added whenever recyclerView is not null.
     */
    public void insertItem(@NonNull RVListRendererAdapter adapter, @Nullable RecyclerView recyclerView) {
        insertItem(adapter, recyclerView, ModelItemController::alwaysTrue);
    }

    /**
     * hasItems skips the scan when the adapter is empty.
     */
    public void removeFirstItem(@NonNull RVListRendererAdapter adapter) {
        removeFirstItem(adapter, model.getClass(), ModelItemController::hasItems);
    }

    /**
     * Inserts the model if the view is present and the condition holds
     *
     * @param adapter   where we want to add item
     * @param recyclerView view with provided adapter
     */
    public void insertItem(@NonNull RVListRendererAdapter adapter, @Nullable RecyclerView recyclerView, @NonNull AdapterCondition condition) {
        // With a null recyclerView nothing is added to the adapter.
        if (Objects.nonNull(recyclerView) && condition.check(adapter)) {
            insertItem(adapter, model, recyclerView);
        }
    }

    private void insertItem(@NonNull RVListRendererAdapter adapter, @NonNull BaseSneakPeekModel model,
                            @NonNull RecyclerView recyclerView) {
        // Read before add, so this is the new item's index. With 5 items, the model lands at
        // position 5.
        int position = adapter.getItemCount();

        adapter.add(model);

        // Attaching the adapter binds every item, so no notify is needed in that branch.
        if (Objects.isNull(recyclerView.getAdapter())) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * Removes the first item that is an instance of the provided model class
     *
     * @param modelClass which needs to be removed
     * @param adapter where the element should be removed
     * @param condition the element should be removed if true and adapter has items of provided model class
     */
    private void removeFirstItem(@NonNull RVListRendererAdapter adapter, Class<?> modelClass, @NonNull AdapterCondition condition) {
        if (condition.check(adapter)) {
            // Positions are scanned from 0, and limit(1) removes only the first matching item.
            Stream.range(0, adapter.getItemCount())
                    .filter(position -> isInstanceAt(modelClass, adapter, position))
                    .limit(1)
                    .forEach(position -> removeItemAt(adapter, position));
        }
    }

    private static boolean alwaysTrue(RVListRendererAdapter adapter) {
        return true;
    }

    public interface AdapterCondition {
        boolean check(RVListRendererAdapter adapter);
    }

    private static boolean hasItems(RVListRendererAdapter adapter) {
        return adapter.getItemCount() > 0;
    }

    private static boolean isInstanceAt(Class model, RVListRendererAdapter adapter, Integer position) {
        return model.isInstance(adapter.getItem(position));
    }

    private static void removeItemAt(RVListRendererAdapter adapter, Integer position) {
        // The item is removed first and then the same position is notified.
        adapter.remove((BaseSneakPeekModel) adapter.getItem(position));
        adapter.notifyItemRemoved(position);
    }

}
