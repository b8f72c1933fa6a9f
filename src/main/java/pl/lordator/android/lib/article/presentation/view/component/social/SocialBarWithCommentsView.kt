/*
 * Shows a comments entry and four share buttons (Facebook, Twitter, WhatsApp, Viber) and
 * broadcasts taps to every registered listener. Construction inflates the layout, caches the child
 * views and registers this view as the click handler for the comments entry and the share buttons.
 * onClick turns the tapped view's id into a new ShareItem and passes it to each listener in
 * registration order. Each initialize call adds a listener and hides the comments entry, and
 * release removes all listeners.
 */
package pl.lordator.android.lib.article.presentation.view.component.social

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.SocialModel
import pl.lordator.android.lib.article.presentation.view.component.social.item.CommentShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.FacebookShare
import pl.lordator.android.lib.article.presentation.view.component.social.item.ShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.TwitterShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.ViberShareItem
import pl.lordator.android.lib.article.presentation.view.component.social.item.WhatsappShareItem

class SocialBarWithCommentsView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), View.OnClickListener, SocialBarInterface {

    /**
     * These lateinit fields are assigned in initLayout during init, and reading any of them before
     * that throws.
     */
    private lateinit var commentsView: ViewGroup
    private lateinit var commentsContainer: ViewGroup
    private lateinit var commentsText: TextView
    private lateinit var commentsProgress: ProgressBar
    private lateinit var commentsIcon: View
    private lateinit var facebookButton: ImageButton
    private lateinit var twitterButton: ImageButton
    private lateinit var whatsappButton: ImageButton
    private lateinit var viberButton: ImageButton

    /**
     * Listeners are kept in call order and duplicates are allowed, so a listener passed to
     * initialize twice is notified twice per tap.
     */
    private val clickListeners: MutableList<OnSocialBarClickListener> = ArrayList()

    init {
        initLayout()
    }

    private fun hideCommentsButton() {
        commentsView.visibility = View.GONE
        // Once the comments entry is GONE, the Facebook button takes the left-round drawable in
        // place of its layout background.
        facebookButton.background = ContextCompat.getDrawable(context, R.drawable.article_social_fb_left_round_background)
    }

    private fun initLayout() {
        // Inflates into this view, so the findViewById calls below search the new children.
        View.inflate(context, R.layout.view_socialbar_with_commnets, this)
        commentsContainer = findViewById(R.id.comments_container);
        commentsView = findViewById(R.id.comments_view);
        commentsView.setOnClickListener(this)
        commentsText = findViewById(R.id.comments_text);
        commentsProgress = findViewById(R.id.comments_text_progress);
        commentsIcon = findViewById(R.id.comments_text_icon);
        facebookButton = findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(this);
        twitterButton = findViewById(R.id.twitter_button);
        twitterButton.setOnClickListener(this);
        whatsappButton = findViewById(R.id.whatsapp_button);
        whatsappButton.setOnClickListener(this);
        viberButton = findViewById(R.id.viber_button);
        viberButton.setOnClickListener(this);
    }

    override fun initialize(onSocialBarClickListener: OnSocialBarClickListener, facebookAppId: String?, socialModel: SocialModel) {
        clickListeners.add(onSocialBarClickListener)
        // Runs on every initialize call, and nothing in this class makes the comments entry
        // visible again.
        hideCommentsButton()
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing is sent.
        val id: Int? = view?.id
        var shareItem: ShareItem? = null
        if (id == R.id.comments_view) {
            shareItem = CommentShareItem()
        } else if (id == R.id.facebook_button) {
            shareItem = FacebookShare()
        } else if (id == R.id.twitter_button) {
            shareItem = TwitterShareItem()
        } else if (id == R.id.whatsapp_button) {
            shareItem = WhatsappShareItem()
        } else if (id == R.id.viber_button) {
            shareItem = ViberShareItem()
        }

        // Ids not listed above leave shareItem null and are ignored. For example, one tap on the
        // Twitter button builds one TwitterShareItem and passes that same instance to each
        // listener in turn.
        if (shareItem != null) {
            for (clickListener in clickListeners) {
                clickListener.onClickSocialBar(shareItem)
            }
        }
    }

    override fun release() {
        // After clearing, taps are ignored until initialize adds a listener again.
        clickListeners.clear()
    }

    override fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE;
    }
}
