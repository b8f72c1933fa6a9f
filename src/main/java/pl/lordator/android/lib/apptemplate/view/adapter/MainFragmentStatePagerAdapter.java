/*
 * Pager adapter with one page per category: the page count and titles come from the shared
 * category list, and each page's fragment is built by FragmentFactory from its category, the app
 * config and the parent code name.
 */
package pl.lordator.android.lib.apptemplate.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.AppConfig;

import java.util.List;

import app.category.CategoryDefinition;

import pl.lordator.android.lib.apptemplate.view.activity.main.FragmentFactory;

public class MainFragmentStatePagerAdapter extends MainPagerAdapter {

    public MainFragmentStatePagerAdapter(FragmentManager fragmentManager, AppConfig appConfig, List<CategoryDefinition> categories,
            @Nullable String parentCategoryCodename) {
        super(fragmentManager, appConfig, categories, parentCategoryCodename);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0 to getCount() minus 1, or the list lookup throws.
        CategoryDefinition definition = categories.get(position);
        return FragmentFactory.createByCategory(definition, appConfig, parentCategoryCodename);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position)
                .getText();
    }
}
