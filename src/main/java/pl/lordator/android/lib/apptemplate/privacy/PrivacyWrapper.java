/*
 * Keeps the per-vendor consent map and hands it to registered listeners so that libraries start
 * with the right consent. checkShowConsentForm either lets the optional GdprConfiguration's form
 * produce a map, or reuses the stored map when there is no configuration. In both cases, listeners
 * added earlier through addOnInitLibrariesListener receive the map before onComplete runs, so they
 * must be registered before the check. shouldShowSettingsPrivacyInMenu separately reads the GDPR,
 * US Privacy and GPP values kept in default shared preferences.
 */
package pl.lordator.android.lib.apptemplate.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.evrolio.logger.RingLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

@Singleton
public class PrivacyWrapper {

    public enum PrivacyCustomVendor {
        FACEBOOK,
        RING
    }

    @Inject
    @Nullable
    GdprConfiguration gdprConfiguration;

    /**
     * The map starts empty, so areVendorConsentsGiven returns null for every vendor until a map is
     * supplied. initLibraries(Map) replaces the reference and does not copy the map.
     */
    private Map<PrivacyCustomVendor, Boolean> areVendorConsentsGiven = new HashMap<>();
    private final List<Consumer<Map<PrivacyCustomVendor, Boolean>>> onInitLibraries = new ArrayList<>();

    public void initLibraries() {
        // Re-sends the stored map unchanged, which is the empty map if no consents were ever
        // supplied.
        Stream.of(onInitLibraries).forEach(onInit -> onInit.accept(areVendorConsentsGiven));
    }

    public void initLibraries(@NonNull Map<PrivacyCustomVendor, Boolean> areVendorConsentsGiven) {
        this.areVendorConsentsGiven = areVendorConsentsGiven;
        Stream.of(onInitLibraries).forEach(onInit -> onInit.accept(areVendorConsentsGiven));

    }

    @Inject
    public PrivacyWrapper() {
    }


    public void addOnInitLibrariesListener(Consumer<Map<PrivacyCustomVendor, Boolean>> onInit) {
        onInitLibraries.add(onInit);
    }

    @Nullable
    public Boolean areVendorConsentsGiven(PrivacyCustomVendor privacyCustomVendor) {
        return areVendorConsentsGiven.get(privacyCustomVendor);
    }

    public void checkShowConsentForm(@NonNull SplashActivity activity, @NonNull Runnable onComplete, @NonNull Runnable onValidate) {
        if (gdprConfiguration != null) {
            gdprConfiguration.getShowConsentForm().shouldShowConsentForm(
                new WeakReference<>(activity),
                consents -> initLibrariesThenRun(onComplete, consents),
                validate -> onValidate.run()
            );
        } else {
            // With no configuration, no form is shown and listeners get the stored map, which
            // stays empty unless initLibraries(Map) ran earlier.
            initLibraries(areVendorConsentsGiven);
            onComplete.run();
        }
    }

    public boolean shouldShowSettingsPrivacyInMenu(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean gdprConsentsApply = areGdprConsentsApply(pref);
        boolean usPrivacyConsentsApply = areUSPrivacyConsentsApply(pref);
        boolean gppConsentsApply = areGPPConsentsApply(pref);

        Log.i("PrivacyWrapper", "gdprConsentsApply: " + gdprConsentsApply + ", usPrivacyConsentsApply: " + usPrivacyConsentsApply + ", gppConsentsApply: " + gppConsentsApply);
        return gdprConsentsApply || usPrivacyConsentsApply || gppConsentsApply;
    }

    public void startSettings(Activity activity) {
        if (gdprConfiguration != null) {
            activity.startActivity(gdprConfiguration.getGdprSettingsActivityIntent());
        }
    }

    private void initLibrariesThenRun(Runnable startApplication, Map<PrivacyCustomVendor, Boolean> vendorConsentSettings) {
        initLibraries(vendorConsentSettings);
        startApplication.run();
    }

    private boolean areGPPConsentsApply(SharedPreferences pref) {
        String gppString = pref.getString("IABGPP_HDR_GppString", "");
        String sid = pref.getString("IABGPP_GppSID","");
        RingLogger.info("PrivacyWrapper areGPPConsentsApply IABGPP_HDR_GppString: " + gppString + ", IABGPP_GppSID: " + sid);
        // Both the GPP string and its section IDs must be non-empty. A missing key falls back to
        // "" and yields false.
        return !gppString.isEmpty() && !sid.isEmpty();
    }

    private boolean areGdprConsentsApply(SharedPreferences pref) {
        // A missing key defaults to 0, which gives false.
        return pref.getInt("IABTCF_gdprApplies", 0) == 1;
    }

    private boolean areUSPrivacyConsentsApply(SharedPreferences pref) {
        String settings = pref.getString("IABUSPrivacy_String", "");
        int stringLength = settings.length();

        // The US Privacy string must have four characters, and its third character must be Y or N.
        // For example, "1YNN" returns true, while "1---" has '-' there and returns false.
        if (stringLength != 4) {
            return false;
        } else {
            return settings.charAt(2) == 'Y' || settings.charAt(2) == 'N';
        }
    }
}
