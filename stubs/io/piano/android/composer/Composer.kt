// Stand-in for the paywall composer SDK (io.piano.android:composer), which no registry here serves.
// It asks the composer endpoint (Endpoint.composerHost, a setting) for the experience of a request
// and hands the events of the answer to the listeners:
//   POST {composerHost}/xbuilder/experience/executeMobile (form: aid, site_id, user_token, url,
//   tags, content_*, custom_variables, custom_params, debug)
//   answer {"events": [{"type": "showTemplate" | "showLogin" | "setResponseVariable" |
//   "experienceExecute" | "meter" | "userSegment", "moduleId", "moduleName",
//   "context": {"experienceId", "splitTests": [{"variantId", "variantName"}], "segments": [..]},
//   "data": {...}}]}
package io.piano.android.composer

import android.content.Context
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.listeners.ExceptionListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.EventExecutionContext
import io.piano.android.composer.model.EventModuleParams
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.SegmentsData
import io.piano.android.composer.model.SplitTest
import io.piano.android.composer.model.User
import io.piano.android.composer.model.UserSegments
import io.piano.android.composer.model.events.DisplayMode
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.ExperienceExecute
import io.piano.android.composer.model.events.Meter
import io.piano.android.composer.model.events.SetResponseVariable
import io.piano.android.composer.model.events.ShowLogin
import io.piano.android.composer.model.events.ShowTemplate
import io.piano.android.composer.model.events.UserSegment
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Composer private constructor(
    private val aid: String,
    private val endpoint: Endpoint
) {
    internal var siteId: String? = null
    private var userToken: String? = null
    private val httpClient = OkHttpClient()

    /**
     * The user token sent with later requests; null sends none.
     */
    fun userToken(userToken: String?) = apply { this.userToken = userToken }

    /**
     * Runs the request in the background; each event of the answer goes to the listeners that
     * can process it, and any failure to the exception listener.
     */
    fun getExperience(
        request: ExperienceRequest,
        listeners: Collection<EventTypeListener<out EventType>>,
        exceptionListener: ExceptionListener
    ) {
        val body = formOf(request)
        executor.execute {
            val events = try {
                execute(body)
            } catch (e: IOException) {
                exceptionListener.onException(ComposerException(e.message, e))
                return@execute
            } catch (e: JSONException) {
                exceptionListener.onException(ComposerException(e.message, e))
                return@execute
            }
            events.forEach { event ->
                listeners.filter { it.canProcess(event) }.forEach {
                    @Suppress("UNCHECKED_CAST")
                    (it as EventTypeListener<EventType>).onExecuted(event as Event<EventType>)
                }
            }
        }
    }

    private fun formOf(request: ExperienceRequest): FormBody {
        val customParams = request.customParameters?.toMap()?.mapValues { JSONObject(it.value) }
        return FormBody.Builder().apply {
            add("aid", aid)
            siteId?.let { add("site_id", it) }
            userToken?.let { add("user_token", it) }
            request.url?.let { add("url", it) }
            add("tags", request.tags.joinToString(","))
            request.contentCreated?.let { add("content_created", it) }
            request.contentAuthor?.let { add("content_author", it) }
            request.contentSection?.let { add("content_section", it) }
            request.contentId?.let { add("content_id", it) }
            add("content_is_native", request.contentIsNative.toString())
            add("custom_variables", JSONObject(request.customVariables).toString())
            customParams?.let { add("custom_params", JSONObject(it).toString()) }
            add("debug", request.debug.toString())
        }.build()
    }

    private fun execute(body: FormBody): List<Event<out EventType>> {
        if (endpoint.composerHost.isEmpty()) throw IOException("Composer host not set")
        val request = Request.Builder()
            .url(endpoint.composerHost.trimEnd('/') + "/xbuilder/experience/executeMobile")
            .post(body)
            .build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Composer response code ${response.code}")
            val events = JSONObject(response.body?.string().orEmpty()).optJSONArray("events") ?: JSONArray()
            return (0 until events.length()).mapNotNull { parseEvent(events.getJSONObject(it)) }
        }
    }

    private fun parseEvent(json: JSONObject): Event<out EventType>? {
        val data = json.optJSONObject("data") ?: JSONObject()
        // Any other event type is dropped here, while Piano's SDK also delivers types such as
        // showForm, showRecommendations and nonSite as events with listeners of their own.
        val eventData: EventType = when (json.getString("type")) {
            "showTemplate" -> ShowTemplate(
                data.getString("templateId"),
                data.optStringOrNull("templateVariantId"),
                DisplayMode(data.optString("displayMode", "inline")),
                data.optStringOrNull("url")
            )
            "showLogin" -> ShowLogin(data.optStringOrNull("userProvider"))
            "setResponseVariable" -> SetResponseVariable(
                data.optJSONObject("responseVariables")?.let { variables ->
                    variables.keys().asSequence().filterNot { variables.isNull(it) }.associateWith { variables.get(it) }
                } ?: emptyMap()
            )
            "experienceExecute" -> ExperienceExecute(
                data.optJSONObject("user")?.let { User(it.getString("userId"), it.optStringOrNull("email")) }
            )
            "meter" -> Meter(
                data.optString("meterName"),
                data.optInt("views"),
                data.optInt("viewsLeft"),
                data.optInt("maxViews"),
                data.optString("state")
            )
            "userSegment" -> UserSegment(data.optBoolean("state"))
            else -> return null
        }
        val context = json.optJSONObject("context") ?: JSONObject()
        val splitTests = context.optJSONArray("splitTests")?.let { tests ->
            (0 until tests.length()).map { tests.getJSONObject(it) }
                .map { SplitTest(it.getString("variantId"), it.optString("variantName")) }
        }
        val segments = context.optJSONArray("segments")?.let { array ->
            SegmentsData((0 until array.length()).map { array.getString(it) })
        }
        return Event(
            EventModuleParams(json.optString("moduleId"), json.optString("moduleName")),
            EventExecutionContext(context.optString("experienceId"), splitTests, UserSegments(null, segments)),
            eventData
        )
    }

    private fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

    /**
     * Where the composer answers. The hosts are settings: empty until the app's start or a test
     * sets them, and a request to an empty host fails with a ComposerException.
     */
    class Endpoint(var composerHost: String) {
        companion object {
            @JvmField
            val PRODUCTION = Endpoint("")

            @JvmField
            val PRODUCTION_EUROPE = Endpoint("")

            @JvmField
            val SANDBOX = Endpoint("")
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private var instance: Composer? = null

        @JvmStatic
        fun init(context: Context, aid: String, endpoint: Endpoint) {
            instance = Composer(aid, endpoint)
        }

        /**
         * Throws IllegalStateException before init.
         */
        @JvmStatic
        fun getInstance(): Composer = checkNotNull(instance) { "Composer is not initialized" }
    }
}
