/*
 * Collects a fragment manager, app config, category list and optional parent category code name
 * through chained setters, then build passes them to a new MainFragmentStatePagerAdapter. Setters
 * may be called in any order; a setter never called leaves its field null, and build passes it on
 * unchanged.
 */
package pl.lordator.android.lib.apptemplate.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.config.AppConfig;

import java.util.List;

import app.category.CategoryDefinition;

public class MainActivityAdapterBuilder {

    private AppConfig appConfig;

    private FragmentManager fragmentManager;

    private List<CategoryDefinition> categories;

    @Nullable
    private String parentCategoryCodeName;

    /**
     * Accepts null, which build passes through as is.
     */
    public MainActivityAdapterBuilder appConfig(@Nullable AppConfig appConfig) {
        this.appConfig = appConfig;
        return this;
    }

    /**
     * Each call makes a new adapter holding the same category list, not a copy.
     */
    public MainPagerAdapter build() {
        return new MainFragmentStatePagerAdapter(
            fragmentManager,
            appConfig,
            categories,
            parentCategoryCodeName
        );
    }

    public MainActivityAdapterBuilder categoryList(@NonNull List<CategoryDefinition> categories) {
        this.categories = categories;
        return this;
    }

    public MainActivityAdapterBuilder fragmentManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public MainActivityAdapterBuilder parentCategoryCodeName(@Nullable String parentCategoryCodeName) {
        this.parentCategoryCodeName = parentCategoryCodeName;
        return this;
    }

}
