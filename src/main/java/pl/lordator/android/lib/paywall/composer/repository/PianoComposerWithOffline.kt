/*
 * Decides what the composer flow emits, based on login state, subscription, device limit and
 * connectivity. Each call first saves the request params and any campaign code, then runs the
 * composer manager, returns the device-limit management view as a template, or answers locally
 * when offline. Offline, paywalled content fails with an IOException unless preferences allow it
 * for that functionality, and all other content gets empty results.
 */
package pl.lordator.android.lib.paywall.composer.repository

import android.content.Context
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.composer.ComposerManager
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.extensions.isOffline
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.price.StateInfo
import java.io.IOException
import javax.inject.Inject
import io.reactivex.Observable

class PianoComposerWithOffline @Inject constructor(
  private val composerManager: ComposerManager,
  private val preferences: PaywallPreferences,
  private val stateInfo: StateInfo,
  private val context: Context,
  private val account: PaywallAccount
) : ComposerWithOffline {

  override fun callComposerWithOfflineSupport(composerParams: ComposerParams): Observable<ComposerResults> {
    // This is saved eagerly, before any branch, so the values persist even when the returned
    // observable errors or is never subscribed.
    preferences.saveLastKnownComposerRequestParams(composerParams.requestParams)
    composerParams.requestParams.targetPromotionCampaignCode?.let { code ->
      preferences.saveLastKnownTargetPromotionCampaignCode(code)
    }

    // Guests skip the subscription and device-limit checks.
    if (!account.isLogged()) {
      return executeCompose(composerParams)
    }

    return when {
      // An active in-app subscription wins over the device-limit status, so those users never
      // reach the management tool.
      stateInfo.subscriptionStatus.isActive() && stateInfo.subscriptionStatus.isInAppType() -> executeCompose(composerParams)
      stateInfo.deviceLimitData.status == DeviceLimitData.Status.OPEN_MANAGEMENT_TOOL -> openManagementTool()
      else -> executeCompose(composerParams)
    }
  }

  private fun executeCompose(composerParams: ComposerParams): Observable<ComposerResults> = when {
    context.isOffline() -> {
      val isPaywalled = with(composerParams.requestParams) {
        isBehindPaywall || isBehindHardPaywall
      }
      when {
        // For example, offline with hard-paywalled content and no offline permission gives an
        // error, while non-paywalled content gives empty results.
        preferences.shouldOpenContentWhenOffline(composerParams.functionalityId).not() && isPaywalled -> {
          Observable.error(IOException("No connection offline and no access to content"))
        }
        else -> Observable.just(ComposerResults())
      }
    }
    else -> {
      composerManager.executeComposerFlow(composerParams)
    }
  }

  private fun openManagementTool(): Observable<ComposerResults> {
    // Connectivity is checked before the URL, so offline gives this error even when a URL is
    // stored.
    if (context.isOffline()) {
      return Observable.error(IOException("No connection, when try open management tool"))
    }

    val managementViewUrl = stateInfo.deviceLimitData.managementViewUrl
    // The URL becomes a single ShowTemplate result with the current template headers and empty
    // template identifiers.
    return if (!managementViewUrl.isNullOrEmpty()) {
      val results = ComposerResults().apply {
        add(
          ComposerResult.ShowTemplate(
            null,
            managementViewUrl,
            stateInfo.getTemplateHeaders(),
            templateName = "",
            templateId = "",
            templateVariantId = ""
          )
        )
      }
      Observable.just(results)
    } else {
      Observable.error(IOException("No url, when try open management tool"))
    }
  }
}
