// Stand-in for the consent library's consents (com.lorrefen.cmplibrary); see ../../creation/ConsentLib.kt.
package com.lorrefen.cmplibrary.model.exposed

import com.lorrefen.cmplibrary.exception.CampaignType
import org.json.JSONObject

/**
 * Per campaign, whether the user consented; this stand-in collects no consent, so all are false.
 */
data class SPConsents(val consented: Map<CampaignType, Boolean>)

/**
 * The consents as web pages read them: {"<campaign>": {"consented": <bool>}}.
 */
fun SPConsents.toWebViewConsentsJsonObject(): JSONObject = JSONObject().apply {
    consented.forEach { (campaign, value) ->
        put(campaign.name.lowercase(), JSONObject().put("consented", value))
    }
}
