/*
 * Builds the broadcast intents and PendingIntents that the app widget's controls fire, and
 * receives them back to route each action to the presenter or to the configured click callbacks.
 * Static factory methods tag each intent with an action and with extras: the widget id, plus an
 * optional news id, category id and title. onReceive reads those extras, injects its dependencies
 * and dispatches on the action prefix. Content-change broadcasts are sent directly by
 * sendOnContentChanged and carry only a category id, so they reach the presenter by category
 * rather than by widget id.
 */
package pl.lordator.android.lib.widget.ui.appwidget;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.widget.DI;
import pl.lordator.android.lib.widget.WidgetConfiguration;
import pl.lordator.android.lib.widget.util.PendingIntentSupport;

public class UiEvents extends BroadcastReceiver {

    /**
     * Every action and extra name is namespaced with this package's name; for example, the refresh
     * action is the package name followed by ".REFRESH".
     */
    private static final String PREFIX = UiEvents.class.getPackage().getName();
    private static final String ACTION_REFRESH = PREFIX + ".REFRESH";
    private static final String ACTION_NEXT_ITEM = PREFIX + ".NEXT_ITEM";
    private static final String ACTION_PREV_ITEM = PREFIX + ".PREV_ITEM";
    private static final String ACTION_ITEM_CLICKED = PREFIX + ".ITEM_CLICKED";
    private static final String ACTION_CATEGORY_TITLE_CLICKED = PREFIX + ".CATEGORY_TITLE_CLICKED";
    private static final String ACTION_CONTENT_CHANGED = PREFIX + ".CONTENT_CHANGED";

    private static final String EXTRA_WIDGET_ID = PREFIX + ".WIDGET_ID";
    private static final String EXTRA_NEWS_ID = PREFIX + ".NEWS_ID";
    private static final String EXTRA_CATEGORY_ID = PREFIX + ".CATEGORY_ID";
    private static final String EXTRA_TITLE = PREFIX + ".TITLE";

    /**
     * Both fields stay null until onReceive injects them. widgetConfiguration may still be null
     * after injection, which is why each use of it is guarded.
     */
    @Inject AppWidgetPresenter appWidgetPresenter;
    @Inject @Nullable WidgetConfiguration widgetConfiguration;

