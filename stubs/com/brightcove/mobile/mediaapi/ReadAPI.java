// Stand-in for the Brightcove Android SDK (its media API and player), which no registry serves:
// the read API of the video service. That service can't be reached here, so no video is found.
package com.brightcove.mobile.mediaapi;

import com.brightcove.mobile.mediaapi.model.Video;
import com.brightcove.mobile.mediaapi.model.enums.MediaDeliveryTypeEnum;

import java.util.Set;
import java.util.logging.Logger;

public class ReadAPI {

    public ReadAPI(String readToken) {
    }

    public void setLogger(Logger logger) {
    }

    public void setMediaDeliveryType(MediaDeliveryTypeEnum type) {
    }

    public Video findVideoById(long videoId, Set<String> videoFields, Set<String> customFields) {
        return null;
    }
}
