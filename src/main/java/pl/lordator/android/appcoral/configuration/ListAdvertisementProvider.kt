package pl.lordator.android.appcoral.configuration

import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.apptemplate.view.fragment.news.BaseAdvertisementListProvider

class ListAdvertisementProvider(adSizes: Array<AdSize>) : BaseAdvertisementListProvider(adSizes) {
  /**
   * The first ad position is 3 and the next is 5. How they are applied is decided by the base
   * provider.
   */
  override fun getFirstAdPosition() = 3

  override fun getNextAdPosition() = 5

  // Slot names are numbered starting one past the ad position
  override fun getNextSlotName(adPosition: Int): String {
    // Example: adPosition 3 is passed to the base naming as 4.
    return super.getNextSlotName(adPosition + 1)
  }
}
