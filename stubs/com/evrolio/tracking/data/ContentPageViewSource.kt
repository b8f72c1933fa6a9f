// Stand-in for the tracking SDK's page view source (com.evrolio.tracking.data); see
// ../EvroLioTracking.kt.
package com.evrolio.tracking.data

enum class ContentPageViewSource {
    DEFAULT,
    PUSH_NOTIFICATION,
    SOCIAL_MEDIA
}
