/*
 * Builds verification script Extension objects from three JSON shapes: a single OpenRTB native
 * tracker, an array of native trackers, and an ad object whose viewability config holds an HTML
 * snippet. Each path reads a script URL, a vendor key and a parameter string and passes them to
 * Extension.createVerificationScriptResourceWithParameters. Failures are logged, and the method
 * then returns null or skips that entry.
 */
package viewability;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.License;

import verification.Extension;

public class ViewabilityParser
{
    /**
     * Non-greedy, so it captures only up to the first closing quote after src=".
     */
    public static final Pattern srcPattern = Pattern.compile("src=\"(.*?)\"");
    /**
     * Captures the vendor key after vk= up to the next semicolon.
     */
    public static final Pattern vkPattern = Pattern.compile("vk=(.*?);");

    public static Extension parseOMID_trackersFromOpenRTBNative(JSONObject jsonObject)
    {
        try
        {
            // Any failure in reading fields or parsing the URL goes to the catch below, which
            // returns null.
            URL scriptUrl = new URL(License.getJSONString(jsonObject, "url"));
            JSONObject JSONExtParams = License.getJSONObject(jsonObject, "ext");
            String vendor = License.getJSONString(JSONExtParams, "vendorKey");

            String params = License.getJSONString(JSONExtParams,
                    "verification_parameters");

            return Extension.createVerificationScriptResourceWithParameters(vendor,
                    scriptUrl,
                    params);
        }
        catch (Exception e)
        {
            com.appnexus.opensdk.utils.a_2.e("OPENSDK", "Unexpected error parsing ORTB OMID tracker: " + e.getMessage());
            return null;
        }

    }

    public static List<Extension> parseOMID_trackersfromNative(JSONArray jsonArray)
    {
        List<Extension> result = new ArrayList<>();

        if (jsonArray == null || jsonArray.length() == 0)
        {
            return result;
        }

        // A failing element is logged with its index and skipped, so the returned list can be
        // shorter than the array.
        for (int i = 0; i < jsonArray.length(); i++)
        {
            try
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                URL scriptUrl = new URL(obj.getString("url"));
                result.add(Extension.createVerificationScriptResourceWithParameters(
                        obj.getString("vendor_key"),
                        scriptUrl,
                        obj.getString("verification_parameters")));
            }
            catch (JSONException e)
            {
                com.appnexus.opensdk.utils.a_2.e("OPENSDK", "JSON parsing error at index " + i + ": " + e.getMessage());
            }
            catch (MalformedURLException e)
            {
                com.appnexus.opensdk.utils.a_2.e("OPENSDK", "Malformed URL at index " + i + ": " + e.getMessage());
            }
            catch (Exception e)
            {
                com.appnexus.opensdk.utils.a_2.e("OPENSDK", "Unexpected error parsing OMID tracker at index " + i + ": " + e.getMessage());
            }
        }

        return result;
    }

    public static Extension parseViewabilityObjectfromAdObject(JSONObject jsonObject)
    {
        JSONObject JSONviewabilityObj = License.getJSONObject(jsonObject, "viewability");

        if (JSONviewabilityObj == null)
        {
            return null;
        }

        String configString = License.getJSONString(JSONviewabilityObj, "config");

        if (configString.equalsIgnoreCase(""))
        {
            return null;
        }

        try
        {
            Matcher match = srcPattern.matcher(configString);
            // find(0) searches from the start of the config. If there is no src match, group(1)
            // throws, and the catch returns null.
            match.find(0);
            String srcString = match.group(1);
            String[] src = srcString.split("#", 2);
            URL scriptUrl = new URL(src[0]);

            String params = src[1];
            match = vkPattern.matcher(params);
            match.find(0);
            String vendorKey = match.group(1);

            // The whole fragment after '#', including its vk entry, is passed as the parameters.
            return Extension.createVerificationScriptResourceWithParameters(vendorKey, scriptUrl, params);
        }
        catch (Exception e)
        {
            com.appnexus.opensdk.utils.a_2.e("OPENSDK", " Exception: " + e.getMessage());
        }
        return null;
    }

}
