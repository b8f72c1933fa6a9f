/*
 * Pairs a section name, null until it is set, with an abstract factory method that builds that
 * section's view.
 */
package pl.lordator.android.lib.article.presentation.view.component.customsection;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes the view of the custom section named by customSectionName.
 */
public abstract class CustomSectionViewProvider {

    @Nullable
    private String customSectionName;

    @Nullable
    public String getCustomSectionName() {
        return customSectionName;
    }

    public void setCustomSectionName(@Nullable String customSectionName) {
        this.customSectionName = customSectionName;
    }

    /**
     * Subclasses must return a non-null view; a CustomSectionView inflates its layout in its own
     * constructor, so it is ready to render once returned.
     */
    @NonNull
    public abstract CustomSectionView provide(@NonNull Context context);
}
