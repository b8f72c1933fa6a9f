/*
 * Receives the cached app config for the latest news tab, records the tab event and starts the
 * subcategory screen for the "latest_news" category.
 */
package pl.lordator.android.appcoral.view;

import app.config.AppConfig;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;

public final class LatestNewsSubscriber extends DefaultSubscriber<AppConfig> {
  public final BottomTabController controller;

  public LatestNewsSubscriber(final BottomTabController controller) {super(); this.controller = controller;}

  @Override
  public void onNext(AppConfig appConfig) {
    super.onNext(appConfig);

    this.controller.trackTab("latestNews");
    controller.activity.startActivity(SubcategoryIntentFactory
        .create(controller.activity, "latest_news", appConfig));
  }
}
