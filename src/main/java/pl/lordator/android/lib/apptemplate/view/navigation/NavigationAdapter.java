/*
 * RecyclerView adapter for the navigation drawer. It flattens a list of navigation models one
 * level deep and binds each row as a section header, a user-info row or a plain item. render
 * replaces the whole list and selectItem changes the highlighted id; both rebind everything with
 * notifyDataSetChanged. getItemViewType picks the layout and onCreateViewHolder inflates it.
 * onBindViewHolder sets the title, icon and selection, and forwards clicks on non-section rows to
 * the OnNavigationListener.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pl.lordator.android.lib.apptemplate.R;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {
    /**
     * View type codes. getLayout maps any unknown code to the item layout.
     */
    private static final int SECTION = 0;
    private static final int ITEM = 1;
    private static final int USER_INFO = 2;
    @NonNull
    private final OnNavigationListener listener;
    @NonNull
    private final LayoutInflater inflater;
    @Nullable
    private List<NavigationViewModel> items;
    /**
     * Id of the highlighted item. Before selectItem is first called it holds 0, so a row whose
     * itemId is 0 binds as selected.
     */
    private int selectedItemId;

    public NavigationAdapter(
            @NonNull Context context,
            @NonNull OnNavigationListener listener
    ) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @LayoutRes
    private int getLayout(int viewType) {
        switch (viewType) {
            case SECTION:
                return R.layout.view_navigation_section;
            case USER_INFO:
                return R.layout.view_navigation_user_info;
            case ITEM:
            default:
                return R.layout.view_navigation_item;
        }
    }

    private boolean isLoginUserInfo(@Nullable NavigationViewModel model) {
        return model != null && model.isLogInUserInfo();
    }

    /**
     * A model counts as a section only when it has at least one sub item. An empty sub item list
     * makes it an ordinary item.
     */
    private boolean isSection(@Nullable NavigationViewModel model) {
        return model != null &&
                model.getSubItems() != null &&
                !model.getSubItems().isEmpty();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sections take precedence over the user-info flag, so a model with sub items and the
        // login flag renders as a section.
        if (items == null) {
            return ITEM;
        } else if (isSection(items.get(position))) {
            return SECTION;
        } else if (isLoginUserInfo(items.get(position))) {
            return USER_INFO;
        } else {
            return ITEM;
        }
    }

    @Override
    public void onBindViewHolder(
            @NotNull ViewHolder holder,
            int position
    ) {
        if (items == null) return;
        NavigationViewModel item = items.get(position);
        final int itemViewType = getItemViewType(position);
        holder.setTitle(item.getTitle(), itemViewType);
        holder.setImageUrl(item.getIconUrl());
        // Set on every bind, so a recycled holder gets its selected state reset.
        holder.setSelected(item.getItemId() == selectedItemId);
        // Section rows get no click listener. Holders are reused only within the same view type,
        // so a section row never keeps an item's listener.
        if (itemViewType != SECTION) {
            holder.setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent,
            int viewType
    ) {
        return new ViewHolder(inflater.inflate(getLayout(viewType), parent, false));
    }

    public void render(@NonNull List<NavigationViewModel> items) {
        // Each model is followed by its direct sub items, and their own sub items are not expanded
        // further. For example, [A with subs B and C, D] becomes [A, B, C, D], with A shown as a
        // section.
        this.items = Stream.of(items).flatMap(NavigationAdapter::subItemsStream).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    // Flattens an item and its sub items into a single stream
    @SuppressWarnings("unused")
    private static Stream<NavigationViewModel> subItemsStream(NavigationViewModel model) {
        return model.getSubItems() == null
                ? Stream.of(model)
                : Stream.concat(Stream.of(model), Stream.of(model.getSubItems()));
    }

    public void selectItem(int navigationItemId) {
        selectedItemId = navigationItemId;
        notifyDataSetChanged();
    }

    public interface OnNavigationListener {
        void onItemClick(@NonNull NavigationViewModel item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private TextView title;
        @Nullable
        private SimpleDraweeView image;

        public ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.Ids.item_title);
            image = view.findViewById(R.Ids.item_image);
        }

        public void setAccessibilityText(@NonNull View view, @NonNull String defaultText, @StringRes int stringResId) {
            // -1 means there is no accessibility string. Otherwise the resource is formatted with
            // the visible text as its argument and applied only when the result is non-empty.
            if (stringResId != -1) {
                String contentDescription = view.getContext().getString(stringResId, defaultText);
                if (!TextUtils.isEmpty(contentDescription)) {
                    view.setContentDescription(contentDescription);
                }
            }
        }

        public void setImageUrl(@Nullable String imageUrl) {
            if (image != null) {
                // Null, empty or invalid URLs hide the image with GONE, so it takes no space.
                // Valid ones show the image and load it by URI.
                if (imageUrl != null && !TextUtils.isEmpty(imageUrl) && URLUtil.isValidUrl(imageUrl)) {
                    image.setVisibility(View.VISIBLE);
                    image.setImageURI(imageUrl);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

        public void setSelected(boolean selected) {
            if (title != null) {
                title.setSelected(selected);
            }
        }

        /**
         * Only user-info rows get a content description, built from the accessibility_user_info
         * string.
         */
        public void setTitle(@NonNull String title, int viewType) {
            if (this.title != null) {
                this.title.setText(title);
                if (viewType == USER_INFO) {
                    setAccessibilityText(this.title, title, R.string.accessibility_user_info);
                }
            }
        }
    }
}
