/*
 * Builds the account screen's push settings: a master push switch plus one switch-and-description
 * row per default notification label, created at runtime. Dependencies are injected in onCreate,
 * before onViewCreated builds the rows, because building them reads the view model and label
 * repository. Each row's switch carries the label tag, and later lookups use findViewWithTag. User
 * toggles go to the view model, while the observed category list pushes state back onto the
 * switches. A label that needs login, switched on while logged out, is stored as a pending tag and
 * opens a login dialog; refreshNotificationTags or resetLastSelectedSwitchCheck then settles it.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.binding.MyAccountBinding
import app.di.AppComponentImpl
import app.analytics.OnetEventTracker
import app.labels.JallaVoBulkLabelItem
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.StringResources
import app.resources2.StyleResources
import notifications.NotificationCategories
import pl.lordator.android.appcoral.notification.NotificationCategory

import com.evrolio.logger.RingLogger

import java.util.Locale

import javax.inject.Inject

import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository
import pl.lordator.android.appcoral.utils.colorSpan
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.internal.push.TokenSender
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import pl.lordator.android.lib.typeface.cache.CustomTypefaceCache

/**
 * Switches here are found again by their label tag, so the rows built in addDefaultLabelViews must
 * exist before any category update or refresh runs.
 */
internal class MyAccountFragment : Fragment() {

    @Inject
    lateinit var viewModel: MyAccountViewModel
    @Inject
    lateinit var analytics: OnetAnalytics
    @Inject
    lateinit var repository: JallaVoBulkLabelsRepository
    @Inject
    lateinit var composerManager: GenericComposerManager
    @Inject
    lateinit var accountRepository: AccountRepository

    private lateinit var binding: MyAccountBinding
    /**
     * Non-null only while attached to an activity that implements LogoutListener; otherwise logout
     * skips the callback.
     */
    private var listener: LogoutListener? = null
    /**
     * Kept so an open login dialog can be dismissed before a new one is shown.
     */
    private var dialog: LoginRegisterDialog? = null
    /**
     * Mirrors the repository's last selected tag; the other methods read the repository copy, not
     * this field.
     */
    private var lastSelectedTag: String? = null

    interface LogoutListener {
        fun onLogout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        RingLogger.info("MyAccountFragment onAttach")
        listener = activity as? LogoutListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated, because initViews reads the lateinit
        // viewModel and repository.
        val component = Injector.obtain().component() as AppComponentImpl
        component.inject(this)
        RingLogger.info("MyAccountFragment onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyAccountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RingLogger.info("MyAccountFragment onViewCreated")
        initViews()
        // Observing starts after initViews, so the first delivered list already finds the tagged
        // switches.
        observeNotificationCategories()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        RingLogger.info("MyAccountFragment onDetach")
    }

    private fun observeNotificationCategories() {
        viewModel.getNotificationCategories().observe(viewLifecycleOwner, this::onNotificationCategoriesChanged)
    }

    /**
     * Each category's enabled flag is applied to the switch whose tag equals its codename.
     * Afterwards, any pending login-required tag is applied.
     */
    private fun onNotificationCategoriesChanged(list: List<NotificationCategory>) {
        RingLogger.info("Notification categories updated: $list")
        list.forEach {
            updateSwitchState(it.codename, it.enabled)
        }
        refreshNotificationTags()
    }

    private fun initViews() {
        addDefaultLabelViews()
        setupPushSwitch()
        // Label switches start disabled when push is off, matching what the master switch listener
        // does later.
        setSwitchesEnabled(viewModel.isPushEnabled())
    }

    /**
     * Called from outside the fragment. Login-required switches are unchecked and unsubscribed
     * before bookmarks are cleared, and the activity is told last.
     */
    fun onLogoutClicked() {
        RingLogger.info("Logout clicked")
        removeLoginRequiringNotifications()
        viewModel.removeAllBookmarks()
        listener?.onLogout()
    }

    private fun getRepositoryTags() = repository.getTags()

    fun onSystemPushSettingsChanged() {
        RingLogger.info("System push settings changed")
        viewModel.onSystemPushSettingsChanged()
        // If the value changes, setting isChecked fires the master listener, which also updates
        // the label switches and the view model.
        binding.notificationsSwitch.isChecked = viewModel.isPushEnabled()
    }

