/*
 * Reads two saved consent values from SharedPreferences once, when the object is built, so later
 * changes to the preferences are not seen by this instance. The integer entry becomes a nullable
 * flag for personalized ads, and the string entry is kept raw and parsed as JSON into a map on
 * each call to getRingConsents.
 */
package pl.lordator.lib.sponsoring;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import pl.lordator.lib.sponsoring.banner.BuildConfig;

public class ConsentParams {

    private static final String TAG = ConsentParams.class.getName();

    @Nullable
    private Boolean canShowPersonalizedAds = null;
    private final String consentsString;

    public ConsentParams(SharedPreferences sharedPreferences) {
        // The contains check keeps an absent key apart from a stored zero: absent leaves the flag
        // null, a stored 3 gives true, and 0 or a negative value gives false.
        if (sharedPreferences.contains(BuildConfig.VENDOR_CONSENT)) {
            int vendorConsentsInteger = sharedPreferences.getInt(BuildConfig.VENDOR_CONSENT, 0);
            canShowPersonalizedAds = vendorConsentsInteger > 0;
        }

        // A missing key yields an empty string, which getRingConsents treats as having no
        // consents.
        consentsString = sharedPreferences.getString(BuildConfig.CONSENTS, "");
    }

    /**
     * Return consent to show personalized ads
     *
     * @return true or false, null if value is not available
     */
    @Nullable
    public Boolean canShowPersonalizedAds() {
        return canShowPersonalizedAds;
    }

    /**
     * Parses the stored string anew on every call, so callers get a fresh map each time.
     */
    public Map<String, String> getRingConsents(){
        Map<String, String> consents = new HashMap<>();

        Gson gson = new Gson();
        if (!TextUtils.isEmpty(consentsString)) {
            try {
                // If Gson throws either caught exception, consents keeps the empty HashMap created
                // above, so malformed JSON is logged and an empty map is returned.
                consents = gson.fromJson(consentsString, consents.getClass());
            } catch (JsonSyntaxException e){
                Log.e(TAG, "Fail to reade saved ring consents to verify method", e);
            }catch (ClassCastException e){
                Log.e(TAG, "Fail to reade saved ring consents to verify method", e);
            }
        }

        return consents;
    }

    @Override
    public String toString() {
        return "ConsentParams{" +
                "canShowPersonalizedAds=" + canShowPersonalizedAds +
                ", consentsString='" + consentsString + '\'' +
                '}';
    }
}
