/*
 * Renders an AdModel list item inside an AdView. inflate builds the view in code and keeps a
 * reference to it, and setUp supplies the ad provider. render passes the content and the provider
 * to the view, but only once both are present.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.pedrogomez.renderers.Renderer
import pl.lordator.android.lib.apptemplate.internal.ads.AdProvider
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdView

@StabilityInferred(parameters = 0)
class AdRenderer(): Renderer<AdModel>() {

    override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = AdView(parent.context)
        // Kept so that render can reach the view; until inflate runs, adView stays null and render
        // draws nothing.
        this.adView = view
        return view
    }

    override fun hookListeners(rootView: View) {
    }

    override fun setUpView(rootView: View) {
    }

    private var adView: AdView? = null

    override fun render() {
        val adProvider = this.adProvider
        if (adProvider != null) {
            val adModel = content
            if (adModel != null) {
                adView?.render(adModel, adProvider)
            }
        }
    }

    private var adProvider: AdProvider<*, *>? = null

    /**
     * Call this before render. If it is never called, or is called with null, render leaves the
     * view untouched.
     */
    fun setUp(adProvider: AdProvider<*, *>?) {
        this.adProvider = adProvider
    }
}
