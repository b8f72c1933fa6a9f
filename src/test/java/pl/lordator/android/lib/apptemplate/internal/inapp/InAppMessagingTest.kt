package pl.lordator.android.lib.apptemplate.internal.inapp

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InAppMessagingTest {

    /**
     * The application holds messages back while it starts; the splash lets them through and
     * triggers the launch event.
     */
    @Test
    fun messagesWaitForTheLaunchEvent() {
        val messaging = FirebaseInAppMessaging.getInstance()

        InAppMessaging.stopShowingMessages()
        assertTrue(messaging.areMessagesSuppressed())
        assertTrue(messaging.isAutomaticDataCollectionEnabled)

        InAppMessaging.startShowingMessages()
        assertFalse(messaging.areMessagesSuppressed())
        assertEquals(listOf("APPLICATION_LAUNCHED"), messaging.triggeredEvents)
    }
}
