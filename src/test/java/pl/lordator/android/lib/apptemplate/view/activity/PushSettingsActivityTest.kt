package pl.lordator.android.lib.apptemplate.view.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.widget.SwitchCompat
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.internal.push.AppTemplatePushSettingsProviderFactory
import pl.lordator.android.lib.apptemplate.internal.push.EmptyPushServiceProvider
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary
import pl.lordator.android.lib.apptemplate.internal.push.PushManager
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment_MembersInjector
import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter

@RunWith(RobolectricTestRunner::class)
class PushSettingsActivityTest {

    /**
     * The settings screen shows the stored choice; flipping its switch stores the other one and
     * registers or unregisters the device with the push library.
     */
    @Test
    fun theSwitchStoresTheChoiceAndRegistersOrUnregisters() {
        val application = RuntimeEnvironment.getApplication()
        // The analytics library reads the app's launcher activity.
        val launcher = ComponentName(application, "app.Launcher")
        shadowOf(application.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(application.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val calls = mutableListOf<String>()
        val library = object : PushLibrary {
            override fun register(completion: () -> Unit) { calls += "register" }
            override fun unregister(completion: () -> Unit) { calls += "unregister" }
        }
        val pushManager = PushManager(library, AppTemplatePushSettingsProviderFactory.create(application), EmptyPushServiceProvider())
        val analytics = OnetAnalytics(application, AnalyticsConfiguration(false, false, "app", "1.0", false))
        Injector.initialize(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppTemplateComponent::class.java)) { _, method, args ->
            when (val target = args?.firstOrNull()) {
                is PushSettingsActivity -> PushSettingsActivity_MembersInjector.injectOnetAnalytics(target, analytics)
                is PushSettingsFragment -> PushSettingsFragment_MembersInjector.injectPresenter(target, PushSettingsPresenter(pushManager))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AppTemplateComponent, true)

        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.Ids.push_switch)!!
        val before = pushManager.isPushEnabled()
        assertEquals(before, switch.isChecked)
        calls.clear()

        switch.performClick()

        assertEquals(!before, pushManager.isPushEnabled())
        assertEquals(listOf(if (before) "unregister" else "register"), calls)
    }
}
