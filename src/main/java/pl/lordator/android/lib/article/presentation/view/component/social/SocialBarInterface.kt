package pl.lordator.android.lib.article.presentation.view.component.social

import pl.lordator.android.lib.article.presentation.model.SocialModel

/**
 * A bar of share buttons; its clicks go to the listener given in initialize until release.
 */
interface SocialBarInterface {

    fun initialize(onSocialBarClickListener: OnSocialBarClickListener, facebookAppId: String?, socialModel: SocialModel)

    fun setVisible(visible: Boolean)

    fun release()
}
