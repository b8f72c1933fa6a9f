/*
 * Retrofit suspend endpoints for one subscriber's labels within a project: fetch them, or append,
 * rewrite or remove them in bulk. Every call sends the X-Token header. Returning Response means
 * HTTP error codes come back as values instead of being thrown. Network failures still throw.
 */
package pl.lordator.android.appcoral.configuration.push.bulk_label.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import app.labels.JallaVoBulkLabels

interface PushApi {
    /**
     * The leading "/" resolves against the host root and drops any path in the base URL. Path
     * values are URL-encoded.
     */
    @GET("/projects/{projectId}/labels/subscribers/{subscriberId}")
    suspend fun getSubscriberLabels(
        @Header("X-Token") token: String,
        @Path("projectId") projectId: String,
        @Path("subscriberId") subscriberId: String
    ): Response<JallaVoBulkLabels>

    /**
     * The response body is ignored, so callers should check isSuccessful to learn the outcome.
     */
    @POST("/projects/{projectId}/labels/subscribers/{subscriberId}/append/bulk")
    suspend fun appendTags(
        @Body data: JallaVoBulkLabels,
        @Header("X-Token") token: String,
        @Path("projectId") projectId: String,
        @Path("subscriberId") subscriberId: String
    ): Response<Unit>

    @POST("/projects/{projectId}/labels/subscribers/{subscriberId}/rewrite/bulk")
    suspend fun rewriteTags(
        @Body data: JallaVoBulkLabels,
        @Header("X-Token") token: String,
        @Path("projectId") projectId: String,
        @Path("subscriberId") subscriberId: String
    ): Response<Unit>

    @POST("/projects/{projectId}/labels/subscribers/{subscriberId}/remove/bulk")
    suspend fun removeTags(
        @Body data: JallaVoBulkLabels,
        @Header("X-Token") token: String,
        @Path("projectId") projectId: String,
        @Path("subscriberId") subscriberId: String
    ): Response<Unit>
}
