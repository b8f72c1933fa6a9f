/*
 * Base renderer for custom element models that makes clone public and makes subclasses receive
 * their lifecycle and a deep-link callback through setUp.
 */
package pl.lordator.android.lib.apptemplate.element

import androidx.lifecycle.Lifecycle
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer
import rx.functions.Action2

abstract class CustomElementRenderer<T : CustomElementModel> : BaseRenderer<T>() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    /**
     * Both arguments are nullable, so implementations must handle a missing lifecycle or callback.
     */
    abstract fun setUp(
        lifecycle: Lifecycle?,
        goToDeepLink: Action2<DeepLinkNavigator.Action, String>?,
    )
}
