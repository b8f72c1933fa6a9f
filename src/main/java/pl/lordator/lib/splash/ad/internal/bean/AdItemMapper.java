/*
 * Turns an ad-server JSON response into an AdItem. adItemFromResponseString takes the first
 * element of the "ads" array and uses AdItemJsonValidator to choose the template parser, the
 * standard parser, or a plain EMPTY item; anything else stays INVALID. Standard ads keep their
 * fields in a JSON string under "html" that is parsed a second time, while template ads use nested
 * "data.meta" and "data.fields" objects. Both parsers start from EMPTY and switch to FILLED only
 * at the end, so an exception partway leaves an EMPTY item carrying the fields already set.
 */
package pl.lordator.lib.splash.ad.internal.bean;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdItemMapper {

    /**
     * Taken from AdItem's class name, so this mapper logs under the "AdItem" tag.
     */
    private static final String TAG = AdItem.class.getSimpleName();


    /**
     * {
     * "ads": [{
     * "html": "{\"image\":\"...\",
     * \"width\":\"70\",
     * \"height\":\"300\",
     * \"audit\":\"...\",
     * \"audit2\":\"...\",
     * \"click\":\"\",
     * \"ver\":\"20170102092727\"}"
     * }
     */
    public final class JSON_KEYS{
        /**
         * Key names and type values of the response JSON; the nested classes follow the standard
         * "html" and template "data" layouts sketched in the comments.
         */
        public static final String TYPE = "type";
        public static final String TYPE_STD = "std";
        public static final String TYPE_EMPTY = "empty";
        public static final String TYPE_TPL = "tpl";

        public final class STD_HTML {
            public static final String KEY = "html";
            public static final String IMAGE = "image";
            public static final String WIDTH = "width";
            public static final String HEIGHT = "height";
            public static final String AUDIT = "audit";
            public static final String AUDIT2 = "audit2";
            public static final String CLICK = "click";
            public static final String VER = "ver";
        }

        /**
         * {
         * "data": {
         * "meta" : {"actioncount":3, "width":70,
         * "height":300, "ver":"20170102092727",
         * "adclick": "..."},
         * "fields": {"audit" : "...",
         * "audit2" : "",
         * "image": "...",
         * "click": "", "txt":"", "time":"", "font_color": ""}
         * }
         * }
         */

        public final class TPL_DATA {
            public static final String KEY = "data";

            public final class META {
                public static final String KEY = "meta";
                public static final String ACTION_COUNT = "actioncount";
                public static final String WIDTH = "width";
                public static final String HEIGHT = "height";
                public static final String VER = "ver";
                public static final String ADCLICK = "adclick";
            }

            public final class FIELDS {
                public static final String KEY = "fields";
                public static final String AUDIT = "audit";
                public static final String AUDIT2 = "audit2";
                public static final String IMAGE = "image";
                public static final String TXT = "txt";
                public static final String TIME = "time";
                public static final String FONT_COLOR = "font_color";
                public static final String BACKGROUND_COLOR = "bg_color";
                public static final String CLICK = "click";
            }
        }
    }

    @VisibleForTesting
    public static AdItem adItemFromJsonObject(@NonNull JSONObject jsonObject) {
        AdItem result = new AdItem(AdItem.EMPTY);
        result.setType(AdItem.TYPE_STD);
        try {
            // has() turns a missing key into null instead of a JSONException; a non-string "html"
            // value fails the cast below, and the catch leaves the item EMPTY.
            Object o = jsonObject.has(JSON_KEYS.STD_HTML.KEY) ? jsonObject.get(JSON_KEYS.STD_HTML.KEY) : null;
            if (o != null) {
                // The "html" value is JSON text inside a string, so it is parsed again; empty or
                // malformed text gives null and the item stays EMPTY.
                JSONObject html = jsonObjectFromJsonString((String) o);
                if (html != null) {
                    result.setImage(html.optString(JSON_KEYS.STD_HTML.IMAGE));
                    // optInt accepts numeric strings, so "width":"70" gives 70; a missing or
                    // non-numeric value gives 0.
                    result.setWidth(html.optInt(JSON_KEYS.STD_HTML.WIDTH)); // in DP
                    result.setHeight(html.optInt(JSON_KEYS.STD_HTML.HEIGHT)); // in DP
                    result.setAudit(html.optString(JSON_KEYS.STD_HTML.AUDIT));
                    result.setAudit2(html.optString(JSON_KEYS.STD_HTML.AUDIT2));
                    result.setClick(html.optString(JSON_KEYS.STD_HTML.CLICK));
                    // The version is kept as the number itself: "20170102092727" becomes
                    // 20170102092727, unlike the template parser, which stores epoch milliseconds.
                    long versionLong = html.optLong(JSON_KEYS.STD_HTML.VER); // numbers instead of date
                    result.setVersion(versionLong);

                    // Must follow the width and height setters, because the pixel sizes are
                    // derived from them.
                    result.calculatePixelDimensions();
                    result.setStatus(AdItem.FILLED);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Wrong parsing data from json response" + e.getLocalizedMessage());
        }
        return result;
    }


    private static AdItem adItemFromJsonObjectTpl(JSONObject jsonObject) {
        AdItem result = new AdItem(AdItem.EMPTY);
        result.setType(AdItem.TYPE_TPL);
        try {
            // get throws JSONException when "data" is missing and ClassCastException when it is
            // not an object; both are caught below, leaving an EMPTY item.
            JSONObject data = (JSONObject) jsonObject.get(JSON_KEYS.TPL_DATA.KEY);
            if (data != null) {
                JSONObject meta = (JSONObject) data.get(JSON_KEYS.TPL_DATA.META.KEY);
                if (meta != null) {
                    result.setWidth(meta.optInt(JSON_KEYS.TPL_DATA.META.WIDTH)); // in DP
                    result.setHeight(meta.optInt(JSON_KEYS.TPL_DATA.META.HEIGHT)); // in DP
                    result.setAdClick(meta.optString(JSON_KEYS.TPL_DATA.META.ADCLICK));
                    result.setActionCount(meta.optString(JSON_KEYS.TPL_DATA.META.ACTION_COUNT));
                    // opt keeps the raw JSON type so getDateFromObject can tell a date string from
                    // a Long.
                    Object verObj = meta.opt(JSON_KEYS.TPL_DATA.META.VER);
                    Date date = getDateFromObject(verObj);
                    // An unreadable version leaves version at 0, but the item can still become
                    // FILLED.
                    if (date != null) {
                        result.setVersion(date.getTime());
                    } else {
                        Log.e(TAG, "Wrong date format during parsing version field");
                    }

                    // A missing "fields" object throws here, so the item stays EMPTY even though
                    // the meta values are already set.
                    JSONObject fields = (JSONObject) data.get(JSON_KEYS.TPL_DATA.FIELDS.KEY);
                    if (fields != null) {
                        result.setAudit(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.AUDIT));
                        result.setAudit2(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.AUDIT2));
                        result.setImage(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.IMAGE));
                        result.setClick(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.CLICK));

                        result.setText(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.TXT));
                        result.setTextColor(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.FONT_COLOR));
                        result.setBrandingBackgroundColor(fields.optString(JSON_KEYS.TPL_DATA.FIELDS.BACKGROUND_COLOR));
                        // optInt gives 0 for a missing, empty or non-numeric "time".
                        result.setTime(fields.optInt(JSON_KEYS.TPL_DATA.FIELDS.TIME));

                        result.calculatePixelDimensions();
                        result.setStatus(AdItem.FILLED);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Wrong parsing data from json response" + e.getLocalizedMessage());
        }
        return result;
    }

    public static AdItem adItemFromResponseString(String responseString) {
        // Stays INVALID for an empty or malformed string, a missing or empty "ads" array, a first
        // element that is not an object, or data matching none of the validator checks.
        AdItem result = new AdItem(AdItem.INVALID);

        if (!TextUtils.isEmpty(responseString)) {
            JSONObject jsonObject = jsonObjectFromJsonString(responseString);

            if (jsonObject != null) {
                JSONArray jsonArray = jsonObject.optJSONArray("ads");
                if (jsonArray != null && jsonArray.length() >= 1) {
                    JSONObject data = null;
                    try {
                        // Only the first ad is used; any further array elements are ignored.
                        data = (JSONObject) jsonArray.get(0);
                    } catch (JSONException | ClassCastException e) {
                        Log.e(TAG, "Wrong parsing jsonObject" + e.getLocalizedMessage());
                    }

                    if (data != null) {
                        // The template check runs first, so data that passes both checks is parsed
                        // as a template.
                        if (AdItemJsonValidator.isValidTplType(data)){
                            result = adItemFromJsonObjectTpl(data);
                        } else if (AdItemJsonValidator.isValidStdType(data)) {
                            result = adItemFromJsonObject(data);
                        } else if (AdItemJsonValidator.isEmpty(data)) {
                            // This item has no type set, so calling getClick on it throws
                            // NullPointerException.
                            result = new AdItem(AdItem.EMPTY);
                        }
                    }

                }
            }
        }
        return result;
    }

    /**
     * The ad's tracking pixels (audit and audit2), leaving out the empty ones.
     */
    @NonNull
    public static List<String> getTrackingInfo(@NonNull AdItem adItem) {
        List<String> tracks = new ArrayList<>();
        // Keeps the order audit, then audit2; for example, audit "x" with an empty audit2 gives
        // ["x"].
        for (String track : new String[]{adItem.getAudit(), adItem.getAudit2()}) {
            if (!TextUtils.isEmpty(track)) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    @Nullable
    private static Date getDateFromObject(Object verObj) {
        Date date;
        if (verObj instanceof String){
            String dateString = (String) verObj;
            // For example, "20170102092727" parses to 2 January 2017, 09:27:27 in the device's
            // default time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                date = dateFormat.parse(dateString);
                return date;
            } catch (ParseException e) {
                Log.e(TAG, "Wrong date format in ver field inside JSON. String date: " + dateString + " Exception " + e.getLocalizedMessage());
            }
        } else if (verObj instanceof Long){
            long longVersion = (long) verObj;
            date = new Date(longVersion);
            return date;
        } else {
            Log.e(TAG, "Wrong date format during parsing JSON" + verObj);
        }
        return null;
    }

    @VisibleForTesting
    private static JSONObject jsonObjectFromJsonString(String jsonString) {
        // Null or empty input returns null without logging; malformed JSON is logged and also
        // returns null.
        if (TextUtils.isEmpty(jsonString)) return null;

        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.e(TAG, "jsonObjectFromJsonString " + e.getLocalizedMessage(), e);
        }
        return null;
    }
}
