/*
 * Gives AppConfigurationProvider this app's account, bookmarks, lifecycle delegate and magic-link
 * intent handler; each factory method builds a new instance every time it is called.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import pl.lordator.android.appcoral.view.activity.my_account.magic_link.MagicLinkHandler

class AppConfiguration(private val context: Context) : AppConfigurationProvider(context) {

    override fun createAppAccount() = PoliticoAccount()

    override fun createBookmarks() = PoliticoBookmarks()

    override fun createLifecycleDelegate() =
        AccountLifecycleDelegate(
            context
        )

    override fun createCustomIntentHandler() =
        MagicLinkHandler(
            context
        )
}
