package pl.lordator.android.appcoral

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity

/**
 * Steps through the started app's own views for the account tests: the menu's items, the login
 * screen's fields and buttons, and waiting on the main looper while the app's calls answer.
 */
internal object AccountSteps {
    const val EMAIL = "reader@example.com"
    const val PASSWORD = "paper-lantern-42"

    /** Opens whatever the app starts after a click, until nothing more is started for a while. */
    private const val QUIET_MS = 1_500L

    /** Runs the main looper until the condition holds (the app's calls answer on their own threads). */
    fun until(what: String, condition: () -> Boolean) =
        assertTrue("timed out waiting for $what", AppStarter.until { condition() })

    /** Clicks the view and opens what the app starts from it. */
    fun click(started: AppStarter.Started, view: View) {
        assertTrue("not clicked: $view", view.performClick())
        AppStarter.follow(started, QUIET_MS)
    }

    /** Waits until the app starts a screen (after its call answers), then opens it. */
    fun awaitScreen(started: AppStarter.Started) {
        until("a screen to be started") { shadowOf(started.application).peekNextStartedActivity() != null }
        AppStarter.follow(started, QUIET_MS)
    }

    /** Opens the main screen's menu with its toolbar button and clicks the item with this title. */
    fun menuItem(started: AppStarter.Started, title: String) {
        val main = started.screen()
        assertTrue("not the main screen: ${started.activities} ${started.notes}", main is MainActivity)
        main!!.findViewById<View>(R.Ids.toolbar_navigation_button).performClick()
        val list = main.findViewById<RecyclerView>(R.Ids.navigation_recycler_view)
        var item: View? = null
        assertTrue("no $title in the menu", Views.scroll(list) { row -> viewWithText(row, title)?.also { item = it } != null })
        click(started, rowOf(item!!))
    }

    /** Back to this screen, as the back key would go: the screens above it close, it is resumed. */
    fun backTo(started: AppStarter.Started, controller: org.robolectric.android.controller.ActivityController<out Activity>) {
        // Back closes the screens above it.
        started.activities.dropWhile { it !== controller.get() }.drop(1).filter { !it.isFinishing }.forEach { it.finish() }
        controller.restart().resume()
        started.shown = controller
        // and drawn at the display's next frame
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }

    /** Logs in on the login screen shown, with this password, and waits for its answer. */
    fun logIn(started: AppStarter.Started, password: String) {
        val login = started.screen() as LoginActivity
        if (login.findViewById<View>(IdResources.password_edit_text).visibility != View.VISIBLE) {
            type(login.findViewById(IdResources.email_edit_text), EMAIL)
            login.findViewById<View>(IdResources.continue_button).performClick()
        }
        type(login.findViewById(IdResources.password_edit_text), password)
        login.findViewById<View>(IdResources.continue_button).performClick()
        val error = login.findViewById<View>(IdResources.login_error_view)
        until("the login answer") { login.isFinishing || error.visibility == View.VISIBLE }
    }

    fun type(field: View, text: String) {
        val edit = if (field is EditText) field else descendants(field).filterIsInstance<EditText>().first()
        edit.setText(text)
    }

    fun viewWithText(root: View, text: String): View? =
        descendants(root).firstOrNull { it is TextView && it.text.toString() == text }

    fun rowOf(view: View): View {
        var row = view
        while (!row.isClickable && row.parent is View) row = row.parent as View
        return row
    }

    fun descendants(root: View): List<View> = Views.all(root, View::class.java)
}
