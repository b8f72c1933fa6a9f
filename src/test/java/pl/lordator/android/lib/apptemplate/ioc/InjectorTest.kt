package pl.lordator.android.lib.apptemplate.ioc

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent

/** Under Robolectric: the component's proxy loads the screens it injects, and their statics read Android resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InjectorTest {

    private fun component(): AppTemplateComponent = java.lang.reflect.Proxy.newProxyInstance(
        AppTemplateComponent::class.java.classLoader, arrayOf(AppTemplateComponent::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as AppTemplateComponent

    /**
     * The splash waits until the component built after the remote config fetch is in place, and
     * paid screens until every controller has run on it.
     */
    @Test
    fun onlyTheFinalPassInitializesAndOnlyAfterTheControllersIsItConfigured() {
        val first = component()
        Injector.initialize(first, false)
        assertSame(first, Injector.obtain().component())
        assertFalse(Injector.isInitialized())

        val final = component()
        Injector.initialize(final, true)
        assertSame(final, Injector.obtain().component())
        assertTrue(Injector.isInitialized())
        assertFalse(Injector.isInitializedAndConfigured)

        Injector.obtain().setConfigurationInitialized()
        assertTrue(Injector.isInitializedAndConfigured)

        // A rebuilt component starts unconfigured again.
        Injector.initialize(component(), true)
        assertFalse(Injector.isInitializedAndConfigured)
    }
}
