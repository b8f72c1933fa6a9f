/*
 * Tracks the article on an article detail screen and reacts to bookmark and login events. Article
 * callbacks keep the article id, title and client-specific data current. Those values feed
 * analytics, the login route and the composer variables. A bookmark toggle always sends an
 * analytics event and can show a short centred popup that fades in and out. When bookmarking needs
 * login, a dialog is shown; its login click starts LoginActivity through the stored launcher, and
 * its register click starts a composer flow. hostActivity lives from onCreate to onDestroy, and
 * the login click does nothing outside that window.
 */
package pl.lordator.android.appcoral.configuration

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

import javax.inject.Inject

import app.di.AppComponentImpl
import app.analytics.OnetEventTracker
import app.resources2.StringResources
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.utils.colorSpan
import pl.lordator.android.appcoral.view.activity.my_account.AccountRoutes
import pl.lordator.android.appcoral.view.activity.my_account.LoginRegisterDialog
import pl.lordator.android.appcoral.view.activity.my_account.getGetAction
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerData
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivityDecorator
import pl.lordator.android.lib.article.presentation.model.ArticleModel

class BookmarkDecorator : DetailActivityDecorator, LoginRegisterDialog.LoginDialogListener {

    /**
     * Set in onCreate and cleared in onDestroy; onLoginDialogLoginClick silently does nothing
     * while it is null.
     */
    private var hostActivity: Activity? = null
    /**
     * Stored by onLoginRequiredForBookmark so a later dialog click or authorization result can
     * start login with the same launcher; cleared in onDestroy.
     */
    private var loginResultLauncher: ActivityResultLauncher<android.content.Intent>? = null
    /**
     * Unprefixed client data, replaced on every article change or data update; it is read both by
     * analytics and, through prefixedClientData, by the composer.
     */
    private var clientData: Map<String, String>? = null
    private var articleTitle: String? = null

    @Inject
    lateinit var analytics: OnetAnalytics

    @Inject
    lateinit var genericComposerManager: GenericComposerManager

    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Both start empty, and getComposerCustomVariables returns an empty map until both are
     * non-empty; articleId is updated by onArticleChanged and onArticleDataUpdated.
     */
    private var articleCategory: String = ""
    private var articleId: String = ""

    /**
     * Injection runs at construction, so the lateinit fields are set before any decorator callback
     * reads them; a component of another type fails the cast with ClassCastException.
     */
    init {
        // The application component provides the injection for this decorator
        (Injector.obtain().component() as AppComponentImpl).inject(this)
    }

    override fun onLoginRequiredForBookmark(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<android.content.Intent>,
    ) {
        // Saved before the dialog appears because its login click reaches onLoginDialogLoginClick,
        // which reads this field rather than the parameter.
        loginResultLauncher = resultLauncher
        LoginRegisterDialog(activity, analytics, this).also {
            it.show()
            it.updateDescription(buildDescription(activity))
            with(OnetEventTracker) { analytics.modalAppFeaturesView() }
        }
    }

    /**
     * Unlike the bookmark path, this starts login directly with the caller's launcher and no
     * dialog, routing back to the current category and id.
     */
    override fun onLoginRequired(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<android.content.Intent>,
        fromRegister: Boolean,
    ) = LoginActivity.start(
        activity = activity,
        resultLauncher = resultLauncher,
        applicationRoute = AccountRoutes.createArticleRoute(articleCategory, articleId),
        fromRegister = fromRegister
    )

    override fun onLoginDialogLoginClick() {
        hostActivity?.run {
            LoginActivity.start(
                activity = this,
                resultLauncher = loginResultLauncher,
                applicationRoute = AccountRoutes.createArticleRoute(articleCategory, articleId),
                fromRegister = false
            )
        }
    }

    /**
     * Register does not open LoginActivity; it hands the composer a variable set marked with the
     * save_article incentive plus the app id, article route and prefixed client data.
     */
    override fun onLoginDialogRegisterClick() {
        val data = GenericComposerData().apply {
            customVariables["reg_incentive_product"] = "save_article"
            customVariables["applicationId"] = accountRepository.applicationId
            customVariables["applicationRoute"] =
                AccountRoutes.createArticleRoute(articleCategory, articleId)
            if (prefixedClientData().isNotEmpty()) {
                customVariables.putAll(prefixedClientData())
            }
        }
        genericComposerManager.composeGlobal(data)
    }

    /**
     * Both colorSpan calls act on one builder and search the same unstyled desc, so each feature
     * name is highlighted where it occurs and the second call keeps the first highlight.
     */
    private fun buildDescription(context: Context): Spannable {
        val saveArticles = context.getString(
            StringResources.my_account_save_articles,
        )
        val customizeAlerts = context.getString(
            StringResources.my_account_customize_alerts,
        )
        val desc = context.getString(
            StringResources.my_account_desc,
        )

        // Highlights both feature names inside the description text
        val afterSaveArticles =
            SpannableStringBuilder(desc).colorSpan(
                context = context,
                description = desc,
                searchedText = saveArticles,
            )
        return afterSaveArticles.colorSpan(
            context = context,
            description = desc,
            searchedText = customizeAlerts,
        )
    }

    override fun onCreate(activity: Activity) {
        super<DetailActivityDecorator>.onCreate(activity)
        hostActivity = activity
    }