    /**
     * Completes a toggle that checkLoginRequired deferred. It checks the saved tag's switch,
     * subscribes the matching default label, and clears the tag so the next category update does
     * not repeat it.
     */
    fun refreshNotificationTags() {
        RingLogger.info("Set manually tag after login. Tag is:${repository.getLastSelectedTag()}")
        repository.getLastSelectedTag()?.let { tag ->
            binding.notificationsTagsContainer.findViewWithTag<SwitchCompat>(tag).isChecked = true
            NotificationCategories.defaultLabels.find { it.tag == tag }?.let {
                viewModel.addNotificationCategories(listOf(it))
            }
            saveLastSelectedTag(null)
        }
    }

    fun resetLastSelectedSwitchCheck() {
        RingLogger.info("Reset last selected switch check")
        // Unlike refreshNotificationTags, the lookup here is null-safe, so a missing or null tag
        // is a no-op.
        binding.notificationsTagsContainer.findViewWithTag<SwitchCompat>(repository.getLastSelectedTag())?.isChecked = false
        saveLastSelectedTag(null)
    }

    /**
     * Dividers go only between rows, e.g. three labels give row, divider, row, divider, row: five
     * children.
     */
    private fun addDefaultLabelViews() {
        val defaultLabels = NotificationCategories.defaultLabels
        defaultLabels.forEachIndexed { index, item ->
            binding.notificationsTagsContainer.addView(createTagRow(item))
            if (index < defaultLabels.lastIndex) {
                binding.notificationsTagsContainer.addView(createDividerView())
            }
        }
    }

    private fun setupPushSwitch() {
        binding.run {
            notificationsSwitch.isChecked = viewModel.isPushEnabled()
            notificationsSwitch.setOnCheckedChangeListener(createCheckedChangeListener())
            // Returning true from sendPushData consumes the long press.
            notificationsSwitch.setOnLongClickListener { sendPushData() }
        }
    }

    /**
     * A row holds the switch at index 0 and the description at index 1; setSwitchesEnabled depends
     * on that order.
     */
    private fun createTagRow(item: JallaVoBulkLabelItem) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(createTagSwitch(item))
        addView(createDescriptionView(item))
    }

    private fun createTagSwitch(item: JallaVoBulkLabelItem) =
        SwitchCompat(ContextThemeWrapper(requireContext(), StyleResources.PushNotificationItem)).apply {
            text = item.displayName
            val isChecked = repository.isTagEnabled(item)
            RingLogger.info("Switch for ${item.displayName} is checked: $isChecked")
            setChecked(isChecked)
            // This tag is the key every findViewWithTag lookup in this class uses.
            tag = item.tag
            typeface = Typeface.createFromAsset(context.assets, context.getString(StringResources.apptemplate_typeface_bold))
            // Only react to changes made by the user, not to programmatic ones
            setOnCheckedChangeListener { _, isChecked ->
                if (isPressed && !checkLoginRequired(item, isChecked)) {
                    // Runs only when checkLoginRequired did not intercept. An intercepted switch
                    // stays checked on screen until it is refreshed or reset.
                    listOf(item).apply {
                        with(OnetEventTracker) { analytics.notificationSubscribe(item.displayName, isChecked) }
                        if (isChecked) {
                            viewModel.addNotificationCategories(this)
                        } else {
                            viewModel.removeNotificationCategories(this)
                        }
                    }
                }
            }
        }

    /**
     * Returns true only when the label needs login, the user is logged out and the switch is being
     * turned on; turning a label off is never blocked. The tag is saved even when the host is not
     * MyAccountActivity and no dialog appears.
     */
    private fun checkLoginRequired(item: JallaVoBulkLabelItem, isChecked: Boolean): Boolean {
        RingLogger.info("Login required: ${item.loginRequired}, isLogged: ${viewModel.isLogged()}, isChecked: $isChecked")
        if (item.loginRequired && !viewModel.isLogged() && isChecked) {
            RingLogger.info("Login required, show login dialog")
            saveLastSelectedTag(item.tag)
            dialog?.dismiss()
            (activity as? MyAccountActivity)?.let { activity ->
                dialog = LoginRegisterDialog(requireContext(), analytics, activity)
                dialog?.run {
                    updateDescription(buildLoginRequiredMessage(item.displayName))
                    show()
                }
                // The modal view event is tracked only when the dialog was actually created.
                with(OnetEventTracker) { analytics.modalAppFeaturesView() }
            }
            return true
        }
        return false
    }

