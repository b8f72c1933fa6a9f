/*
 * Checks two screen-reporting functions on a Tealium instance. Each sent view is read from
 * Robolectric's log under the "Tealium" tag, where one report is one message.
 */
package app.analytics

import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TealiumScreenReporterTest {

    private val tealium = Tealium.create(
        "politico_instance",
        TealiumConfig(RuntimeEnvironment.getApplication(), "account", "profile", Environment.DEV),
    )

    private fun reported() = ShadowLog.getLogsForTag("Tealium").map { it.msg }

    @Test
    fun categoryScreenIsReportedOnlyForANamedList() {
        tealium.reportCategoryScreen(null, "area")
        // The literal string "null" is treated like a missing list name and sends nothing.
        tealium.reportCategoryScreen("null", "area")
        assertTrue(reported().isEmpty())

        // With no ad area the view has no ad_unit_section, and site_section is the list name in
        // lower case.
        tealium.reportCategoryScreen("Sport", null)
        val view = reported().single()
        assertTrue(view, view.contains("page_name=Category List: Sport"))
        assertTrue(view, view.contains("site_section=sport"))
        assertTrue(view, !view.contains("ad_unit_section"))
    }

    @Test
    fun registrationScreenGoesToTheDefaultAdArea() {
        tealium.reportRegistrationScreen(null)
        // The call without a page name sends nothing, so the single view comes from this one.
        tealium.reportRegistrationScreen("Register")
        val view = reported().single()
        assertTrue(view, view.contains("page_type=registration"))
        assertTrue(view, view.contains("ad_unit_section=default"))
    }
}
