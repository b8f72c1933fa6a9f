// Stand-in for C2DMBaseReceiver, the base service of Google's retired C2DM push client, which no
// registry serves: with no push service here, the intents it is started with are handed to
// onMessage.
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class C2DMBaseReceiver extends IntentService {

    public C2DMBaseReceiver(String senderId) {
        super(senderId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public void onRegistered(Context context, String registrationId) {
    }

    public void onUnregistered(Context context) {
    }

    public abstract void onError(Context context, String errorId);

    protected abstract void onMessage(Context context, Intent intent);
}
