/*
 * Builds named analytics events and sends them through `OnetAnalytics` extension functions. Each
 * function creates an `Event` with the builder, sets a fixed name and any parameters, and passes
 * it to `trackEvent`. `trackRaw` instead sends a caller-supplied name and parameter map to
 * `trackRawEvent`, together with `TealiumTracker::class.java`. A static list of `EventDef` entries
 * declares the event names and their parameter keys, and `getAllEventsDef` exposes that list.
 * Extension properties on `Event` test whether an event is a save-icon event or is listed as
 * blocked for Tealium.
 */
package app.analytics

import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.analytics.onet.event.EventDef

object OnetEventTracker {

  /**
   * Each `EventDef` pairs an event name with the parameter keys it carries, and these keys match
   * the builder calls below. For example, "login_button" declares "us_em", the key `loginButton`
   * sets, so a renamed parameter must change in both places.
   */
  private val allEventsDef = listOf(
    EventDef("login_button", "us_em"),
    EventDef("reset_password_button"),
    EventDef("article_save_icon", "title", "CLIENT_SPECIFIC_DATA"),
    EventDef("article_save_icon_remove", "title", "CLIENT_SPECIFIC_DATA"),
    EventDef("my_account_create_account_button"),
    EventDef("my_account_saved_article_click"),
    EventDef("modal_app_features_view"),
    EventDef("create_account_modal_button"),
    EventDef("already_have_account_modal_link"),
    EventDef("my_account_login_link"),
    EventDef("log_out_button"),
    EventDef("notification_subscribe_on", "notification_category"),
    EventDef("notification_subscribe_off", "notification_category"),
    EventDef("account_save_changes_button"),
    EventDef("account_saved_articles_delete_swipe"),
    EventDef("account_saved_articles_delete_click"),
    EventDef("delete_account"),
    EventDef("registration_success", "params"),
    EventDef("reg_login_link_confirmed"),
    EventDef("reg_magic_link_confirmed"),
    EventDef("reg_login_email_requested", "us_em"),
    EventDef("registration_view_presented", "register_page_name"),
    EventDef("DETAIL_LOADED", "CLIENT_SPECIFIC_DATA"),
    EventDef("LIST_LOADED", "LIST_NAME", "CATEGORY_ID", "ADS_AREA").ignoreWhen("OFFSET"),
  )

  /**
   * Builds a new list on every call and is read only by `notAllowedForTealium`; names are matched
   * exactly, so case matters.
   */
  private fun tealiumBlockedEvents(): List<String> =
    listOf(
      "DETAIL_ADDED_TO_BOOKMARKS",
      "DETAIL_REMOVED_FROM_BOOKMARKS",
      "LOGIN_REQUIRED_POPUP_APPEARED",
    )

  /**
   * Unlike the other functions here, this one accepts any name and parameter map without a
   * matching `EventDef` and routes the event through `trackRawEvent` with `TealiumTracker` as the
   * target class.
   */
  fun OnetAnalytics.trackRaw(name: String, params: Map<String, Any?>) {
    val event = Event.builder().apply {
      name(name)
      parameters(params)
    }.build()

    trackRawEvent(event, TealiumTracker::class.java)
  }

  /**
   * Shared by every tracker that sends only a name and no parameters.
   */
  private fun buildEvent(name: String): Event = Event.builder().apply { name(name) }.build()

  /**
   * The name comes from `isRemoved`, and "title" is set even when null, while CLIENT_SPECIFIC_DATA
   * is added only for a non-null map. For example, `isRemoved=true` with a null map sends
   * "article_save_icon_remove" carrying only "title".
   */
  fun OnetAnalytics.articleSaveIcon(title: String?, clientSpecificData: Map<String, String>?, isRemoved: Boolean) {
    val name = if (isRemoved) "article_save_icon_remove" else "article_save_icon"
    val builder = Event.builder().apply {
      name(name)
      parameter("title", title)
      clientSpecificData?.let {
        parameter("CLIENT_SPECIFIC_DATA", it)
      }
    }

    val event = builder.build()
    this.trackEvent(event)
  }

  fun OnetAnalytics.myAccountSavedArticleClick() {
    this.trackEvent(buildEvent("my_account_saved_article_click"))
  }

  fun OnetAnalytics.myAccountCreateAccountButton() {
    this.trackEvent(buildEvent("my_account_create_account_button"))
  }

  fun OnetAnalytics.modalAppFeaturesView() {
    this.trackEvent(buildEvent("modal_app_features_view"))
  }

  fun OnetAnalytics.createAccountModalButton() {
    this.trackEvent(buildEvent("create_account_modal_button"))
  }

  fun OnetAnalytics.alreadyHaveAccountModalLink() {
    this.trackEvent(buildEvent("already_have_account_modal_link"))
  }

  fun OnetAnalytics.myAccountLoginLink() {
    this.trackEvent(buildEvent("my_account_login_link"))
  }

  /**
   * The email goes under "us_em", the same key `magicLinkAuthorizationRequested` uses.
   */
  fun OnetAnalytics.loginButton(email: String) {
    val builder = Event.builder().apply {
      name("login_button")
      parameter("us_em", email)
    }

    val event = builder.build()
    this.trackEvent(event)
  }

  fun OnetAnalytics.resetPasswordButton() {
    this.trackEvent(buildEvent("reset_password_button"))
  }

  fun OnetAnalytics.registrationWallLoginActionConfirmed() {
    this.trackEvent(buildEvent("reg_login_link_confirmed"))
  }

  /**
   * A null email is passed to the builder unchanged under "us_em".
   */
  fun OnetAnalytics.magicLinkAuthorizationRequested(email: String?) {
    val builder = Event.builder().apply {
      name("reg_login_email_requested")
      parameter("us_em", email)
    }

    val event = builder.build()
    this.trackEvent(event)
  }

  fun OnetAnalytics.magicLinkAuthorizationSuccessful() {
    this.trackEvent(buildEvent("reg_magic_link_confirmed"))
  }

  fun OnetAnalytics.logOutButton() {
    this.trackEvent(buildEvent("log_out_button"))
  }

  /**
   * `isEnabled=true` sends "notification_subscribe_on", false sends "notification_subscribe_off";
   * both carry the category under "notification_category".
   */
  fun OnetAnalytics.notificationSubscribe(category: String, isEnabled: Boolean) {
    val name = if (isEnabled) "notification_subscribe_on" else "notification_subscribe_off"
    val builder = Event.builder().apply {
      name(name)
      parameter("notification_category", category)
    }

    val event = builder.build()
    this.trackEvent(event)
  }

  fun OnetAnalytics.accountSavedArticlesDeleteSwipe() {
    this.trackEvent(buildEvent("account_saved_articles_delete_swipe"))
  }

  fun OnetAnalytics.accountSavedArticlesDeleteClick() {
    this.trackEvent(buildEvent("account_saved_articles_delete_click"))
  }

  /**
   * Returns the same list instance on every call.
   */
  fun getAllEventsDef(): List<EventDef> = allEventsDef

  /**
   * An exact string match on the name, so only events built by `articleSaveIcon` with
   * `isRemoved=false` match.
   */
  val Event.isArticleSaveIcon: Boolean
    get() = name == "article_save_icon"

  val Event.isArticleSaveIconRemove: Boolean
    get() = name == "article_save_icon_remove"

  /**
   * For example, an event named "DETAIL_ADDED_TO_BOOKMARKS" gives true and "article_save_icon"
   * gives false.
   */
  val Event.notAllowedForTealium: Boolean
    get() = tealiumBlockedEvents().contains(name)
}
