/*
 * Builds the data manager from the app's API settings. It checks that the three parallel service
 * lists line up, folds them and the publication lists into a Configuration with credentials, and
 * hands that to the setup extension along with the Android context. A size mismatch throws before
 * any setup runs.
 */
package pl.lordator.android.lib.apptemplate.internal.datamanager

import android.content.Context

import app.config2.Configuration
import app.config2.Service

import credentials.ApiCredentials

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration

import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.setup

internal object DataManagerCreator {
    /**
     * Lets Java callers invoke it as a static method.
     */
    @JvmStatic
    fun createEvroLioDataManager(
        context: Context,
        apiConfiguration: AppTemplateApplicationConfiguration.ApiConfiguration,
    ): EvroLioDataManager {
        // The lists are read by position, and zip would silently drop surplus entries, so unequal
        // sizes throw IllegalArgumentException.
        require(
            apiConfiguration.serviceNamespaceIds.size == apiConfiguration.serviceDomains.size &&
                apiConfiguration.serviceDomains.size == apiConfiguration.serviceWebsiteSpaceIds.size
        ) {
            "serviceNamespaceIds, serviceDomains, and serviceWebsiteSpaceIds has to be the same size"
        }

        // Ids [a, b], domains [x, y] and spaces [1, 2] give {Service(a, x)=1, Service(b, y)=2}.
        // toMap keeps the last value for a repeated key, and the unchecked publication lists stop
        // at the shorter one.
        val configuration = Configuration(
            websitesSpaceId = apiConfiguration.websiteSpaceId,
            configurationNodeId = apiConfiguration.websiteSpaceConfigurationNodeId,
            servicesToWebsiteSpaces = apiConfiguration.serviceNamespaceIds
                .asSequence()
                .zip(other = apiConfiguration.serviceDomains.asSequence())
                .map { (namespaceId, domain) ->
                    Service(namespaceId, domain)
                }
                .zip(other = apiConfiguration.serviceWebsiteSpaceIds.asSequence())
                .toMap(),
            publicationIdMap = apiConfiguration.publicationIdMapPublicationIds
                .asSequence()
                .zip(other = apiConfiguration.publicationIdMapNamespaceIds.asSequence())
                .toMap(),
            apiCredentials = ApiCredentials(
                accessKey = apiConfiguration.accessKey,
                secretKey = apiConfiguration.secretKey,
            ),
            alternativeConfigLabel = apiConfiguration.alternativeConfigLabel,
            selritiaBaseUrl = apiConfiguration.selritiaBaseUrl,
        )

        return EvroLioDataManager.setup(
            context = context,
            apiConfiguration = configuration,
        )
    }
}
