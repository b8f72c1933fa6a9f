package pl.lordator.android.appcoral.configuration

import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.BaseAdvertisementMagazineProvider

class MagazineAdvertisementProvider(adSizes: Array<AdSize>) :
  BaseAdvertisementMagazineProvider(adSizes) {

  // get slot name for the magazine section first item
  override fun getFirstSlotName(): String {
    // Throws NullPointerException when no default first slot name is set.
    return defaultFirstSlotName!!
  }

  // get slot name for the magazine section further than the first item
  override fun getNextSlotName(position: Int): String =
    defaultNextSlotName + (position + 1)

  /**
   * A modulo of 1 leaves no remainder for any section index.
   */
  override fun addAdToSectionsModulo() = 1
}
