// Stand-in for the consent library's user action (com.lorrefen.cmplibrary); see ../creation/ConsentLib.kt.
package com.lorrefen.cmplibrary.model

import com.lorrefen.cmplibrary.exception.CampaignType

interface ConsentAction {
    val campaignType: CampaignType
}
