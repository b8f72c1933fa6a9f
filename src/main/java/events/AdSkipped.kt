/*
 * Ad-skipped event; adType is mutable, so it can be filled in after the no-argument constructor
 * runs.
 */
package events

import annotations.SerializerFor
import com.ixrilio.android.player.media.ad.AdType

class AdSkipped @SerializerFor constructor() : PlayerEvent(System.currentTimeMillis()) {
    var adType: AdType = AdType.UNKNOWN

    constructor(adType: AdType) : this() {
        this.adType = adType
    }
}
