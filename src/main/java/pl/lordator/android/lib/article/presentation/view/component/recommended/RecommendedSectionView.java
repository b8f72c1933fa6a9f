/*
 * A vertical list of recommended items, placed after a fixed inflated layout and rebuilt from a
 * list of related models. render compares the new list with the models it last built items from.
 * When they differ, it removes every child after the first and adds one item view per model,
 * passing each the current callback and its index.
 */
package pl.lordator.android.lib.article.presentation.view.component.recommended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

public class RecommendedSectionView extends LinearLayout {

    @Nullable
    private RelatedCallback relatedCallback;

    /**
     * The models the current item views were built from. Compared with List.equals, so an equal
     * list skips the rebuild.
     */
    private List<RelatedModel> addedItems = new ArrayList<>();

    public RecommendedSectionView(Context context) {
        this(context, null);
    }

    public RecommendedSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The inflated content is added before any items; render keeps child 0 and removes
        // everything after it.
        View.inflate(context, R.layout.view_recommended, this);
    }

    public void render(@NonNull List<RelatedModel> related) {
        if (!addedItems.equals(related)) {
            addedItems.clear();
            if (getChildCount() > 1) {
                // removeViewsInLayout does not request a layout itself; the addView calls that
                // follow do.
                removeViewsInLayout(1, getChildCount() - 1);
            }
            for (int i = 0; i < related.size(); i++) {
                RelatedModel relatedModel = related.get(i);
                RecommendedItemView recommendedItemView = new RecommendedItemView(getContext());
                // Items get the callback when they are built, so changing it later affects only
                // items built afterwards.
                recommendedItemView.setRelatedCallback(relatedCallback);
                // The item's position is its index in the list, starting at 0.
                recommendedItemView.setPositionInParent(i);
                recommendedItemView.initialize(2);
                recommendedItemView.render(relatedModel);
                addView(recommendedItemView);
                addedItems.add(relatedModel);
            }
        }
    }

    public void setRelatedCallback(@Nullable RelatedCallback relatedCallback) {
        this.relatedCallback = relatedCallback;
    }
}
