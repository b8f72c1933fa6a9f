/*
 * Ad-resumed event whose timestamp is taken at construction and whose adType defaults to UNKNOWN.
 */
package events

import annotations.SerializerFor
import com.ixrilio.android.player.media.ad.AdType

class AdResumed @SerializerFor constructor() : PlayerEvent(System.currentTimeMillis()) {
    var adType: AdType = AdType.UNKNOWN

    constructor(adType: AdType) : this() {
        this.adType = adType
    }
}
