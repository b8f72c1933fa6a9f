/*
 * Reads ad-consent data saved in SharedPreferences once, at construction. The vendors-consent
 * integer becomes a three-state flag: true when it is above zero, false when it is zero or below,
 * and null when the key was never written. The stored consents JSON is kept as a string and is
 * parsed into a map only on request; a missing or malformed value yields an empty map.
 */
package pl.lordator.lib.splash.ad;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class ConsentParams {
  private static final String TAG = ConsentParams.class.getName();
  private final String consentsString;
  @Nullable
  private Boolean canShowPersonalizedAds = null;

  public ConsentParams(@NonNull SharedPreferences preferences) {
    if (preferences.contains("EvroLio_VendorsConsent")) {
      // The contains() check keeps "never saved" (null) separate from a saved 0 (false).
      canShowPersonalizedAds = preferences.getInt("EvroLio_VendorsConsent", 0) > 0;
    }
    // A missing key gives an empty string, which getRingConsents turns into an empty map.
    consentsString = preferences.getString("EvroLio_Consents", "");
  }

  public Map<String, String> getRingConsents() {
    Map<String, String> ringConsents = new HashMap<>();
    final Gson gson = new Gson();
    if (!TextUtils.isEmpty(consentsString)) {
      try {
        // ringConsents.getClass() is HashMap, so Gson fills a plain HashMap; if parsing throws,
        // the empty map made above is returned.
        ringConsents = gson.fromJson(consentsString, ringConsents.getClass());
      } catch (JsonSyntaxException | ClassCastException e) {
        Log.e(TAG, "Fail to reade saved ring consents to verify method", e);
      }
    }
    return ringConsents;
  }

  /**
   * @return true jeśli użytkownik podał zgody na wyświetlanie spersonalizowanych reklam,
   * null gdy decyzja nie została zapisana.
   */
  @Nullable
  public Boolean canShowPersonalizedAds() {
    return canShowPersonalizedAds;
  }

  @Override
  public String toString() {
    return "ConsentParams{" +
      "canShowPersonalizedAds=" + canShowPersonalizedAds +
      ", consentsString='" + consentsString + '\'' +
      '}';
  }
}
