/*
 * Builds the intent that opens SubcategoryActivity for one special-menu category. The category is
 * found by codename, its single-section widget supplies the view layout, and the category's text,
 * ads area, codename and widget codename fill the model.
 */
package pl.lordator.android.appcoral.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import app.category.CategoryDefinition;
import app.category.SingleSectionCategoryWidget;
import app.config.AppConfig;
import app.config.NewsSection;
import pl.lordator.android.lib.apptemplate.model.CategoryUtilKt;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.model.ViewLayoutSerializableKt;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;

public class SubcategoryIntentFactory {

  public static Intent create(@NonNull final Activity activity,
      @NonNull final String codename,
      @NonNull final AppConfig appConfig) {
    // BottomMenuItemListener serves here only as a predicate holding the codename. get() throws if
    // no special-menu item matches, for example when "latest_news" is absent from the config.
    final CategoryDefinition category = (CategoryDefinition) Stream.of(appConfig.getSpecialMenu().getItems())
        .filter(new BottomMenuItemListener(codename))
        .findFirst()
        .get();

    final SingleSectionCategoryWidget
        singleSectionCategory = CategoryUtilKt.getSingleSectionCategory(category, appConfig);
    // Without a single-section widget, null is what gets serialized as the layout type.
    NewsSection viewLayout =
        singleSectionCategory != null ? singleSectionCategory.getViewLayout() : null;
    return SubcategoryActivity.createIntent(activity, SubcategoriesModel.SubcategoryModel.builder()
        .title(category.getText())
        .layoutType(ViewLayoutSerializableKt.toSerializable(viewLayout))
        .area(category.getAdsArea())
        .codename(category.getCodename())
        .contentWidgetCodename(category.getContentWidgetCodename())
        .build());
  }
}
