/*
 * Signs each outgoing Apollo HTTP request before passing it down the chain. For each call it takes
 * one timestamp and one body hash, hands both to AwsSigner to build the Authorization value, then
 * adds the same two values as headers so the server can recompute what was signed.
 */
package app.aws

import app.config2.Configuration
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import tech.selratec.multiplatform.api.internal.apollo.interceptor.getBodyString

internal class AwsRequestInterceptor(private val configuration: Configuration) : HttpInterceptor {

    private val credentials: AWSCredentials by lazy { AWSCredentials(configuration) }
    private val signer: AwsSigner by lazy { AwsSigner() }

    /**
     * Prepare an HTTP network request to AWS by attaching standard headers and
     * an appropriate `Authorization` header.
     */
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // The timestamp is taken once and reused for both header and signature, so the two cannot
        // land in different seconds.
        val amzDate = AwsCrypto.getAmzDate()
        val contentSHA256 = AwsCrypto.sha256Global(request.getBodyString())
        val authorization = signer.authorizeAWS(request, credentials, amzDate, contentSHA256)

        val signedRequest = request.run {
            newBuilder()
                .addHeader("x-amz-content-sha256", contentSHA256)
                .addHeader("x-amz-date", amzDate)
                .addHeader("Authorization", authorization)
                .build()
        }

        return chain.proceed(signedRequest)
    }
}
