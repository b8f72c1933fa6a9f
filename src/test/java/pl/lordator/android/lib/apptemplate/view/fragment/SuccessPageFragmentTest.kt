/*
 * Recreates an activity hosting SuccessPageFragment and feeds the close URL to the fragment's
 * WebViewClient, checking that the close reaches the recreated activity. Host adds the fragment
 * only when there is no saved state. After recreate, the fragment manager therefore holds the one
 * restored fragment rather than two.
 */
package pl.lordator.android.lib.apptemplate.view.fragment

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuccessPageFragmentTest {

    /** A screen that shows the success page, as the detail and paid screens do. */
    class Host : FragmentActivity(), SuccessPageListener {
        var closed = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, SuccessPageFragment.create("https://example.com/success", this)).commitNow()
            }
        }

        override fun onPageCloseButtonClicked() {
            closed = true
        }

        override fun onSuccessPageLoginButtonClicked() {}

        override fun onSuccessPageRegisterButtonClicked() {}

        override fun onWebLinkClicked(url: String) {}
    }

    /** The page's "back to the app" link, after the system has recreated the screen (a rotation, say). */
    @Test
    fun aRecreatedPageTellsItsNewScreenOfTheClose() {
        // Every method of this proxy component returns null, and true marks it as the final pass,
        // so code that injects through Injector finds a component in place.
        Injector.initialize(java.lang.reflect.Proxy.newProxyInstance(
            AppTemplateComponent::class.java.classLoader, arrayOf(AppTemplateComponent::class.java)
        ) { _, _, _ -> null } as AppTemplateComponent, true)
        val host = Robolectric.buildActivity(Host::class.java).setup().recreate().get()

        // single() fails if both the restore and onCreate had added a fragment.
        val page = host.supportFragmentManager.fragments.single() as SuccessPageFragment
        val web = page.requireView().findViewById<WebView>(pl.lordator.android.lib.article.R.id.web_view_payment)
        // Calls shouldOverrideUrlLoading with the close URL directly; no page is loaded.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "piano-ras://close")
        assertTrue(host.closed)
    }
}