    private fun saveLastSelectedTag(value: String?) {
        repository.setLastSelectedTag(value)
        lastSelectedTag = value
    }

    private fun createDescriptionView(item: JallaVoBulkLabelItem) = TextView(requireContext()).apply {
        typeface = CustomTypefaceCache.getFromAssets(context, context.getString(StringResources.apptemplate_typeface_georgia_normal))
        text = item.description
        setTextColor(ContextCompat.getColor(requireContext(), ColorResources.apptemplate_lead_color))
        // Only the bottom padding is replaced; the other three keep their current values.
        val paddingBottom = resources.getDimension(DimenRes.bookmark_padding).toInt()
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun buildLoginRequiredMessage(displayName: String): Spannable {
        // For example, "breaking news" becomes "Breaking News" before it is put into the message
        // and passed to colorSpan.
        val capitalized = displayName.toTitleCase()
        val string = getString(StringResources.must_be_logged_to_notification, capitalized)
        return SpannableStringBuilder(string).colorSpan(requireContext(), string, capitalized)
    }

    /**
     * Unlike the label switches, this listener also reacts to programmatic changes, such as the
     * one in onSystemPushSettingsChanged.
     */
    private fun createCheckedChangeListener() = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        RingLogger.info("Notifications switch changed to $isChecked")
        setSwitchesEnabled(isChecked)
        (requireActivity() as? MyAccountActivity)?.let { activity ->
            viewModel.onNotificationsSwitchChanged(isChecked, requireContext(), activity.activityResultHandler)
        }
    }

    private fun removeLoginRequiringNotifications() {
        RingLogger.info("Remove login requiring notifications")
        NotificationCategories.defaultLabels
            .filter { it.loginRequired }
            .map { item ->
                val switch = binding.notificationsTagsContainer.findViewWithTag<SwitchCompat>(item.tag)
                // This is a programmatic change, so the tag switch listener's isPressed check
                // keeps it from sending analytics or a second removal.
                if (switch.isChecked) {
                    switch.isChecked = false
                }
                item
            }
        // The removal list comes from repository state rather than from the switches, so labels
        // enabled elsewhere are covered too.
        getRepositoryTags()
            .filter { it.loginRequired && it.enabled }
            .apply {
                if (isEmpty())
                    // This return exits removeLoginRequiringNotifications itself, because apply is
                    // inline.
                    return
                viewModel.removeNotificationCategories(this, shouldRemoveFromPolitico = false)
            }
    }

    private fun createDividerView() = View(requireContext()).apply {
        setBackgroundResource(ColorResources.color_list_divider)
        // The divider height is 1 pixel, since the raw value is not converted from dp.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
        )
    }

    /**
     * Safe casts skip the plain divider views and any index without a child. Only each row's first
     * child, the switch, is enabled or disabled.
     */
    private fun setSwitchesEnabled(enabled: Boolean) {
        val container = binding.notificationsTagsContainer
        (0..container.childCount).forEach {
            (container.getChildAt(it) as? LinearLayout)?.getChildAt(0)?.isEnabled = enabled
        }
    }

    private fun updateSwitchState(tag: String, checked: Boolean) {
        RingLogger.info("Update switch state for tag: $tag, checked: $checked")
        val switch = binding.notificationsTagsContainer.findViewWithTag<SwitchCompat>(tag)
        // A codename with no matching switch is ignored.
        switch?.isChecked = checked
    }

    /**
     * Splits on single spaces, e.g. "BREAKING news" gives "Breaking News", because each word is
     * lowercased first.
     */
    private fun String.toTitleCase() = this.split(" ").joinToString(" ") { it.capitalizeFirstLetter() }

    private fun sendPushData(): Boolean {
        TokenSender(
            pushToken = viewModel.getPushToken(),
            pushNotificationIsEnabled = viewModel.isPushEnabled(),
            subscriberId = viewModel.getSubscriberId(),
        ).sendTokenInfo(binding.root, requireActivity())
        Toast.makeText(context, "Copied push data to clipboard", Toast.LENGTH_LONG).show()

        return true
    }

    /**
     * The whole word is lowercased, then its first character is title-cased in the default locale.
     * Empty pieces produced by consecutive spaces are returned unchanged.
     */
    private fun String.capitalizeFirstLetter(): CharSequence {
        val string = this.lowercase()
        return if (string.isNotEmpty()) {
            string.replaceFirstChar { c ->
                if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
            }
        } else string
    }
}
