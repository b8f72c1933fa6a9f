package credentials

/**
 * The content API's access key pair, used to sign requests.
 */
data class ApiCredentials(
    val accessKey: String,
    val secretKey: String
)
