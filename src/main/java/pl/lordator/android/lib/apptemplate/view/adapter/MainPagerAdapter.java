/*
 * Base pager adapter holding the category list, app config and optional parent category code name
 * that subclasses use to create and title pages, stored as given without copying or checking.
 */
package pl.lordator.android.lib.apptemplate.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.config.AppConfig;

import java.util.List;

import app.category.CategoryDefinition;

public abstract class MainPagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    protected final List<CategoryDefinition> categories;

    @NonNull
    protected final AppConfig appConfig;

    @Nullable
    protected final String parentCategoryCodename;

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull AppConfig appConfig, @NonNull List<CategoryDefinition> categories,
            @Nullable String parentCategoryCodename) {
        super(fragmentManager);
        // Only the reference is kept, so later changes the caller makes to the list show up in
        // subclasses' page counts and titles.
        this.categories = categories;
        this.appConfig = appConfig;
        this.parentCategoryCodename = parentCategoryCodename;
    }
}
