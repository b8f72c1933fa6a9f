/*
 * Routes callbacks from several libraries through one class. Each instance holds a selector and up
 * to three objects, and each callback method casts those objects to the types its call needs, then
 * either forwards to a static handler or does the work inline. Only apply_2,
 * onProductDetailsResponse, subscribe and then switch on the selector; the other methods ignore
 * it, so the creator must pair the right objects with the interface the instance is handed to. The
 * longest path, apply_2, reads from and writes to an SQLite event store: it turns dropped-event
 * rows into client metrics, rebuilds events from rows and chunked payloads, and inserts new events
 * with their chunks and metadata.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import ci.d0_2;
import ci.k_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.onetrust.otpublishers.headless.Internal.Helper.x_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTNetworkRequestCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.UIProperty.c0_2;
import com.onetrust.otpublishers.headless.UI.adapter.q0_2;
import com.onetrust.otpublishers.headless.UI.adapter.s0_2;
import com.onetrust.otpublishers.headless.UI.fragment.l0_2;
import com.onetrust.otpublishers.headless.UI.fragment.m0_2;

import f7.m_2;
import f7.u_2;

import i7.d;
import i7.f;
import i7.h;
import i7.i_2;
import i7.j_2;
import i7.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import n7.e;
import n7.n_2;
import n7.p_2;

import net.openid.appauth.AuthorizationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lordator.android.lib.onetkonto.oauth.OAuth;
import pl.lordator.android.lib.paywall.composer.ComposerManager;
import pl.lordator.android.lib.paywall.composer.data.ComposerParams;
import pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper;
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier;
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo;

import sc.r_2;
import sc.s_2;

/** Shared callback implementation; {@code selector} picks which behaviour a call runs. */
public final class CallbackDispatcher implements
    k_2,
    CancellationSignal.OnCancelListener,
    Continuation,
    OnSuccessListener,
    OTNetworkRequestCallback,
    l0_2,
    s_2,
    ProductDetailsResponseListener,
    PurchaseHistoryResponseListener,
    PurchasesResponseListener,
    o7.a_2,
    n_2 {
    /**
     * Picks the behaviour in the methods that switch on it. Each method's default branch handles
     * every value not named in its cases, so an unexpected selector falls into that default path
     * rather than failing.
     */
    public final int selector;
    /**
     * The three payload slots below carry no fixed type. Each method casts them to what its call
     * needs, so a slot holding the wrong type fails with a ClassCastException only when that
     * callback fires.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The parameter order (primary, secondary, selector, tertiary) differs from the field order,
     * so arguments must be passed in this order and not in the field order.
     */
    public CallbackDispatcher(Object primary, Object secondary, int selector, Object tertiary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Fixes the selector at 0 and stores the OAuth in tertiary and the second function in
     * secondary. This is the layout onTokenRequestCompleted reads: first function from primary,
     * OAuth from tertiary, second function from secondary.
     */
    public CallbackDispatcher(Function1 function1, OAuth oAuth, Function1 function12) {
        this.selector = 0;
        this.primary = function1;
        this.tertiary = oAuth;
        this.secondary = function12;
    }

    /**
     * Fills a vendor detail fragment from a details object. primary is the fragment, secondary is
     * passed to the disclosure adapter, and tertiary supplies the domains title text. The
     * disclosure adapter is built before the try block whether or not it is later attached.
     */
    public final void a(JSONObject object) {
        JSONObject objectWithTitle = (JSONObject) this.tertiary;
        m0_2 fragment = (m0_2) this.primary;
        OTPublishersHeadlessSDK headlessSDK = fragment.B;
        c0_2 uiProperty = fragment.s0;
        OTConfiguration otConfig = fragment.t0;
        JSONObject secondaryObject = (JSONObject) this.secondary;

        q0_2 disclosureAdapter = new q0_2(object, headlessSDK, uiProperty, secondaryObject, otConfig);

        try {
            // The hide comes first and the later branches may show the same container again. For
            // example, if a_2.a(object) is false and disclosures is empty but domains has two
            // entries, w ends up visible through the domains branch.
            if (com.onetrust.otpublishers.headless.Internal.a_2.a(object)) {
                fragment.w.setVisibility(View.GONE);
            }
            // The disclosure list is attached only when a_2.a(object) is false and "disclosures"
            // exists with at least one element. A missing key skips the branch through has()
            // before getJSONArray could throw.
            if (!com.onetrust.otpublishers.headless.Internal.a_2.a(object) && object.has("disclosures") && object.getJSONArray("disclosures").length() > 0) {
                fragment.w.setVisibility(View.VISIBLE);
                fragment.t.setVisibility(View.VISIBLE);
                fragment.W.setLayoutManager(new LinearLayoutManager(fragment.z));
                fragment.W.setAdapter(disclosureAdapter);
            }
            // Starts from an empty array so a missing "domains" key still gives a non-null value
            // to test.
            JSONArray array = new JSONArray();
            if (object.has("domains")) array = object.getJSONArray("domains");
            // When a_2.a(array) is false, shows the container and title and attaches a domain
            // adapter. The adapter reads the fragment's s0 and t0 directly, the same values held
            // earlier as uiProperty and otConfig.
            if (!com.onetrust.otpublishers.headless.Internal.a_2.a(array)) {
                fragment.w.setVisibility(View.VISIBLE);
                fragment.u.setVisibility(View.VISIBLE);
                fragment.u.setText(objectWithTitle.optString("PCVLSDomainsUsed"));
                s0_2 adapter = new s0_2(array, objectWithTitle, fragment.s0, fragment.t0);
                fragment.v.setLayoutManager(new LinearLayoutManager(fragment.z));
                fragment.v.setAdapter(adapter);
            }
        } catch (JSONException e) {
            // A JSONException from any getJSONArray call ends the whole update here and is only
            // logged, so views already changed in this call stay as they are.
            x_2.a("showVendorDisclosureDetails: ", e, "VendorDetail", 6);
        }
    }

    /**
     * obj is a Cursor for selectors 15 and 16 and an SQLiteDatabase for every other selector. For
     * 15 and 16 the fields hold the store, an output collection and a builder or context; the
     * default branch uses the store, the event and its transport context.
     */
    @Override
    public final Object apply_2(Object obj) {
        Object logSource = this.tertiary;
        Object appConfig = this.secondary;
        Object storeObject = this.primary;
        switch (this.selector) {
            // The cursor rows are (log source name, reason code, dropped count). Rows are grouped
            // by source in the HashMap from secondary, then written as one metrics entry per
            // source into the builder from tertiary.
            case 15: {
                Cursor cursor = (Cursor) obj;
                c7.c_2 globalLogEventStateColumns = p_2.f;
                p_2 store = (p_2) storeObject;
                HashMap hashMap = (HashMap) appConfig;
                while (cursor.moveToNext()) {
                    String logSourceName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Each code is compared against the known reasons in turn. A code matching
                    // none of them keeps REASON_UNKNOWN and is logged, so an unknown value from
                    // the table never aborts the loop.
                    LogEventDropped$Reason primaryExtension = LogEventDropped$Reason.REASON_UNKNOWN;
                    if (reasonCode != primaryExtension.getNumber()) {
                        if (reasonCode != LogEventDropped$Reason.MESSAGE_TOO_OLD.getNumber()) {
                            if (reasonCode != LogEventDropped$Reason.CACHE_FULL.getNumber()) {
                                if (reasonCode != LogEventDropped$Reason.PAYLOAD_TOO_BIG.getNumber()) {
                                    if (reasonCode != LogEventDropped$Reason.MAX_RETRIES_REACHED.getNumber()) {
                                        if (reasonCode != LogEventDropped$Reason.INVALID_PAYLOD.getNumber()) {
                                            if (reasonCode != LogEventDropped$Reason.SERVER_ERROR.getNumber()) {
                                                j7.a_2.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                                            } else primaryExtension = LogEventDropped$Reason.SERVER_ERROR;
                                        } else primaryExtension = LogEventDropped$Reason.INVALID_PAYLOD;
                                    } else primaryExtension = LogEventDropped$Reason.MAX_RETRIES_REACHED;
                                } else primaryExtension = LogEventDropped$Reason.PAYLOAD_TOO_BIG;
                            } else primaryExtension = LogEventDropped$Reason.CACHE_FULL;
                        } else primaryExtension = LogEventDropped$Reason.MESSAGE_TOO_OLD;
                    }
                    long droppedCount = cursor.getLong(2);
                    // A source seen on several rows gets one list holding one entry per row. For
                    // example, two rows for the same source with CACHE_FULL and SERVER_ERROR
                    // produce a two-element list.
                    if (!hashMap.containsKey(logSourceName)) hashMap.put(logSourceName, new ArrayList());
                    ((List) hashMap.get(logSourceName)).add(f.newBuilder().setReason(primaryExtension).setEventsDroppedCount(droppedCount).build());
                }
                i7.a_2 logSourceMetricsBuilder = (i7.a_2) logSource;
                for (Object item : hashMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    logSourceMetricsBuilder.addLogSourceMetrics(h.newBuilder().setLogSource((String) entry.getKey()).setLogEventDroppedList(
                            (List) entry.getValue()).build());
                }
                // The clock is read before the transaction. The metrics window runs from the
                // stored last_metrics_upload_ms to this moment.
                long time = store.b.getTime();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                l_2 clientMetricsWindow;
                try {
                    // Reads the single state row inside a transaction. The cursor is closed in its
                    // own finally so the transaction can still end if reading it throws.
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        c7.c_2 globalLogEventStateColumns2 = p_2.f;
                        stateCursor.moveToNext();
                        long lastUploadMs = stateCursor.getLong(0);
                        clientMetricsWindow = l_2.newBuilder().setStartMs(lastUploadMs).setEndMs(time).build();
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                i7.a_2 globalMetricsBuilder = logSourceMetricsBuilder.setWindow(clientMetricsWindow);
                i7.c_2 globalMetrics = d.newBuilder();
                i_2 storageMetrics = j_2.newBuilder();
                // Current cache size is page_size times page_count. For example, 250 pages of 4096
                // bytes gives 1,024,000 bytes. The maximum comes from the store configuration and
                // the namespace from store.e.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                return globalMetricsBuilder.setGlobalMetrics(globalMetrics.setStorageMetrics(storageMetrics
                                .setCurrentCacheSizeBytes(
                                        store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount)
                                .setMaxCacheSizeBytes(n7.f.a.b).build()).build())
                        .setAppNamespace((String) store.e.get())
                        .build();
            }
            // Rebuilds events from cursor rows and appends each one, paired with its row id and
            // the transport context in tertiary, to the ArrayList in secondary. It returns null
            // because the list is the output.
            case 16: {
                Cursor cursor3 = (Cursor) obj;
                c7.c_2 globalLogEventStateColumns2 = p_2.f;
                p_2 store = (p_2) storeObject;
                store.getClass();
                while (cursor3.moveToNext()) {

                    // Column 0 is the event row id and column 7 says whether the payload is stored
                    // inline in column 5 or split across event_payloads rows.
                    long columnCode = cursor3.getLong(0);
                    boolean hasColumn = cursor3.getInt(7) != 0;

                    m_2.a_2 event = m_2.builder().setTransportName(cursor3.getString(1)).setEventMillis(cursor3.getLong(2)).setUptimeMillis(cursor3.getLong(3));
                    if (hasColumn) {
                        String string = cursor3.getString(4);
                        c7.c_2 of;
                        // A null encoding name falls back to the store's default encoding p_2.f,
                        // in both the inline and the chunked path.
                        if(string == null) {
                            of = p_2.f;
                        } else {
                            of = c7.c_2.of(string);
                        }
                        byte[] columnValue = cursor3.getBlob(5);
                        event.setEncodedPayload(new f7.l_2(of, columnValue));
                    } else {
                        String encodingName = cursor3.getString(4);

                        c7.c_2 encoding;
                        if(encodingName == null) {
                            encoding = p_2.f;
                        } else {
                            encoding = c7.c_2.of(encodingName);
                        }
                        byte[] encodedPayload;
                        // Chunks are read in sequence_num order so that joining them restores the
                        // original byte order.
                        Cursor payloadCursor = store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(columnCode)}, null, null, "sequence_num");
                        try {
                            c7.c_2 globalLogEventStateColumns3 = p_2.f;
                            // Two passes: the first sums chunk lengths to size the array, the
                            // second copies each chunk at the running offset. For example, chunks
                            // of 3 and 2 bytes give a 5-byte array, with the second chunk written
                            // at offset 3. No chunk rows gives an empty payload.
                            ArrayList chunks = new ArrayList();
                            int size = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] blob = payloadCursor.getBlob(0);
                                chunks.add(blob);
                                size += blob.length;
                            }
                            byte[] payload = new byte[size];
                            int pos = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] byteArray = (byte[]) chunks.get(i);
                                System.arraycopy(byteArray, 0, payload, pos, byteArray.length);
                                pos = byteArray.length + pos;
                            }
                            encodedPayload = payload;
                        } finally {
                            payloadCursor.close();
                        }
                        event.setEncodedPayload(new f7.l_2(encoding, encodedPayload));
                    }
                    // Code, product id, pseudonymous id and both experiment id blobs are optional.
                    // Each is set only when its column is non-null, so absent values stay unset on
                    // the builder.
                    if (!cursor3.isNull(6)) event.setCode(cursor3.getInt(6));
                    if (!cursor3.isNull(8)) event.setProductId(cursor3.getInt(8));
                    if (!cursor3.isNull(9)) event.setPseudonymousId(cursor3.getString(9));
                    if (!cursor3.isNull(10)) event.setExperimentIdsClear(cursor3.getBlob(10));
                    if (!cursor3.isNull(11)) event.setExperimentIdsEncrypted(cursor3.getBlob(11));
                    m_2 build = event.build();
                    n7.l_2 eventInternal = n7.l_2.create(columnCode, (u_2) logSource, build);
                    ((ArrayList) appConfig).add(eventInternal);
                }
                return null;
            }
            // Inserts one event and returns its new row id, or -1 when the store is already at or
            // above its size limit. In that case the event is counted as dropped with reason
            // CACHE_FULL and nothing is written.
            default: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                c7.c_2 empty = p_2.f;
                p_2 store = (p_2) storeObject;
                // Size is measured through store.a() as page_count times page_size, the same
                // product used for the storage metrics above.
                long longForQuery = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                n7.f storeConfig = store.d;
                long maxSize = storeConfig.e();
                m_2 source2 = (m_2) appConfig;
                Long result;
                if (longForQuery >= maxSize) {
                    store.recordLogEventDropped(1L, LogEventDropped$Reason.CACHE_FULL, source2.getTransportName());
                    result = -1L;
                } else {
                    u_2 transportContext = (u_2) logSource;
                    Long backendId = p_2.b(database, transportContext);

                    // When p_2.b finds no id for the transport context, a context row is inserted
                    // with next_request_ms 0. Its extras, when present, are stored as a Base64
                    // string with default flags, and the new row id becomes backendId.
                    if(backendId == null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", transportContext.getBackendName());
                        contentValues.put("priority", Integer.valueOf(q7.a_2.toInt(transportContext.getPriority())));
                        contentValues.put("next_request_ms", (Integer) 0);
                        if (transportContext.getExtras() != null) {
                            contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                        }
                        backendId = database.insert("transport_contexts", null, contentValues);
                    }
                    long insertId;
                    int maxBlobByteSizePerRow = storeConfig.d();
                    byte[] apiRequest = source2.getEncodedPayload().getBytes();
                    // A payload no longer than the per-row limit is stored inline. A longer one
                    // leaves an empty payload column and goes to event_payloads instead; the
                    // inline flag records which case applied.
                    boolean encodedPayloadSize = apiRequest.length <= maxBlobByteSizePerRow;
                    ContentValues requestContentValues = new ContentValues();
                    requestContentValues.put("context_id", backendId);
                    requestContentValues.put("transport_name", source2.getTransportName());
                    requestContentValues.put("timestamp_ms", Long.valueOf(source2.getEventMillis()));
                    requestContentValues.put("uptime_ms", Long.valueOf(source2.getUptimeMillis()));
                    requestContentValues.put("payload_encoding", source2.getEncodedPayload().getEncoding().getName());
                    requestContentValues.put("code", source2.getCode());
                    requestContentValues.put("num_attempts", (Integer) 0);
                    requestContentValues.put("inline", Boolean.valueOf(encodedPayloadSize));
                    requestContentValues.put("payload", encodedPayloadSize ? apiRequest : new byte[0]);
                    requestContentValues.put("product_id", source2.getProductId());
                    requestContentValues.put("pseudonymous_id", source2.getPseudonymousId());
                    requestContentValues.put("experiment_ids_clear_blob", source2.getExperimentIdsClear());
                    requestContentValues.put("experiment_ids_encrypted_blob", source2.getExperimentIdsEncrypted());


                    insertId = database.insert("events", null, requestContentValues);

                    // Payloads too large for one row are split into numbered chunks.
                    if (!encodedPayloadSize) {
                        // The chunk count rounds up, and the last chunk is cut at the array's end.
                        // For example, 2500 bytes with a limit of 1000 gives 3 chunks: [0,1000),
                        // [1000,2000) and [2000,2500), with sequence_num values 1 to 3.
                        int ceil = (int) Math.ceil((double) apiRequest.length / maxBlobByteSizePerRow);
                        for (int i = 1; i <= ceil; i++) {
                            byte[]
                                    copyOfRange = Arrays.copyOfRange(apiRequest, (i - 1) * maxBlobByteSizePerRow, Math.min(i * maxBlobByteSizePerRow, apiRequest.length));

                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insertId));
                            chunkValues.put("sequence_num", Integer.valueOf(i));
                            chunkValues.put("bytes", copyOfRange);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id.
                    for (Map.Entry<String, String> entry2 : source2.getMetadata().entrySet()) {
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insertId));
                        contentValues3.put("name", entry2.getKey());
                        contentValues3.put("value", entry2.getValue());
                        database.insert("event_metadata", null, contentValues3);
                    }
                    result = insertId;
                }
                return result;
            }
        }
    }

    /**
     * Persists the event in tertiary for the context in secondary through the uploader's store,
     * then schedules that context through the uploader's scheduler. Persisting comes first, so the
     * event is already stored when scheduling happens.
     */
    @Override
    public final Object execute() {
        l7.a_2 uploader = (l7.a_2) this.primary;
        e flag = uploader.d;
        u_2 appContext = (u_2) this.secondary;
        flag.persist(appContext, (m_2) this.tertiary);
        ((m7.a_2) uploader.a).schedule(appContext, 1);
        return null;
    }

    /**
     * Forwards cancellation to FragmentTransitionSupport.a with the runnable in primary, the
     * transition in secondary and the completion runnable in tertiary.
     */
    @Override
    public final void onCancel() {
        Runnable completion = (Runnable) this.tertiary;
        FragmentTransitionSupport.a((Runnable) this.primary, (Transition) this.secondary, completion);
    }

    /**
     * primary is the network utility; secondary and tertiary are the strings passed along with the
     * fixed endpoint.
     */
    @Override
    public final void onCompletion(boolean noConnectionError) {
        com.onetrust.otpublishers.headless.Internal.Network.k_2 networkUtility =
                (com.onetrust.otpublishers.headless.Internal.Network.k_2) this.primary;
        // When the flag is false, sends the request with false and a null final argument, then
        // returns. When it is true, nothing is sent; getClass only throws if primary is null.
        if(!noConnectionError) {
            String requestUrl = "https://cookies2-ds.dev.otdev.org/request/v1/";
            networkUtility.a(requestUrl, (String) this.secondary,
                    (String) this.tertiary, false, (String) null);
            return;
        }
        networkUtility.getClass();
    }

    /**
     * Selector 9 passes the response to BillingClientHelper; every other selector passes it to
     * PlaySubscriptionInfo. Both receive the emitter from primary, the client from secondary and
     * the handler from tertiary.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        int variant = this.selector;
        Object third = this.tertiary;
        Object first = this.primary;
        switch (variant) {
            case 9:
                BillingClientHelper billingClientHelper = (BillingClientHelper) third;
                BillingClientHelper.onSkuDetailsResponse((r_2) first, (BillingClient) this.secondary, billingClientHelper, billingResult, list);
                break;
            default:
                PlaySubscriptionInfo playSubscriptionInfo = (PlaySubscriptionInfo) third;
                PlaySubscriptionInfo.onSkuDetailsResponse((r_2) first, (BillingClient) this.secondary, playSubscriptionInfo, billingResult, list);
                break;
        }
    }

    /**
     * Forwards purchase history with the emitter from primary, the helper from secondary and the
     * list in tertiary for the helper to work with.
     */
    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        BillingClientHelper billingClientHelper = (BillingClientHelper) this.secondary;
        List accumulated = (List) this.tertiary;
        BillingClientHelper.emitPricesFromPurchaseHistory((r_2) this.primary, billingClientHelper, accumulated, billingResult, list);

    }

    /**
     * Forwards purchase results with the string from primary, the verifier from secondary and the
     * emitter from tertiary.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        r_2 emitter = (r_2) this.tertiary;
        PlayAccessVerifier.handlePurchaseResult((String) this.primary, (PlayAccessVerifier) this.secondary, emitter, billingResult, list);
    }

    /**
     * The success value is cast to ConfigContainer and passed, with the handler, task and
     * subscriber from the fields, to the static handler.
     */
    @Override
    public final void onSuccess(Object obj) {
        ConfigContainer configContainer = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.primary, (Task) this.secondary, (RolloutsStateSubscriber) this.tertiary, configContainer);
    }

    /**
     * The three fields are passed in the order the second constructor stored them: first function,
     * OAuth, second function.
     */
    @Override
    public final void onTokenRequestCompleted(d0_2 tokenResponse, AuthorizationException exc) {
        OAuth oAuth = (OAuth) this.tertiary;
        Function1 function1 = (Function1) this.secondary;
        OAuth.onFreshTokenResult((Function1) this.primary, oAuth, function1, tokenResponse, exc);
    }

    @Override
    public final void subscribe(r_2 emitter) {
        int transactionEventBatchDailyLimit = this.selector;
        Object options = this.tertiary;
        Object client = this.primary;
        // The local variable holds the selector. Selector 8 runs the composer with params from
        // secondary and a list from tertiary; every other selector queries in-app purchases with
        // the client from primary, a string from secondary and the verifier from tertiary.
        switch (transactionEventBatchDailyLimit) {
            case 8:
                ComposerParams params = (ComposerParams) this.secondary;
                ComposerManager.runPianoComposer((ComposerManager) client, params, (List) options, emitter);
                break;
            default:
                PlayAccessVerifier accessVerifier = (PlayAccessVerifier) options;
                PlayAccessVerifier.queryInAppPurchases((BillingClient) client, (String) this.secondary, accessVerifier, emitter);
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        int variant = this.selector;
        Object third = this.tertiary;
        Object first = this.primary;
        // Selector 2 hands the completed task to CrashlyticsTasks.a with the completion source,
        // flag and token source. Selector 3 and every other value pass the two tasks in secondary
        // and tertiary to FirebaseRemoteConfig.i or ConfigRealtimeHttpClient.b, and the result
        // becomes the continuation's result.
        switch (variant){
            case 2:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.secondary;
                CancellationTokenSource tokenSource = (CancellationTokenSource) third;
                return CrashlyticsTasks.a((TaskCompletionSource) first, atomicBoolean, tokenSource, task);
            case 3:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) first, (Task) this.secondary, (Task) third, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) first, (Task) this.secondary, (Task) third, task);
        }
    }
}
