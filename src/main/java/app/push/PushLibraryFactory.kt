package app.push

import pl.lordator.android.appcoral.Application
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary

object PushLibraryFactory {

    /**
     * Holds the most recently created library; each create call replaces the previous reference.
     */
    private var library: JallaVoLibrary? = null

    /**
     * Creates a new push library for the specified booting application
     *
     * @param application Instance of a booting application
     *
     * @return New instance of the push library interface
     */
    @JvmStatic
    fun create(application: Application): PushLibrary {
        val newPushLibrary = JallaVoLibrary(application)
        library = newPushLibrary

        return newPushLibrary
    }
}
