/*
 * Shows account-deletion instructions and lets the user either email a configured contact address
 * or close the screen. Callers launch it through Launcher.start, which stores the user's email in
 * the intent. onCreate then puts that address and the contact address into placeholders in the
 * layout's message text. The email button builds a mailto URI from the contact address plus
 * encoded subject and body strings and passes it to whichever app handles it, showing a toast if
 * that fails.
 */
package pl.lordator.android.appcoral.view.activity.my_account.delete_account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import pl.lordator.android.appcoral.databinding.ActivityDeleteAccountBinding
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.article.util.applyBottomInsetPadding
import pl.lordator.android.lib.article.util.applyTopInsetMargin
import app.resources2.StringResources

class DeleteAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDeleteAccountBinding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.emailButton.setOnClickListener(createMailClickListener())

        // The layout's text is the template, and it is read from a freshly inflated view on each
        // onCreate, so the placeholders are there to replace every time.
        val template = binding.messageText.text.toString()

        // Fill the contact address and the user's address into the message placeholders
        binding.messageText.text = template
            .replace("MAIL@TO", AppConfig.read(BuildConfigInterface.ACCOUNT_DELETION_CONTACT_EMAIL) as String)
            .replace("MAIL@FROM", intent.getStringExtra(USER_EMAIL_KEY)!!)

        binding.exitButton.setOnClickListener(createExitClickListener())

        applyInsets(binding)
    }

    private fun createMailClickListener() = View.OnClickListener {
        openMailClient()
    }

    private fun openMailClient() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = buildMailUri()
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, getMailErrorMessage(), Toast.LENGTH_LONG).show()
        }
    }

    private fun createExitClickListener() = View.OnClickListener {
        finish()
    }

    private fun buildMailUri(): Uri {
        // Subject and body are percent-encoded, so "Delete account" becomes "Delete%20account" and
        // spaces or & cannot break the query. The contact address is inserted as read.
        return Uri.parse("mailto:${getContactEmail()}?subject=${getMailSubject()}&body=${getMailBody()}")
    }

    private fun getContactEmail() = AppConfig.read(BuildConfigInterface.ACCOUNT_DELETION_CONTACT_EMAIL) as String

    private fun getMailErrorMessage() = getString(StringResources.delete_action_mail_error)

    private fun getMailSubject() =
        getString(StringResources.delete_action_mail_subject).encode()

    private fun getMailBody() =
        getString(StringResources.delete_action_mail_message).encode()

    private fun String.encode() = Uri.encode(this)

    private fun applyInsets(binding: ActivityDeleteAccountBinding) {
        binding.toolbar.applyTopInsetMargin(binding.toolbar.layoutParams as AppBarLayout.LayoutParams)
        binding.rootContainer.applyBottomInsetPadding(false)
    }

    companion object Launcher {

        private const val USER_EMAIL_KEY = "USER_EMAIL"

        fun start(activity: Activity, email: String) {
            val intent = Intent(activity, DeleteAccountActivity::class.java).also {
                it.putExtra(USER_EMAIL_KEY, email)
            }
            activity.startActivity(intent)
        }
    }

}
