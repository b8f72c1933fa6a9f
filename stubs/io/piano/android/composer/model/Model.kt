// Stand-in for the paywall composer SDK (io.piano.android:composer), which no registry here serves.
package io.piano.android.composer.model

import io.piano.android.composer.model.events.EventType

class User(val userId: String, val email: String?)

class SplitTest(val variantId: String, val variantName: String)

class SegmentsData(val segments: List<String>)

class UserSegments(val standard: SegmentsData?, val composer1x: SegmentsData?)

class EventModuleParams(val moduleId: String, val moduleName: String)

/**
 * The experience that produced an event, with its split tests and the user's segments.
 */
class EventExecutionContext(
    val experienceId: String,
    val splitTests: List<SplitTest>?,
    val userSegments: UserSegments
)

class Event<T : EventType>(
    val eventModuleParams: EventModuleParams,
    val eventExecutionContext: EventExecutionContext,
    val eventData: T
)

/**
 * Parameters of the content, the user and the request, sent with the experience request.
 */
class CustomParameters {
    private val content = linkedMapOf<String, MutableList<String>>()
    private val user = linkedMapOf<String, MutableList<String>>()
    private val request = linkedMapOf<String, MutableList<String>>()

    fun content(key: String, value: String) = apply { content.getOrPut(key) { mutableListOf() }.add(value) }

    fun user(key: String, value: String) = apply { user.getOrPut(key) { mutableListOf() }.add(value) }

    fun request(key: String, value: String) = apply { request.getOrPut(key) { mutableListOf() }.add(value) }

    internal fun toMap(): Map<String, Map<String, List<String>>> =
        mapOf("content" to content, "user" to user, "request" to request)
}

/**
 * One request for an experience: what is being read and what is known about the reader.
 */
class ExperienceRequest private constructor(builder: Builder) {
    val url: String? = builder.url
    val tags: List<String> = builder.tags.toList()
    val contentCreated: String? = builder.contentCreated
    val contentAuthor: String? = builder.contentAuthor
    val contentSection: String? = builder.contentSection
    val contentId: String? = builder.contentId
    val contentIsNative: Boolean = builder.contentIsNative
    val customVariables: Map<String, List<String>> = builder.customVariables.toMap()
    val customParameters: CustomParameters? = builder.customParameters
    val debug: Boolean = builder.debug

    class Builder {
        var url: String? = null
        var tags: MutableList<String> = mutableListOf()
        var contentCreated: String? = null
        var contentAuthor: String? = null
        var contentSection: String? = null
        var contentId: String? = null
        var contentIsNative: Boolean = false
        var customVariables: MutableMap<String, List<String>> = linkedMapOf()
        var customParameters: CustomParameters? = null
        var debug: Boolean = false

        fun url(url: String?) = apply { this.url = url }

        fun tags(tags: List<String>) = apply { this.tags = tags.toMutableList() }

        fun contentCreated(contentCreated: String?) = apply { this.contentCreated = contentCreated }

        fun contentAuthor(contentAuthor: String?) = apply { this.contentAuthor = contentAuthor }

        fun contentSection(contentSection: String?) = apply { this.contentSection = contentSection }

        fun contentId(contentId: String?) = apply { this.contentId = contentId }

        fun contentIsNative(contentIsNative: Boolean) = apply { this.contentIsNative = contentIsNative }

        fun customVariable(key: String, value: List<String>) = apply { customVariables[key] = value }

        fun customParams(customParameters: CustomParameters?) = apply { this.customParameters = customParameters }

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun build() = ExperienceRequest(this)
    }
}
