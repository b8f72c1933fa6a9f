/*
 * Runs a Block's request off the main thread and hands the resulting string map back to the Block
 * on the main thread unless the task was cancelled, logging a warning on cancellation.
 */
package task;

import android.os.AsyncTask;

import java.util.HashMap;

import com.appnexus.opensdk.utils.Clog;

import res.StringRes;

@SuppressWarnings("ALL")
public final class RequestTask extends AsyncTask<Void, Void, HashMap<String, String>> {
    public final Block worker;

    public RequestTask(Block block) {
        worker = block;
    }

    public final HashMap<String, String> doInBackground(Void[] p0) {
        if (isCancelled()) {
            // A null result happens only after cancellation, and onPostExecute never delivers it.
            return null;
        }
        return (HashMap<String, String>) worker.doRequest();
    }

    public final void onCancelled(HashMap<String, String> hashmap) {
        super.onCancelled((HashMap<String, String>) hashmap);
        Clog.w("OPENSDK-RESPONSE", Clog.getString(StringRes.cancel_request));
    }

    public final void onPostExecute(HashMap<String, String> map) {
        if (!(isCancelled())) worker.onResult(map);
    }
}
