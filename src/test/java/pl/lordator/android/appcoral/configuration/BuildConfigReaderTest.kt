/*
 * Checks that BuildConfigReader.get converts each setting to the type given as its type argument:
 * a string, a long, a list of booleans and a boolean.
 */
package pl.lordator.android.appcoral.configuration

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lordator.android.appcoral.BuildConfigInterface

/** The build's local settings, decrypted and read by their declared types. */
@RunWith(RobolectricTestRunner::class)
class BuildConfigReaderTest {

    @Test
    fun settingsAreReadByTheirTypes() {
        assertEquals("6f1d3c2a-8b4e-4f70-9a2d-3e5c7b9d1f20", BuildConfigReader.get<String>(BuildConfigInterface.API_WEBSITE_SPACE_ID))
        // The expected value is a Long because assertEquals compares boxed objects, and an Int
        // 600000 would not equal a Long result.
        assertEquals(600_000L, BuildConfigReader.get<Long>(BuildConfigInterface.API_CONFIG_CACHE_TIME_MILLIS))
        assertEquals(listOf(true, false, false), BuildConfigReader.get<List<Boolean>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_ENABLED_BY_DEFAULT))
        assertEquals(true, BuildConfigReader.get<Boolean>(BuildConfigInterface.ANALYTICS_ENABLED))
    }
}
