package pl.lordator.android.lib.apptemplate.ioc

import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent

/**
 * Holds the application's current DI component. The application hands in a component on each
 * pass: the first one at start, the final one once the remote config has been fetched. Only the
 * final pass makes the injector initialized, and the application marks it configured when every
 * controller has run.
 */
class Injector private constructor(private val component: AppTemplateComponent) {

    @Volatile
    private var configurationInitialized = false

    fun component(): AppTemplateComponent = component

    fun setConfigurationInitialized() {
        configurationInitialized = true
    }

    /**
     * Implemented by parts that need the component once it exists.
     */
    interface InjectorInitListener {
        fun onComponentInitialized()
    }

    companion object {

        @Volatile
        private var instance: Injector? = null

        @Volatile
        private var finalInitialization = false

        /**
         * Replaces the component. Each pass starts unconfigured.
         */
        @JvmStatic
        fun initialize(component: AppTemplateComponent, finalInitialization: Boolean) {
            instance = Injector(component)
            this.finalInitialization = finalInitialization
        }

        /**
         * Throws IllegalStateException before the application has handed in a component.
         */
        @JvmStatic
        fun obtain(): Injector =
            instance ?: throw IllegalStateException("Injector is not initialized, no component yet")

        /**
         * True once the final component (after the remote config fetch) is in place.
         */
        @JvmStatic
        fun isInitialized(): Boolean = instance != null && finalInitialization

        @JvmStatic
        val isInitializedAndConfigured: Boolean
            get() = isInitialized() && instance?.configurationInitialized == true
    }
}
