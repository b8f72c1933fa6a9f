/*
 * Holds the requested ad sizes and the current ad state, and passes each state change on to an
 * optional listener.
 */
package pl.lordator.android.lib.article.presentation.model.block

import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.article.presentation.view.component.ads.AdState
import pl.lordator.android.lib.article.presentation.view.component.ads.AdStateListener

class AdvertisementModel : BaseAdvertisementModel(), AdvertisementBlock {

  /**
   * Defaults to a single medium-rectangle size.
   */
  var sizes: Array<AdSize> = arrayOf(AdSize.MEDIUM_RECTANGLE)
  var adStateListener: AdStateListener? = null

  var adState = AdState.INIT
    private set

  /**
   * The state is stored before the listener is called, so a listener that reads adState sees the
   * new value; with no listener set, the update is silent.
   */
  fun updateAdState(state: AdState) {
    adState = state

    adStateListener?.onAdStateChanged(state)
  }
}
