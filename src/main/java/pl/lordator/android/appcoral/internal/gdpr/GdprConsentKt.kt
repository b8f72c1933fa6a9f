/*
 * Builds the consent library that shows the privacy message. It reads the account, property and
 * timeout settings from AppConfig into a config block limited to the USNAT campaign, logs that
 * config, and passes it with the activity and client to makeConsentLib.
 */
package pl.lordator.android.appcoral.internal.gdpr

import androidx.appcompat.app.AppCompatActivity
import com.evrolio.logger.RingLogger
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.creation.config
import com.lorrefen.cmplibrary.creation.makeConsentLib
import com.lorrefen.cmplibrary.exception.CampaignType
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.LogCategories

internal fun createGdprConsentBuilder(activity: AppCompatActivity, spClient: SpClient) : SpConsentLib {
    val configuration = config {
        accountId = AppConfig.read(BuildConfigInterface.SOURCEPOINT_ACCOUNT_ID)
        propertyId = AppConfig.read(BuildConfigInterface.SOURCEPOINT_PROPERTY_ID)
        propertyName = AppConfig.read(BuildConfigInterface.SOURCEPOINT_PROPERTY_NAME)
        // The timeout is read as a Number and widened with toLong, so both integer and long
        // settings are accepted.
        messageTimeout = AppConfig.read<Number>(BuildConfigInterface.SOURCEPOINT_TIMEOUT_IN_MILLIS).toLong()

        +CampaignType.USNAT
    }
    RingLogger.info("Source point CMP Config: $configuration", LogCategories.gdprCategory)

    return makeConsentLib(configuration, activity, spClient)
}
