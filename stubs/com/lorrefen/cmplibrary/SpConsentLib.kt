// Stand-in for the consent library's entry point (com.lorrefen.cmplibrary); see creation/ConsentLib.kt.
package com.lorrefen.cmplibrary

import android.view.View
import com.lorrefen.cmplibrary.exception.CampaignType

interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType)
    fun showView(view: View)
    fun removeView(view: View)
    fun handleOnBackPress(isMessageDismissible: Boolean, onHomePage: () -> Unit)
    fun dispose()
}
