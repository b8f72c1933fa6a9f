package pl.lordator.android.lib.apptemplate.view.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.List;


import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.model.CategoryUtilKt;
import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;
import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.apptemplate.view.MainView;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import app.category.CategoryDefinition;
import app.config.AppConfig;
import app.config.HorizontalMenu;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * MainPresenter fetches the application's config and renders its categories.
 */
public class MainPresenter extends BasePresenter<MainView, Model> {

    @NonNull
    protected final ApplicationPrefetchController applicationPrefetchController;
    @NonNull
    protected final FetchController fetchController;
    @NonNull
    protected final RemoteConfiguration remoteConfiguration;
    @NonNull
    protected final PostExecutionThread postExecutionThread;
    @NonNull
    protected AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @Nullable
    protected List<CategoryDefinition> categories;

    private AppConfig appConfig;

    public MainPresenter(@NonNull final ApplicationPrefetchController applicationPrefetchController,
                         @NonNull final FetchController fetchController,
                         @NonNull final RemoteConfiguration remoteConfiguration,
                         @NonNull final PostExecutionThread postExecutionThread,
                         @NonNull final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        this.applicationPrefetchController = applicationPrefetchController;
        this.fetchController = fetchController;
        this.remoteConfiguration = remoteConfiguration;
        this.postExecutionThread = postExecutionThread;
        this.appConfiguration = appConfiguration;
    }

    public void initialize() {
        fetchContent();
    }

    /**
     * Reads the config from cache and delivers it on the post-execution scheduler, so
     * ConfigSubscriber touches the view on that thread. Both initialize and retry start a new
     * fetch here.
     */
    public void fetchContent() {
        fetchController.getConfigFromCache()
            .observeOn(postExecutionThread.getScheduler())
            .subscribe(new ConfigSubscriber());
    }

    /**
     * Does nothing before the first category list exists or for a position outside it. The view
     * gets the config stored by the last mapCategories call.
     */
    public void notifyCategoryChanged(final int position) {
        if (categories == null || position < 0 || position >= categories.size()) {
            return;
        }

        final CategoryDefinition category = categories.get(position);

        if (mView != null && category != null) {
            mView.onCategoryChanged(appConfig, category);
        }
    }

    /**
     * The config is stored before the items check. If the menu has no items, appConfig is updated
     * but categories keeps whatever it held before.
     */
    public void mapCategories(final AppConfig appConfig) {
        this.appConfig = appConfig;

        HorizontalMenu horizontalMenu = appConfig.getHorizontalMenu();

        if (horizontalMenu.getItems() == null) {
            return;
        }

        final Stream<CategoryDefinition> stream = Stream.of(horizontalMenu.getItems());

        // Kept entries get the default ad area only when they have none (as a copy).
        categories = stream
            .filter(CategoryDefinition::isVisible)
            .map(this::setDefaultArea)
            .collect(com.annimon.stream.Collectors.toList());
    }

    public void render(@NonNull final List<CategoryDefinition> categories, final AppConfig appConfig) {
        if (mView != null) {
            mView.renderTabs(categories, appConfig);
        }
    }

    /**
     * index is not used. The match ignores case, so "News" matches codename "news". idName must be
     * non-null; getCategoryPosition makes sure of this.
     */
    public static boolean matchesCategory(final String idName, final int index, final CategoryDefinition category) {
        return idName.equalsIgnoreCase(category.getCodename());
    }

    public CategoryDefinition setDefaultArea(final CategoryDefinition categoryDefinition) {
        if (categoryDefinition.getAdsArea() == null) {
            return CategoryUtilKt.updateAdArea(categoryDefinition, appConfiguration.getDefaultArea());
        }

        return categoryDefinition;
    }

    /**
     * A null or empty id gives an empty result without searching. A null category list is also
     * handled here.
     */
    public Optional getCategoryPosition(@Nullable final String idName) {
        if (TextUtils.isEmpty(idName)) {
            return Optional.empty();
        }

        return Stream.ofNullable(categories)
            .findIndexed((index, category) -> matchesCategory(idName, index, category))
            .map(com.annimon.stream.IntPair::getFirst);
    }

    public void retry() {
        fetchContent();
    }

    public void onBackPressed() {
        applicationPrefetchController.release();
    }

    public void pageChanged() {
        release();
    }

    public void pageFinishChanged(final int position) {
        notifyCategoryChanged(position);
    }

    /**
     * Null until a config has been mapped.
     */
    public static AppConfig getAppConfig(MainPresenter mainPresenter) {
        return mainPresenter.appConfig;
    }

    /**
     * True when the installed version code is at or below the kill-switch version. For example,
     * 120 vs 121 gives true, while 122 vs 121 gives false.
     */
    public boolean isNewUpdate(KillSwitchModel killSwitchModel) {

        int currentVersion = appConfiguration.getApplicationVersionCode();
        int killSwitchVersion = killSwitchModel.getVersion();
        if (currentVersion <= killSwitchVersion) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Runs on every resume, so the dialog can be shown again each time. The hard dialog takes
     * precedence over the soft one.
     */
    public void killSwitchDialog() {
        KillSwitchModel killSwitchModel = remoteConfiguration.getKillSwitch();
        if (killSwitchModel.isOn() && isNewUpdate(killSwitchModel)) {
            if (mView == null) {
                return;
            }
            if (killSwitchModel.isHardOptionOn()) {
                mView.showHardKillSwitchDialog(killSwitchModel);
            } else {
                mView.showSoftKillSwitchDialog(killSwitchModel);
            }
        }
    }

    @Override
    public void resume() {
        super.resume();

        killSwitchDialog();
    }

    /**
     * A null config and an empty category list both go through this subscriber's onError, so the
     * view shows the error state instead of empty tabs.
     */
    public class ConfigSubscriber extends DefaultSubscriber<AppConfig> {

        @Override
        public void onNext(AppConfig appConfig) {
            super.onNext(appConfig);
            if (appConfig != null) {
                mapCategories(appConfig);

                if (categories == null || categories.isEmpty()) {
                    this.onError(new Throwable("Empty config categories list"));
                } else {
                    render(categories, getAppConfig(MainPresenter.this));
                }

            } else {
                this.onError(new Throwable("Empty config"));
            }
        }

        /**
         * The error is logged either way and only shown when a view is attached.
         */
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (mView != null) {
                RingLogger.error("Fetch config error. Show error view" + throwable);
                mView.showError(throwable);
            } else {
                RingLogger.error("Fetch config error. Can't show error view!" + throwable);
            }
        }
    }

}
