// Stand-in for the paywall composer SDK (io.piano.android:composer), which no registry here serves.
package io.piano.android.composer.model.events

import io.piano.android.composer.model.User

/**
 * What the composer asks the app to do; one class per event type of the experience response.
 */
sealed class EventType

/**
 * Show an offer template at [url]; [displayMode] is "modal" or "inline".
 */
class ShowTemplate(
    val templateId: String,
    val templateVariantId: String?,
    val displayMode: DisplayMode,
    val url: String?
) : EventType()

class DisplayMode(val mode: String)

/**
 * The content needs a logged-in user.
 */
class ShowLogin(val userProvider: String?) : EventType()

/**
 * Variables that the experience hands back to the app.
 */
class SetResponseVariable(val responseVariables: Map<String, Any>) : EventType()

/**
 * The experience has been executed; [user] is set when the request carried a user.
 */
class ExperienceExecute(val user: User?) : EventType()

/**
 * A meter of free views, e.g. 3 of 5 articles read.
 */
class Meter(
    val meterName: String,
    val views: Int,
    val viewsLeft: Int,
    val maxViews: Int,
    val state: String
) : EventType()

/**
 * The user belongs to the segments listed in the execution context.
 */
class UserSegment(val state: Boolean) : EventType()
