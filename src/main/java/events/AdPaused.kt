/*
 * Ad-paused event; the secondary constructor delegates to the primary one for the timestamp, then
 * sets adType.
 */
package events

import annotations.SerializerFor
import com.ixrilio.android.player.media.ad.AdType

class AdPaused @SerializerFor constructor() : PlayerEvent(System.currentTimeMillis()) {
    var adType: AdType = AdType.UNKNOWN

    constructor(adType: AdType) : this() {
        this.adType = adType
    }
}
