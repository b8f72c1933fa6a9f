// Stand-in for AudienceEvent of the Gemius audience SDK, which no registry here serves: an audience
// measurement event. sendEvent sends nothing.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {

    private final Context context;

    public AudienceEvent(Context context) {
        this.context = context;
    }

    public void sendEvent() {
    }
}