    /**
     * Builds a broadcast PendingIntent to this receiver for one widget. With a null action, the
     * intent carries only the widget id extra.
     */
    private static PendingIntent createPendingIntent(Context context,
                                                     int appWidgetId,
                                                     String action) {
        Intent intent = decorIntentWithExtras(new Intent(context,
                        UiEvents.class),
                appWidgetId,
                action,
                null,
                null,
                null);
        return PendingIntentSupport.getBroadcast(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fills the given intent in place and returns that same instance. A null argument leaves that
     * part out, but the widget id extra is always written.
     */
    @NonNull private static Intent decorIntentWithExtras(Intent intent,
                                                         int appWidgetId,
                                                         String action,
                                                         String newsId,
                                                         String categoryId,
                                                         String title) {
        if (action != null) {
            // The widget id is appended because PendingIntent matching compares actions but not
            // extras, and every PendingIntent here uses request code 0. Without the suffix,
            // FLAG_UPDATE_CURRENT would let one widget's button overwrite another widget's extras.
            // For widget 7, the next-item action becomes the package name plus ".NEXT_ITEM:7".
            intent.setAction(action + ":" + appWidgetId);
        }
        intent.putExtra(EXTRA_WIDGET_ID, appWidgetId);
        if (newsId != null) {
            intent.putExtra(EXTRA_NEWS_ID, newsId);
        }
        if (categoryId != null) {
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        }
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        return intent;
    }

    /**
     * Builds the same intent as onCategoryTitleClickedIntent, but addressed to this receiver and
     * wrapped as a PendingIntent.
     */
    public static PendingIntent onCategoryTitleClicked(Context context,
                                                       int appWidgetId,
                                                       String categoryId) {
        Intent intent = decorIntentWithExtras(new Intent(context,
                        UiEvents.class),
                appWidgetId,
                ACTION_CATEGORY_TITLE_CLICKED,
                null,
                categoryId,
                null);
        return PendingIntentSupport.getBroadcast(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns an intent with no target component, holding only the action and extras. It has to be
     * merged into a PendingIntent that names this receiver before it can be delivered.
     */
    public static Intent onCategoryTitleClickedIntent(int appWidgetId,
                                                      String categoryId) {
        return decorIntentWithExtras(new Intent(),
                appWidgetId,
                ACTION_CATEGORY_TITLE_CLICKED,
                null,
                categoryId,
                null);
    }

    /**
     * Per-item counterpart of onItemClickedTemplate: this intent supplies the item-clicked action
     * and the news id, category id and title, while the template supplies the receiver and the
     * widget id.
     */
    public static Intent onItemClickedIntent(int appWidgetId,
                                             String newsId,
                                             String categoryId,
                                             String title) {
        return decorIntentWithExtras(new Intent(),
                appWidgetId,
                ACTION_ITEM_CLICKED,
                newsId,
                categoryId,
                title);
    }

    /**
     * Leaves the action unset so that a per-item intent can provide it. Sent on its own, the
     * intent has no action, and onReceive ignores it.
     */
    public static PendingIntent onItemClickedTemplate(Context context,
                                                      int appWidgetId) {
        return createPendingIntent(context, appWidgetId, null);
    }

    public static PendingIntent onNextItemClicked(Context context,
                                                  int appWidgetId) {
        return createPendingIntent(context, appWidgetId, ACTION_NEXT_ITEM);
    }

    public static PendingIntent onPrevItemClicked(Context context,
                                                  int appWidgetId) {
        return createPendingIntent(context, appWidgetId, ACTION_PREV_ITEM);
    }

    public static PendingIntent onRefreshClicked(Context context,
                                                 int appWidgetId) {
        return createPendingIntent(context, appWidgetId, ACTION_REFRESH);
    }

    /**
     * The action has no widget id suffix and there is no widget id extra, so onReceive reads -1 as
     * the widget id and dispatches by category alone.
     */
    public static void sendOnContentChanged(Context context,
                                            String newsCategoryId) {
        final Intent intent = new Intent(context, UiEvents.class);
        intent.setAction(ACTION_CONTENT_CHANGED);
        intent.putExtra(EXTRA_CATEGORY_ID, newsCategoryId);
        context.sendBroadcast(intent);
    }

    /**
     * appWidgetId is not used here. A null category id is logged and otherwise dropped.
     */
    private void actionContentChangedOnWidget(int appWidgetId,
                                              String newsCategoryId) {
        if (newsCategoryId != null) {
                appWidgetPresenter.updateWidgetsForGivenCategory(newsCategoryId);
        } else {
                L.e("Received update content without category id");
        }
    }

    /**
     * newsId, categoryId and the configuration must all be present; title may be null and is
     * passed through as is.
     */
    private void actionItemClickedOnWidget(String newsId, String categoryId,
                                           String title) {
        if (newsId != null && categoryId != null && widgetConfiguration !=
                null) {
            widgetConfiguration.getOnWidgetItemClicked()
                               .onWidgetClicked(newsId, categoryId, title);
        } else {
                L.e("Received open intent without news id or categoryId");
        }
    }

    private void actionNextItemOnWidget(int appWidgetId) {
        appWidgetPresenter.displayNextItem(appWidgetId);
    }

    private void actionPrevItemOnWidget(int appWidgetId) {
        appWidgetPresenter.displayPrevItem(appWidgetId);
    }

    private void actionRefreshWidget(int appWidgetId) {
        appWidgetPresenter.refreshWidget(appWidgetId);
    }

    /**
     * Matching with startsWith lets the ":" plus widget id suffix added by decorIntentWithExtras
     * pass through, and none of the action names is a prefix of another.
     */
    @Override public void onReceive(Context context,
                                    Intent intent) {
        intent.toString();
        String action = intent.getAction();
        // -1 is the default when the extra is absent, as with content-change broadcasts.
        int appWidgetId = intent.getIntExtra(EXTRA_WIDGET_ID, -1);
        String newsId = intent.getStringExtra(EXTRA_NEWS_ID);
        String categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // An intent without an action, such as an item template sent with nothing merged in, is
        // dropped before any injection happens.
        if (action == null) {
            return;
        }
        // Injection must come before every branch below, since each one uses appWidgetPresenter or
        // widgetConfiguration.
        DI.obtain(context).getAppComponent().inject(this);
        if (action.startsWith(ACTION_NEXT_ITEM)) {
            actionNextItemOnWidget(appWidgetId);
        } else if (action.startsWith(ACTION_PREV_ITEM)) {
            actionPrevItemOnWidget(appWidgetId);
        } else if (action.startsWith(ACTION_REFRESH)) {
            actionRefreshWidget(appWidgetId);
        } else if (action.startsWith(ACTION_ITEM_CLICKED)) {
            actionItemClickedOnWidget(newsId, categoryId, title);
        } else if (action.startsWith(ACTION_CATEGORY_TITLE_CLICKED)) {
            // A missing category id or configuration drops the click without logging, unlike the
            // item-click branch.
            if (categoryId != null && widgetConfiguration != null) {
                widgetConfiguration.getOnWidgetItemClicked()
                                   .onWidgetCategoryClicked(categoryId);
            }
        } else if (action.startsWith(ACTION_CONTENT_CHANGED)) {
            actionContentChangedOnWidget(appWidgetId, categoryId);
        }
    }
}
