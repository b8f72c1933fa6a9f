/*
 * Ad-started event; calling this() first fixes the timestamp before the given adType replaces
 * UNKNOWN.
 */
package events

import annotations.SerializerFor
import com.ixrilio.android.player.media.ad.AdType

class AdStarted @SerializerFor constructor() : PlayerEvent(System.currentTimeMillis()) {
    var adType: AdType = AdType.UNKNOWN

    constructor(adType: AdType) : this() {
        this.adType = adType
    }
}
