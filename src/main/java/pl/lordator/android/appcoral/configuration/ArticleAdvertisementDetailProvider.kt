/*
 * Names the article page ad slots with an Article_ prefix, and maps a story to an ad model using
 * the ad sizes given at construction.
 */
package pl.lordator.android.appcoral.configuration

import app.article.Story
import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.ads.BaseAdvertisementDetailProvider

class ArticleAdvertisementDetailProvider(private val adSizes: Array<AdSize>) : BaseAdvertisementDetailProvider() {
  private val slotPrefix = "Article_"

  /**
   * Always returns Article_1, whatever the slot index.
   */
  override fun getFirstSlotName(slotIndex: Int): String {
    return slotPrefix + "1"
  }

  override fun getLastSlotName() = slotPrefix + "Bottom"

  /**
   * Numbers run one past the index: slotIndex 2 gives Article_3.
   */
  override fun getNextSlotName(slotIndex: Int) = slotPrefix + (slotIndex + 1)

  override fun mapAdvertisementModel(article: Story, slotName: String, position: Int): AdvertisementModel {
    val mapper: AdvertisementModelDataMapper = advertisementModelDataMapper
    // The sizes are spread as varargs after the fixed arguments.
    return mapper.map(article, slotName, position, true, *adSizes)
  }
}
