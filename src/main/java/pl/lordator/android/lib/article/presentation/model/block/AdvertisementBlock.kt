/*
 * Requires implementers to expose a mutable, nullable dfpArea string.
 */
package pl.lordator.android.lib.article.presentation.model.block

interface AdvertisementBlock {
  var dfpArea: String?
}
