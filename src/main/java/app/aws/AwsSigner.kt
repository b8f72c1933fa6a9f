/*
 * Builds the AWS Signature Version 4 Authorization header value. authorizeAWS fixes four signed
 * headers and builds the canonical request from method, path, headers and body hash. It hashes
 * that into the string to sign together with the date and credential scope. It then derives a
 * signing key by chained HMACs over date, region and service, and hex-encodes the final HMAC.
 */
package app.aws

import com.apollographql.apollo.api.http.HttpRequest
import io.ktor.http.Url
import io.ktor.util.hex
import io.ktor.utils.io.core.toByteArray
import tech.selratec.multiplatform.api.internal.apollo.interceptor.getBodyString

/**
 * Signs an HTTP request to AWS.
 */
internal class AwsSigner {

    /**
     * Each HMAC output becomes the key for the next step; the secret enters only the first step,
     * prefixed with AWS4.
     */
    private fun deriveSigningKey(
        key: String,
        dateStamp: String,
        regionName: String,
        serviceName: String,
    ): ByteArray {
        return AwsCrypto.hmacSHA256Global(
            "aws4_request",
            AwsCrypto.hmacSHA256Global(
                serviceName,
                AwsCrypto.hmacSHA256Global(
                    regionName,
                    AwsCrypto.hmacSHA256Global(
                        dateStamp,
                        "AWS4$key".toByteArray()
                    )
                )
            )
        )
    }

    /**
     * The first raw line ends in a comma and a space, so once the newline is removed the
     * credential and SignedHeaders parts stay separated by a comma and a space.
     */
    private fun buildAuthorization(
        credentials: AWSCredentials,
        credentialScope: String,
        signedHeaders: String,
        signature: String
    ) =
        """
        AWS4-HMAC-SHA256 Credential=${credentials.accessKey}/$credentialScope, 
        SignedHeaders=$signedHeaders, Signature=$signature
    """.trimIndent().replace("\n", "")

    // The empty line after the path stands for the (empty) canonical query string.
    private fun buildCanonicalRequest(
        request: HttpRequest,
        path: String,
        headers: Map<String, String>,
        signedHeaders: String
    ) = """
${request.method.name.uppercase()}
$path

${headers.entries.joinToString("\n") { "${it.key}:${it.value}" }}

$signedHeaders
${AwsCrypto.sha256Global(request.getBodyString())}
""".trimIndent()

    /**
     * take(8) keeps the yyyyMMdd part of the timestamp, so the scope reads
     * date/region/service/aws4_request.
     */
    private fun buildCredentialScope(
        amzDate: String,
        credentials: AWSCredentials
    ): String = amzDate.take(8) + "/${credentials.region}/${credentials.serviceName}/aws4_request"

    private fun buildStringToSign(amzDate: String, credentialScope: String, canonicalRequest: String) =
        """
        AWS4-HMAC-SHA256
        $amzDate
        $credentialScope
        ${AwsCrypto.sha256Global(canonicalRequest)}
    """.trimIndent()

    /**
     * Computes the value of the `Authorization` header for [request] following the
     * AWS Signature Version 4 scheme.
     */
    fun authorizeAWS(
        request: HttpRequest,
        credentials: AWSCredentials,
        amzDate: String,
        contentSHA256: String
    ): String {
        val url = Url(request.url)
        // mapOf keeps insertion order, and these keys are already alphabetical, as required for
        // both the canonical header block and SignedHeaders; the sent header values must equal
        // these.
        val headers = mapOf(
            "content-type" to "application/json",
            "host" to url.host,
            "x-amz-content-sha256" to contentSHA256,
            "x-amz-date" to amzDate,
        )
        // Yields content-type;host;x-amz-content-sha256;x-amz-date.
        val signedHeaders = headers.keys.joinToString(";").lowercase()

        val canonicalRequest = buildCanonicalRequest(
            request,
            path = url.encodedPath,
            headers = headers,
            signedHeaders = signedHeaders
        )

        val credentialScope = buildCredentialScope(
            amzDate,
            credentials
        )

        val stringToSign = buildStringToSign(
            amzDate,
            credentialScope,
            canonicalRequest
        )

        val signingKey = deriveSigningKey(
            credentials.secretKey,
            amzDate.take(8),
            credentials.region,
            credentials.serviceName
        )

        val rawSignature = AwsCrypto.hmacSHA256Global(stringToSign, signingKey)
        // Lowercase hex of the 32-byte HMAC, 64 characters.
        val stringSignature = hex(rawSignature)

        return buildAuthorization(
            credentials,
            credentialScope,
            signedHeaders,
            stringSignature
        )
    }
}
