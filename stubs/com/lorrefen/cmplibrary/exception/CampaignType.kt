// Stand-in for the consent library's campaign types (com.lorrefen.cmplibrary); see ../creation/ConsentLib.kt.
package com.lorrefen.cmplibrary.exception

enum class CampaignType {
    GDPR,
    CCPA,
    USNAT
}
