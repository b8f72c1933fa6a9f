/*
 * Builds a bar of share buttons from an inflated layout and reports taps to one registered
 * listener. Construction inflates the layout first, then reads boolean XML attributes to show or
 * hide each button, then attaches click handlers that pair each button id with a ShareItem
 * subtype. A caller registers the listener through initialize, and release drops it. After
 * release, taps reach no one.
 */
package pl.lordator.android.lib.article.presentation.view.component.social

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StyleableRes
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.SocialModel
import pl.lordator.android.lib.article.presentation.view.component.social.item.EmailShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.FacebookShare
import pl.lordator.android.lib.article.presentation.view.component.social.item.MessangerShare
import pl.lordator.android.lib.article.presentation.view.component.social.item.ShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.SmsShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.TwitterShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.WhatsappShareItem

class SocialBarView
@JvmOverloads
constructor(private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), SocialBarInterface {

    // Nullable so that taps before initialize or after release are dropped, because notifyListener
    // uses a safe call.
    private var onSocialBarClickListener: OnSocialBarClickListener? = null

    // Order matters: the layout must be inflated first. setupViewsStyles and setupListeners look
    // up child views by id and assign them to non-null View types, which fails if those ids are
    // not yet present.
    init {
        View.inflate(context, R.layout.view_social_bar, this)
        setupViewsStyles(context, attrs)
        setupListeners()
    }

    override fun release() {
        onSocialBarClickListener = null
    }

    // Missing attributes default to false, so a show flag left unset hides its button.
    private fun getBoolean(typedArray: TypedArray, @StyleableRes booleanStyleableId: Int): Boolean {
        return typedArray.getBoolean(booleanStyleableId, false)
    }

    private fun initializeListener(@IdRes viewId: Int, itemShare: ShareItem) {
        val view:View = findViewById(viewId)
        // The ShareItem is created once per button during setup, and that same instance is passed
        // on every tap of that button.
        view.setOnClickListener { notifyListener(itemShare) }
    }

    private fun notifyListener(share: ShareItem) {
        onSocialBarClickListener?.onClickSocialBar(share)
    }

    private fun setupListeners() {
        initializeListener(R.id.view_whatsapp, WhatsappShareItem())
        initializeListener(R.id.view_email, EmailShareItem())
        initializeListener(R.id.view_sms, SmsShareItem())
        initializeListener(R.id.view_facebook, FacebookShare())
        initializeListener(R.id.view_twitter, TwitterShareItem())
        initializeListener(R.id.view_facebook_messenger, MessangerShare())
    }

    private fun setupViewsStyles(context: Context, attrs: AttributeSet?) {
        // The default style attribute and default style resource are both 0, so values come only
        // from the XML attributes and the theme.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SocialBarView, 0,  0)
        try {
            showView(getBoolean(typedArray, R.styleable.SocialBarView_showTwitter), R.id.view_twitter)
            showView(getBoolean(typedArray, R.styleable.SocialBarView_showEmail), R.id.view_email)
            showView(getBoolean(typedArray, R.styleable.SocialBarView_showSms), R.id.view_sms)
            showView(getBoolean(typedArray, R.styleable.SocialBarView_showWhatsapp), R.id.view_whatsapp)
            showView(getBoolean(typedArray, R.styleable.SocialBarView_showFacebookMessenger), R.id.view_facebook_messenger)

            // Facebook is only shown when an app id is configured and the flag is set
            if (typedArray.getString( R.styleable.SocialBarView_facebookAppId) != null
                    && getBoolean(typedArray, R.styleable.SocialBarView_showFacebook)) {
                // When the condition fails, showView is not called for Facebook. That button then
                // keeps the visibility set in the layout instead of being set to GONE like the
                // others.
                showView(true, R.id.view_facebook)
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws; it must
            // not be read after this point.
            typedArray.recycle()
        }
    }

    private fun showView(show: Boolean, @IdRes viewId: Int) {
        val view:View = findViewById(viewId)
        // GONE rather than INVISIBLE, so hidden buttons take up no space in the bar.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initialize(onSocialBarClickListener: OnSocialBarClickListener, facebookAppId: String?, socialModel: SocialModel) {
        // Only the listener is stored. A second call replaces the previous listener.
        this.onSocialBarClickListener = onSocialBarClickListener
    }

    override fun setVisible(visible: Boolean) {
        // Applies the same GONE rule as showView to the whole bar.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

}
