/*
 * Builds route strings as key=value pairs by plain concatenation, with no encoding. An article
 * route joins two pairs with "&", so values containing "&" or "=" make it ambiguous.
 */
package pl.lordator.android.appcoral.view.activity.my_account

object AccountRoutes {

    fun createAccountRoute() = createTabRoute("myAccount")

    fun createArticleRoute(serviceUuid: String, uuid: String): String {
        return "serviceUuid=" + serviceUuid + "&uuid=" + uuid
    }

    fun createCategoryRoute(category: String) = "show_category=" + category

    private fun createTabRoute(tabName: String) = "show_tab=" + tabName

}
