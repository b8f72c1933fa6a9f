// Stand-in for the Brightcove Android SDK (its media API and player), which no registry serves:
// how videos are delivered.
package com.brightcove.mobile.mediaapi.model.enums;

public enum MediaDeliveryTypeEnum {
    HTTP
}
