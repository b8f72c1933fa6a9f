/*
 * Shows subcategory titles as clickable text rows in a RecyclerView and hands the tapped row's
 * model to the listener given at construction. The list starts as null, so the adapter reports no
 * rows until render stores one. onCreateViewHolder inflates each row, and onBindViewHolder fills
 * it with the title and click handler for its position.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.subcategories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;

public class SubcategoriesAdapter extends RecyclerView.Adapter<SubcategoriesAdapter.ViewHolder> {

    @NonNull private final OnSubcategoriesListener listener;

    /**
     * Null until render is called; getItemCount and onBindViewHolder both treat null as an empty
     * list.
     */
    @Nullable private List<SubcategoriesModel.SubcategoryModel> subcategories;

    public SubcategoriesAdapter(@NonNull OnSubcategoriesListener listener) {
        this.listener = listener;
    }
    @NonNull
    @Override
    public SubcategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of item_subcategory to be a TextView, otherwise a
        // ClassCastException is thrown here.
        TextView title = (TextView) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_subcategory, parent, false);
        return new ViewHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcategoriesAdapter.ViewHolder holder, int position) {
        if (subcategories != null) {
            SubcategoriesModel.SubcategoryModel currentSubcategory = subcategories.get(position);
            holder.setName(currentSubcategory.getTitle());
            // The lambda captures the model bound at this position, and rebinding a recycled
            // holder replaces the previous click listener.
            holder.setOnClickListener(view -> listener.onSubcategoryClicked(currentSubcategory));
        }
    }

    @Override
    public int getItemCount() {
        return subcategories != null ? subcategories.size() : 0;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through the
     * adapter.
     */
    public void render(@NonNull List<SubcategoriesModel.SubcategoryModel> subcategories) {
        this.subcategories = subcategories;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ViewHolder(TextView subcategoriesNameView) {
            super(subcategoriesNameView);
            this.nameView = subcategoriesNameView;
        }

        public void setName(String val) {
            nameView.setText(val);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            nameView.setOnClickListener(onClickListener);
        }
    }

    public interface OnSubcategoriesListener {
        /**
         * Subcategory button click listener method.
         * @param subcategory Subcategory model
         */
        void onSubcategoryClicked(@NonNull SubcategoriesModel.SubcategoryModel subcategory);
    }
}
