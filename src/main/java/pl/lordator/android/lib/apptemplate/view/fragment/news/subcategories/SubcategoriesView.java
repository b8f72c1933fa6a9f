/*
 * Shows a horizontal, scrollable row built from a list of subcategory models. The constructor
 * inflates the layout once, and initialize must then supply the items and the click action, which
 * it wraps in a fresh adapter. The adapter binds each item's title to a text view and passes a
 * tapped item to the action.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.subcategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;

import rx.functions.Action1;

/**
 * The row of a list's subcategories: one button per subcategory, in a horizontal list; a click
 * hands the subcategory to the action given in initialize.
 */
public class SubcategoriesView extends FrameLayout {

    private final RecyclerView recyclerView;

    public SubcategoriesView(@NonNull Context context) {
        super(context);
        // Passing true for attachToRoot places the inflated layout inside this FrameLayout, so the
        // recycler lookup on the next line finds it among this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_subcategories, this, true);
        recyclerView = findViewById(R.Ids.subcategories_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void initialize(@Nullable List<SubcategoriesModel.SubcategoryModel> subcategories,
                           @Nullable Action1<SubcategoriesModel.SubcategoryModel> showSubcategoryAction) {
        // Each call swaps in a new adapter and drops the earlier list. A null list becomes an
        // empty one, so getItemCount returns 0 and the row shows nothing.
        recyclerView.setAdapter(new SubcategoryAdapter(
                subcategories != null ? subcategories : new ArrayList<>(), showSubcategoryAction));
    }

    private static final class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.Holder> {

        private final List<SubcategoriesModel.SubcategoryModel> subcategories;
        @Nullable
        private final Action1<SubcategoriesModel.SubcategoryModel> showSubcategoryAction;

        SubcategoryAdapter(@NonNull List<SubcategoriesModel.SubcategoryModel> subcategories,
                           @Nullable Action1<SubcategoriesModel.SubcategoryModel> showSubcategoryAction) {
            this.subcategories = subcategories;
            this.showSubcategoryAction = showSubcategoryAction;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent without attaching lets the item take its layout params from the
            // recycler, which then adds the view itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SubcategoriesModel.SubcategoryModel subcategory = subcategories.get(position);
            holder.name.setText(subcategory.getTitle());
            // The listener is reset on every bind and captures the subcategory at this position,
            // so a recycled holder reports the item it currently shows. With no action given, taps
            // are ignored.
            holder.itemView.setOnClickListener(view -> {
                if (showSubcategoryAction != null) {
                    showSubcategoryAction.call(subcategory);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subcategories.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.Ids.subcategory_name);
            }
        }
    }
}
