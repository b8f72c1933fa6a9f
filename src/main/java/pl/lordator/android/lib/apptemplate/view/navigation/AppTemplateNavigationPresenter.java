package pl.lordator.android.lib.apptemplate.view.navigation;

import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;

/**
 * The burger menu's presenter as the menu view and the main screen use it.
 */
public abstract class AppTemplateNavigationPresenter extends BasePresenter<NavigationView, Model> {

    /**
     * Opens what the item stands for; false when its group is not known.
     */
    public abstract boolean clickMenuItem(NavigationViewModel model, String targetPromotionCampaignCode);

    /**
     * Loads the menu's items into the view.
     */
    public abstract void fetchData();
}
