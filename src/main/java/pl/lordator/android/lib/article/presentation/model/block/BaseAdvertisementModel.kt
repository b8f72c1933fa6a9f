/*
 * Gathers ad-request targeting data for an advertisement block, such as slot, category, keywords,
 * topics, login, adult and paid flags, position, app version and client-specific pairs. Subclasses
 * add rendering state, and type is fixed to ADVERTISEMENT.
 */
package pl.lordator.android.lib.article.presentation.model.block

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import app.article.Topic

open class BaseAdvertisementModel : BlockModel(), AdvertisementBlock {
  var dfpRequestDecorator: ArticleConfiguration.Advertisement.DfpRequestDecorator? = null
  open var slot: String? = null
  var category: String? = null
  var keywords: MutableList<String?>? = null
  var metaTags: List<Topic>? = null
  var uuid: String? = null
  var isLogged: Boolean = false
  override var dfpArea: String? = null
  var contentUrl: String? = null
  var position: Int? = null
  var isAdult: Boolean = false
  var isPaidContent: Boolean = false
  var appVersion: String? = null
  var isArticle: Boolean = false
  /**
   * isMobile and layout are fixed constants and cannot be set per block.
   */
  val isMobile: String = IS_MOBILE_DEFAULT
  val layout: String = LAYOUT_DEFAULT
  @JvmField
  var clientSpecificData: Map<String, String>? = null
  /**
   * Nullable, so "not set" stays distinct from false.
   */
  var personalizedAdsEnabled: Boolean? = null

  override val type: Int
    get() = Type.ADVERTISEMENT

  companion object {
    private const val LAYOUT_DEFAULT = "app"
    private const val IS_MOBILE_DEFAULT = "1"
  }
}
