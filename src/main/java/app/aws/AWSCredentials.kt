package app.aws

import app.config2.Configuration

/**
 * Only configuration is a constructor property, so equals and hashCode compare just that. Region
 * and service are fixed.
 */
internal data class AWSCredentials(private val configuration: Configuration) {
    /**
     * Name of our API used to address it.
     */
    val serviceName: String = "execute-api"

    /**
     * Region our API is located at.
     */
    val region: String = "eu-central-1"

    /**
     * Access key taken from the configured API credentials.
     */
    val accessKey: String = configuration.apiCredentials.accessKey

    /**
     * Shared secret used to verify our request.
     */
    val secretKey: String = configuration.apiCredentials.secretKey
}
