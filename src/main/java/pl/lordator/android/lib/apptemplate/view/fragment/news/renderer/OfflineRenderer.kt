/*
 * Draws the offline list item from the item_offline layout. The model carries no data, so render
 * and cleanUp do nothing, and only setUpView changes the inflated view.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer
import pl.lordator.android.lib.typeface.TypefaceTextView

@StabilityInferred(parameters = 0)
class OfflineRenderer : BaseRenderer<OfflineModel>() {
    override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.item_offline, parent, false)
    }

    override fun setUpView(rootView: View?) {
        // Hides the bookmark offline text. The null-checked calls make this a no-op when rootView
        // is null or the layout has no view with that id.
        rootView?.findViewById<TypefaceTextView>(R.Ids.bookmark_offline_view)?.visibility = View.GONE
    }

    override fun render() {
        //Nothing to do
    }

    override fun cleanUp() {
    }
}
