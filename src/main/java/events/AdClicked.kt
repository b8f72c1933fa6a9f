/*
 * Event for an ad click; the no-argument constructor leaves adType as UNKNOWN until it is
 * assigned.
 */
package events

import annotations.SerializerFor
import com.ixrilio.android.player.media.ad.AdType

class AdClicked @SerializerFor constructor() : PlayerEvent(System.currentTimeMillis()) {
    var adType: AdType = AdType.UNKNOWN

    constructor(adType: AdType) : this() {
        this.adType = adType
    }
}
