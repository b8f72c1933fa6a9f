package app.ixrilio.media

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import com.ixrilio.android.player.media.drm.DrmConfig

/**
 * Singleton that builds a playable MediaItem from a MediaItem's request metadata.
 */
object MediaItemBuilder {

  /**
   * Builds a MediaItem from the media request.
   *
   * Configures:
   * - Media URI
   * - Ad configuration (if AdsConfig extra is present)
   * - DRM configuration (if DrmConfig extra is present and its scheme has a known UUID)
   *
   * @param mediaItem The MediaItem with request metadata.
   * @return MediaItem ready for playback.
   */
  fun buildMediaItem(mediaItem: MediaItem): MediaItem {
    // Starts from the incoming item so its other fields are kept. Only the URI is replaced, taken
    // from the request metadata.
    val exoMediaItemBuilder = mediaItem.buildUpon()
        .setUri(mediaItem.requestMetadata.mediaUri)
    
    // With no extras, the item gets neither ads nor DRM configuration.
    mediaItem.requestMetadata.extras?.let { bundle ->
      addAdsConfiguration(bundle, exoMediaItemBuilder)
      // A DrmConfig whose scheme yields no UUID is skipped, leaving the item without DRM.
      addDrmConfiguration(bundle, exoMediaItemBuilder)
    }
    
    return exoMediaItemBuilder.build()
  }

  /**
   * Adds ad configuration to the MediaItem builder if AdsConfig is present in extras.
   */
  private fun addAdsConfiguration(bundle: Bundle, builder: MediaItem.Builder) {
    (bundle.getParcelable("AdsConfig") as Uri?)?.let {
      // The AdsConfig extra must be a Uri; any other stored type makes the cast throw.
      builder.setAdsConfiguration(
          MediaItem.AdsConfiguration.Builder(it).build()
      )
    }
  }

  /**
   * Adds DRM configuration to the MediaItem builder if DrmConfig is present in extras.
   */
  private fun addDrmConfiguration(bundle: Bundle, builder: MediaItem.Builder) {
    (bundle.getParcelable("DrmConfig") as DrmConfig?)?.let { drmConfig ->
      Util.getDrmUuid(drmConfig.scheme.c())?.let { uuid ->
        val drmConfigurationBuilder = MediaItem.DrmConfiguration.Builder(uuid)
        drmConfigurationBuilder.setLicenseUri(drmConfig.licenseUrl)
            .setMultiSession(drmConfig.multiSession)
        
        drmConfig.keyRequestProperties?.let {
          drmConfigurationBuilder.setLicenseRequestHeaders(it)
        }
        
        builder.setDrmConfiguration(drmConfigurationBuilder.build())
      }
    }
  }
}
