// Stand-in for ExternalMedia of the Ixrilio player SDK (see ../IxrilioViewStandIn.kt): a media given by
// its URL.
package com.ixrilio.android.player.media

class ExternalMedia(val url: String)
