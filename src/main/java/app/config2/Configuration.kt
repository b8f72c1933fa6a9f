/*
 * Resolves a content URL to a website space ID through the service table. If the URL's last path
 * segment has the form "first,second", the second part is looked up in publicationIdMap to get a
 * namespace ID, and the service with that namespace gives the space. Otherwise the URL's host is
 * matched against each service's domain. Failed lookups along the publication path and a URL with
 * no readable host log a warning and yield null.
 */
package app.config2

import credentials.ApiCredentials
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

data class Configuration(
    val websitesSpaceId: String,
    val configurationNodeId: String,
    val servicesToWebsiteSpaces: Map<Service, String>,
    val publicationIdMap: Map<String, String>,
    val apiCredentials: ApiCredentials,
    val alternativeConfigLabel: String? = null,
    val selritiaBaseUrl: String,
    val additionalConfigCodeNames: List<String> = emptyList()
) {

    /**
     * Namespace of the first service, in map iteration order, whose website space equals
     * websitesSpaceId; an empty string when none does.
     */
    val configurationNamespaceId: String
        get() = servicesToWebsiteSpaces.filterValues { websitesSpaceId == it }
            .keys
            .firstOrNull()
            ?.namespaceId ?: ""

    // Host part of the URL without scheme and leading "www."
    private fun extractDomain(url: String): String? = Regex("^(?:https?://)?([^/]+)")
        .find(url)
        ?.groupValues?.get(1)
        ?.removePrefix("www.")

    /**
     * Null when the publication ID is missing from publicationIdMap (with a warning) or its
     * namespace matches no service.
     */
    private fun getWebsiteSpaceByPublicationId(publicationId: String): String? {
        val logContext = LogContext("Configuration", "getWebsiteSpaceByPublicationId")
        val namespaceId = publicationIdMap[publicationId]
        if (namespaceId == null) {
            Logger.warning("Can't get namespaceId for $publicationId", LogConstants.LogCategory.CONFIGURATION, logContext)
            return null
        }
        return getWebsiteSpaceByServiceNamespaceId(namespaceId)
    }

    // Last path segment of the form "first,second"
    fun getPublicationId(url: String): Pair<String, String>? = Regex(".*/([^,/]+),([^,/]+)$")
        .find(url)
        ?.let { match ->
            match.groups[1]?.value to match.groups[2]?.value
        }
        ?.let { (group1, group2) -> if (group1 != null && group2 != null) group1 to group2 else null }

    /**
     * Linear search over the services, taking the first whose namespaceId matches exactly.
     */
    fun getWebsiteSpaceByServiceNamespaceId(serviceNamespaceId: String): String? {
        val service = servicesToWebsiteSpaces.keys.find { it.namespaceId == serviceNamespaceId }
        return service?.let { servicesToWebsiteSpaces[it] }
    }

    fun getWebsitesSpaceByContentUrl(contentUrl: String): String? {
        val logContext = LogContext("Configuration", "getWebsitesSpaceByContentUrl")

        // The return inside let ends the method here, so a URL with a publication segment never
        // falls back to domain matching, even when this lookup gives null.
        getPublicationId(contentUrl)?.let { return getWebsiteSpaceByPublicationId(it.second) }

        val domain = extractDomain(contentUrl)
        if(domain == null) {
            Logger.warning("Can't get domain for $contentUrl", LogConstants.LogCategory.CONFIGURATION, logContext)
            return null
        }
        return getWebsitesSpaceByServiceDomain(domain)
    }

    fun getWebsitesSpaceByServiceDomain(serviceDomain: String): String? {
        val service = servicesToWebsiteSpaces.keys.find { it.domain == serviceDomain }
        return service?.let { servicesToWebsiteSpaces[it] }
    }
}
