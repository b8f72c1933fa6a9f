package pl.lordator.lib.splash.ad.internal.bean;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Tells the kinds of entry in the ad server's "ads" array apart by their "type" and the part that
 * kind carries.
 */
public class AdItemJsonValidator {

    private AdItemJsonValidator() {
    }

    public static boolean isValidTplType(@NonNull JSONObject data) {
        return AdItemMapper.JSON_KEYS.TYPE_TPL.equals(data.optString(AdItemMapper.JSON_KEYS.TYPE))
                && data.optJSONObject(AdItemMapper.JSON_KEYS.TPL_DATA.KEY) != null;
    }

    public static boolean isValidStdType(@NonNull JSONObject data) {
        return AdItemMapper.JSON_KEYS.TYPE_STD.equals(data.optString(AdItemMapper.JSON_KEYS.TYPE))
                && data.has(AdItemMapper.JSON_KEYS.STD_HTML.KEY);
    }

    public static boolean isEmpty(@NonNull JSONObject data) {
        return AdItemMapper.JSON_KEYS.TYPE_EMPTY.equals(data.optString(AdItemMapper.JSON_KEYS.TYPE));
    }
}
