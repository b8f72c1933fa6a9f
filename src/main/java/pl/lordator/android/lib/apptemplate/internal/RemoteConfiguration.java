package pl.lordator.android.lib.apptemplate.internal;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;

/**
 * Delegates every public query to AppTemplateConfig and caches nothing, so answers follow whatever
 * that object returns at call time.
 */
public class RemoteConfiguration {

    private static final String DEVELOP_BUILD_DEBUG = "debug";
    private static final String DEVELOP_BUILD_ALPHA = "alpha";

    @NonNull
    private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @NonNull
    private final AppTemplateConfig appTemplateConfig;
    @NonNull
    private final String buildType;

    @Inject
    public RemoteConfiguration(@NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration, @NonNull AppTemplateConfig appTemplateConfig, @Named("buildType") @NonNull String buildType) {
        this.appConfiguration = appConfiguration;
        this.appTemplateConfig = appTemplateConfig;
        this.buildType = buildType;
    }

    /**
     * Only the exact, case-sensitive names "debug" and "alpha" count, so "Debug" or "release" do
     * not.
     */
    private boolean isDeveloperBuild() {
        return DEVELOP_BUILD_DEBUG.equals(buildType) || DEVELOP_BUILD_ALPHA.equals(buildType);
    }

    /**
     * call this method to get the KillSwitch model. According to your needs you can check its properties
     * to decide what to do
     */
    public KillSwitchModel getKillSwitch() {
        return appTemplateConfig.getKillSwitchModel();
    }

    //determines if forum should be completely disabled
    public boolean isForumDisabled() {
        return appTemplateConfig.isForumDisabled();
    }

	// Always Premium Lock given category
	public boolean isPremiumAlwaysLockCategory(String categoryName) {
		// categoryName is passed through unchanged, and AppTemplateConfig decides how null is
		// handled.
		return appTemplateConfig.isPremiumAlwaysLockCategory(categoryName);
	}

	//determines if audio player should be premium locked
    public boolean isAudioPlayerPremiumLock() {
        return appTemplateConfig.isAudioPlayerPremiumLock();
    }

}
