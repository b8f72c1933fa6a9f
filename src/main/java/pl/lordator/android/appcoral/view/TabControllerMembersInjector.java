/*
 * Static setters that fill a BottomTabController's injected fields: the deep-link navigator,
 * post-execution thread, fetch controller and analytics. They write package-private fields
 * directly, so they must stay in this package. A controller needs these fields before openDeepLink
 * or a tab tap uses them.
 */
package pl.lordator.android.appcoral.view;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

public abstract class TabControllerMembersInjector implements MembersInjector<BottomTabController> {
  public static void injectDeepLinkNavigator(BottomTabController instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectPostExecutionThread(BottomTabController instance, PostExecutionThread postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }

  public static void injectFetchController(BottomTabController instance, FetchController fetchController) {
    instance.fetchController = fetchController;
  }

  public static void injectOnetAnalytics(BottomTabController instance, OnetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
