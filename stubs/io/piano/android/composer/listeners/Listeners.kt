// Stand-in for the paywall composer SDK (io.piano.android:composer), which no registry here serves.
package io.piano.android.composer.listeners

import io.piano.android.composer.ComposerException
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.ExperienceExecute
import io.piano.android.composer.model.events.Meter
import io.piano.android.composer.model.events.SetResponseVariable
import io.piano.android.composer.model.events.ShowLogin
import io.piano.android.composer.model.events.ShowTemplate
import io.piano.android.composer.model.events.UserSegment

/**
 * Receives the events of one type from an experience response.
 */
interface EventTypeListener<T : EventType> {
    fun onExecuted(event: Event<T>)

    fun canProcess(event: Event<*>): Boolean
}

fun interface ShowTemplateListener : EventTypeListener<ShowTemplate> {
    override fun canProcess(event: Event<*>) = event.eventData is ShowTemplate
}

fun interface ShowLoginListener : EventTypeListener<ShowLogin> {
    override fun canProcess(event: Event<*>) = event.eventData is ShowLogin
}

fun interface SetResponseVariableListener : EventTypeListener<SetResponseVariable> {
    override fun canProcess(event: Event<*>) = event.eventData is SetResponseVariable
}

fun interface ExperienceExecuteListener : EventTypeListener<ExperienceExecute> {
    override fun canProcess(event: Event<*>) = event.eventData is ExperienceExecute
}

fun interface MeterListener : EventTypeListener<Meter> {
    override fun canProcess(event: Event<*>) = event.eventData is Meter
}

fun interface UserSegmentListener : EventTypeListener<UserSegment> {
    override fun canProcess(event: Event<*>) = event.eventData is UserSegment
}

fun interface ExceptionListener {
    fun onException(exception: ComposerException)
}
