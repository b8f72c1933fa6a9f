// Stand-in for the consent management library (its builder and consent lib, under the package
// com.lorrefen.cmplibrary), which no registry here serves. There is no message service: loading
// the message finds none to show and reports the consents as they stand (none given); the privacy
// manager is a plain empty view that the app shows and that a back press closes.
package com.lorrefen.cmplibrary.creation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.exposed.SPConsents

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageTimeout: Long,
    val campaigns: List<CampaignType>
)

class SpConfigDataBuilder {
    var accountId: Int = 0
    var propertyId: Int = 0
    var propertyName: String = ""
    var messageTimeout: Long = 0
    private val campaigns = mutableListOf<CampaignType>()

    operator fun CampaignType.unaryPlus() {
        campaigns.add(this)
    }

    fun build() = SpConfig(accountId, propertyId, propertyName, messageTimeout, campaigns.toList())
}

fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()

fun makeConsentLib(spConfig: SpConfig, activity: Activity, spClient: SpClient): SpConsentLib =
    LocalConsentLib(spConfig, activity, spClient)

private class LocalConsentLib(
    private val spConfig: SpConfig,
    private var activity: Activity?,
    private var client: SpClient?
) : SpConsentLib {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var privacyManagerView: View? = null

    private fun consents() = SPConsents(spConfig.campaigns.associateWith { false })

    override fun loadMessage() {
        mainHandler.post {
            client?.onConsentReady(consents())
            client?.onSpFinished(consents())
        }
    }

    override fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        val host = activity ?: return
        mainHandler.post {
            val view = View(host)
            privacyManagerView = view
            client?.onUIReady(view)
        }
    }

    override fun showView(view: View) {
        activity?.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun handleOnBackPress(isMessageDismissible: Boolean, onHomePage: () -> Unit) {
        val view = privacyManagerView
        if (view != null && isMessageDismissible) {
            privacyManagerView = null
            client?.onUIFinished(view)
        } else {
            onHomePage()
        }
    }

    override fun dispose() {
        activity = null
        client = null
        privacyManagerView = null
    }
}
