package pl.lordator.android.lib.apptemplate.view.activity

import android.Manifest
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider
import pl.lordator.android.lib.apptemplate.internal.push.AppTemplatePushSettingsProviderFactory
import pl.lordator.android.lib.apptemplate.internal.push.EmptyPushServiceProvider
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary
import pl.lordator.android.lib.apptemplate.internal.push.PushManager
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent

@RunWith(RobolectricTestRunner::class)
class PushOnboardingActivityTest {

    /**
     * With the notification permission granted, turning pushes on stores the choice, registers
     * the device with the push library and closes the onboarding.
     */
    @Test
    fun turningPushesOnStoresTheChoiceRegistersAndCloses() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val calls = mutableListOf<String>()
        val library = object : PushLibrary {
            override fun register(completion: () -> Unit) { calls += "register" }
            override fun unregister(completion: () -> Unit) { calls += "unregister" }
        }
        val pushManager = PushManager(library, AppTemplatePushSettingsProviderFactory.create(application), EmptyPushServiceProvider())
        pushManager.setPushEnabled(false)
        Injector.initialize(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppTemplateComponent::class.java)) { _, method, args ->
            val target = args?.firstOrNull() as? PushOnboardingActivity ?: throw UnsupportedOperationException(method.name)
            PushOnboardingActivity_MembersInjector.injectAppSettingsProvider(target, AppSettingsProvider(application))
            PushOnboardingActivity_MembersInjector.injectPushManager(target, pushManager)
        } as AppTemplateComponent, true)

        val activity = Robolectric.buildActivity(PushOnboardingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.Ids.push_turn_on_button).performClick()

        assertTrue(pushManager.isPushEnabled())
        assertEquals(listOf("register"), calls)
        assertTrue(activity.isFinishing)
    }
}
