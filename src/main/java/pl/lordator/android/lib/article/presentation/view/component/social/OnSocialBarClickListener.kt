/*
 * A single-method interface, so Kotlin callers can pass a lambda that takes the tapped share item.
 */
package pl.lordator.android.lib.article.presentation.view.component.social

import pl.lordator.android.lib.article.presentation.view.component.social.item.ShareItem

fun interface OnSocialBarClickListener {
    fun onClickSocialBar(shareItem: ShareItem)
}
