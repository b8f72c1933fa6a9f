/*
 * Shows a push-notification switch whose state and changes are handled by an injected presenter,
 * with this fragment acting as its view. onCreate injects the presenter, attaches this view to it
 * and registers the settings launcher, in that order, because the presenter can only be used after
 * injection. The presenter calls renderContent with the current state and showAppSettings to open
 * the system settings. Switch toggles, long presses, returns from settings and the resume, pause
 * and destroy events all flow back to the presenter.
 */
package pl.lordator.android.lib.apptemplate.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import javax.inject.Inject

import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.view.PushSettingsView
import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter

class PushSettingsFragment : Fragment(), PushSettingsView {

    @Inject
    lateinit var presenter: PushSettingsPresenter

    private lateinit var pushSwitch: SwitchCompat
    /**
     * Registered in onCreate, before the fragment starts, as registerForActivityResult requires,
     * and launched from showAppSettings.
     */
    private lateinit var requestResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeComponent()
        initializePresenter()
        initializeCallback()
    }

    private fun initializeCallback() {
        // The system settings screen gives no result, so the state is re-read on return
        requestResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            presenter.onSystemPushSettingsChanged()
        }
    }

    private fun initializeComponent() {
        Injector.obtain().component().inject(this)
    }

    private fun initializePresenter() {
        presenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_push, container, false)
        // The non-null assertion throws if the inflated layout has no view with this id.
        pushSwitch = view.findViewById<SwitchCompat>(R.Ids.push_switch)!!
        return view
    }

    override fun renderContent(pushEnabled: Boolean) {
        pushSwitch.visibility = View.VISIBLE
        // Detach the listener so setting the state does not report a user change
        pushSwitch.setOnCheckedChangeListener(null)
        pushSwitch.isChecked = pushEnabled
        // A fresh listener is attached on each render, so only later user toggles reach the
        // presenter.
        pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPushCheckedChanged(isChecked)
        }
        // The presenter's Boolean result decides whether the long press is consumed.
        pushSwitch.setOnLongClickListener {
            presenter.sendTokenInfo(it, activity)
        }
    }

    override fun showError(error: Any) {
        // do nothing
    }

    override fun showAppSettings() {
        requestResultLauncher.launch(createIntentForPushSettings(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.destroy()
        super.onDestroy()
    }
}
