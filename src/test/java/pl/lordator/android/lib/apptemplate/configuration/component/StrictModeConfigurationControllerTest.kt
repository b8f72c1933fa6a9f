/*
 * Checks that only the "debug" build type makes StrictModeConfigurationController change the
 * thread policy, which is compared with LAX through toString.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import android.os.StrictMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StrictModeConfigurationControllerTest {

    @After
    fun tearDown() {
        // Both policies go back to LAX, so a strict policy set by the debug run does not reach
        // later tests in the same process.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
    }

    @Test
    fun checksRunInDebugBuildsOnly() {
        StrictModeConfigurationController("release").initialize()
        assertEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString())

        StrictModeConfigurationController("debug").initialize()
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString())
    }
}
