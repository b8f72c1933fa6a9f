/*
 * Renders a list footer from a FooterModel. setUpView looks up the title view, render fills it
 * with the section's footer title, and a tap opens MainActivity with the section's deep link, area
 * and codename. Clicks are throttled and delivered on the main scheduler.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.model.FooterModel
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer
import pl.lordator.android.lib.toolkit.basic.RxUtil

class FooterRenderer : BaseRenderer<BaseSneakPeekModel>() {

    private var titleTextView: TextView? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Throws ClassCastException if the bound content is not a FooterModel.
     */
    private val footerModel: FooterModel
            get() = content as FooterModel

    override fun cleanUp() {
    }

    override fun hookListeners(rootView: View) {
        // throttleFirst passes only the first click in each 200 ms window, so rapid taps start a
        // single activity.
        RxView.clicks(rootView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applyMainScheduler())
                .subscribe { handleFooterClick(it) }
    }

    private fun handleFooterClick(void: Void?) {
        context.startActivity(
                MainActivity.createIntentWithDeeplink(
                        context,
                        footerModel.sectionDeepLink,
                        footerModel.area,
                        footerModel.sectionCodename
                )
        )
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.item_footer, parent, false)
    }

    override fun render() {
        // Does nothing when setUpView found no title view.
        titleTextView?.text = footerModel.sectionFooterTitle
    }

    override fun setUpView(rootView: View?) {
        // The view id comes from the article library's R class, not from this module's.
        titleTextView = rootView?.findViewById(pl.lordator.android.lib.article.R.id.footer_title)
    }

}