    override fun onCustomWebViewEvent(data: Map<String, Any>) {
        // Each lookup returns quietly when its key is missing or has the wrong type; for example,
        // a tealium_event with a name but no params map tracks nothing.
        val tealiumEvent = data["tealium_event"] as? Map<*, *> ?: return
        val name = tealiumEvent["name"] as? String ?: return
        val params = tealiumEvent["params"] as? Map<*, *> ?: return
        with(OnetEventTracker) { analytics.trackRaw(name = name, params = params as Map<String, Any?>) }
    }

    override fun onArticleChanged(
        article: ArticleModel,
        pageChanged: Boolean,
    ) {
        // Category is not touched here, so the route keeps whatever category is already set.
        clientData = article.clientSpecificData
        articleTitle = article.title.title
        articleId = article.id
    }

    /**
     * A partial update that replaces the id and client data but keeps the earlier title for
     * analytics.
     */
    override fun onArticleDataUpdated(uuid: String, clientSpecificData: Map<String, String>) {
        articleId = uuid
        clientData = clientSpecificData
    }

    override fun onBookmarkUpdate(
        isBookmarked: Boolean,
        activity: Activity,
        showPopup: Boolean,
    ) {
        // Sent on every update, even when no popup is shown; the last argument is the negation of
        // isBookmarked.
        with(OnetEventTracker) { analytics.articleSaveIcon(articleTitle, clientData, !isBookmarked) }
        if (!showPopup) return
        // Bookmarked shows the active icon with the saved text, and unbookmarked shows the
        // inactive icon with the removed text.
        if (isBookmarked) {
            showBookmarkPopup(
                R.drawable.ic_bookmark_active,
                StringResources.apptemplate_bookmark_popup_saved,
                activity,
            )
        } else {
            showBookmarkPopup(
                R.drawable.ic_bookmark_inactive,
                StringResources.apptemplate_bookmark_popup_removed,
                activity,
            )
        }
    }

    private fun showBookmarkPopup(imageId: Int, textId: Int, activity: Activity) {
        // Inflated with no parent and shown at wrap-content size, so the popup takes the layout's
        // own measured size.
        val layout = LayoutInflater.from(activity)
            .inflate(R.layout.popup_bookmarks, null, false) as LinearLayout
        layout.findViewById<TextView>(R.Ids.bookmark_popup_text).setText(textId)
        layout.findViewById<ImageView>(R.Ids.bookmark_popup_img).setImageResource(imageId)
        val popup = PopupWindow(
            layout,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // The fade-out is posted at the moment of showing, so the popup lives about 2300 ms: 300
        // ms in, about 1700 ms fully visible, then 300 ms out.
        fadeInAndShow(layout, popup, activity)
        scheduleFadeOut(layout, popup)
    }

    private fun fadeInAndShow(layout: LinearLayout, popup: PopupWindow, activity: Activity) {
        val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 300 }
        layout.startAnimation(fadeIn)
        popup.showAtLocation(activity.window.decorView.rootView, Gravity.CENTER, 0, 0)
    }

    private fun scheduleFadeOut(layout: LinearLayout, popup: PopupWindow) {
        // Posted to the main looper so the animation and dismissal run on the UI thread whichever
        // thread scheduled them.
        Handler(Looper.getMainLooper()).postDelayed({ fadeOutAndDismiss(layout, popup) }, 2000)
    }

    private fun fadeOutAndDismiss(layout: LinearLayout, popup: PopupWindow) {
        val fadeOut = AlphaAnimation(1f, 0f).apply { duration = 300 }
        layout.startAnimation(fadeOut)
        // The popup is dismissed only when the fade-out ends, so the layout fades to transparent
        // before the window disappears.
        fadeOut.setAnimationListener(PopupDismissListener(popup))
    }

    /**
     * After the base handling, the result's action picks the follow-up: PRESENT_LOGIN repeats the
     * login click and PRESENT_REGISTER the register flow, while a null or other action does
     * nothing.
     */
    override fun onAuthorizationActivityResult(result: ActivityResult) {
        super<DetailActivityDecorator>.onAuthorizationActivityResult(result)
        val action = result.data?.getGetAction()
        when (action) {
            "PRESENT_LOGIN" -> onLoginDialogLoginClick()
            "PRESENT_REGISTER" -> onLoginDialogRegisterClick()
        }
    }

    override fun onDestroy() {
        super<DetailActivityDecorator>.onDestroy()
        // Releases the activity and launcher so the decorator holds neither after the screen is
        // destroyed.
        hostActivity = null
        loginResultLauncher = null
    }

    override fun getComposerCustomVariables(): Map<String, String> {
        return buildMap {
            // Returning from buildMap here yields an empty map, so no partial variable set is
            // produced when category or id is unknown.
            if (articleCategory.isEmpty() || articleId.isEmpty()) return@buildMap
            put("reg_incentive_product", "pageviews")
            put("applicationId", accountRepository.applicationId)
            put(
                "applicationRoute",
                AccountRoutes.createArticleRoute(articleCategory, articleId)
            )
            if (prefixedClientData().isNotEmpty()) putAll(prefixedClientData())
        }
    }

    // Client specific article data with its keys prefixed for the composer
    private fun prefixedClientData() =
        clientData?.mapKeys {
            "clientSpecificData_${it.key}"
        }.orEmpty()

    /**
     * Only the end of the animation matters here: it dismisses the popup passed in at
     * construction.
     */
    class PopupDismissListener(private val popup: PopupWindow) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            popup.dismiss()
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }
}
