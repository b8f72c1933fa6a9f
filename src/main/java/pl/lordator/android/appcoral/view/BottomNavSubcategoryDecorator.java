/*
 * Decorates subcategory screens with the bottom navigation bar. The constructor injects its own
 * dependencies, onCreate applies top insets to the secondary toolbar, and initializeModel adds the
 * bar to the sticky container with latest news selected.
 */
package pl.lordator.android.appcoral.view;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.di.AppComponentImpl;
import app.resources2.IdResources;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;

public class BottomNavSubcategoryDecorator extends AppMainActivityDecorator
    implements SubcategoryActivity.SubcategoryActivityDecorator {

  public BottomNavSubcategoryDecorator() {
    // Assumes the injector's component is AppComponentImpl; any other type throws
    // ClassCastException.
    AppComponentImpl appComponent = (AppComponentImpl) Injector.obtain().component();
    appComponent.inject(this);
  }

  @Override
  public void initializeModel(@NonNull SubcategoriesModel.SubcategoryModel model) {
    addAndSetupBottomNavigationView(activity, activity.findViewById(IdResources.sticky_container));
    // Goes through the controller's setSelectedItemId, which detaches the listener first, so
    // selecting here does not re-run latest-news navigation.
    bottomNavigationPresenter.setSelectedItemId(IdResources.bottom_menu_latest_news);
  }

  @Override
  public void onCreate(final @NonNull Activity activity) {
    super.onCreate(activity);
    if (this.activity instanceof SubcategoryActivity) {
      Toolbar toolbar = this.activity.findViewById(IdResources.toolbar2);
      if (toolbar != null) {
        ((SubcategoryActivity) this.activity).applyTopInsets(toolbar);
      }
    }
  }
}
