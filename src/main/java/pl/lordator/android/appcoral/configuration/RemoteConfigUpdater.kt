/*
 * Listens for realtime Firebase Remote Config updates. It activates them only when at least one
 * changed key is an API key name from ApiKeyNames. A successful activation is logged and passed on
 * to the optional listener, while update and activation errors are only logged.
 */
package pl.lordator.android.appcoral.configuration

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.evrolio.logger.RingLogger

object RemoteConfigUpdater {

  @JvmStatic
  fun FirebaseRemoteConfig?.initRealtimeUpdater(listener: ApiKeyUpdateListener?) {
    this?.let {
      this.addOnConfigUpdateListener(RemoteConfigUpdateListener(this, listener))
    }
  }

  private class RemoteConfigUpdateListener(
    private val config: FirebaseRemoteConfig,
    private val listener: ApiKeyUpdateListener?
  ) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
      // This is logged for every update, including updates that end up not being activated.
      RingLogger.info("Update config succeeded.", LogCategories.remoteConfigCategory)
      // Updates that touch no API key are left unactivated.
      if (configUpdate.hasRelevantUpdate()) {
        config
          .activate()
          .addOnSuccessListener { activated -> onApiKeyActivated(listener, activated) }
          .addOnFailureListener(::onActivationFailure)
      }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
      RingLogger.error(
        "Update config failed: ${error.message}",
        LogCategories.remoteConfigCategory
      )
    }

    companion object {
      /**
       * The listener is notified whether activate reports true or false.
       */
      private fun onApiKeyActivated(listener: ApiKeyUpdateListener?, @Suppress("UNUSED_PARAMETER") activated: Boolean) {
        RingLogger.info(
          "Api key updated",
          LogCategories.remoteConfigCategory
        )
        listener?.onApiKeyUpdated()
      }

      @Suppress("UNUSED_PARAMETER")
      private fun onActivationFailure(e: Exception) {
        RingLogger.error(
          "New config activation failed",
          LogCategories.remoteConfigCategory
        )
      }
    }
  }

  /**
   * An empty set of updated keys gives false.
   */
  private fun ConfigUpdate.hasRelevantUpdate() = updatedKeys.any { ApiKeyNames.apiKeyNames.contains(it) }
}
