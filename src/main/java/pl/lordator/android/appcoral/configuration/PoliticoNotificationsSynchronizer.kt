/*
 * Keeps notification category subscriptions consistent between the push subscriber's labels
 * (pushDataSource, the "PPG" side) and the account's notification categories
 * (notificationDataSource, the "Politico" side), with ppgRepository recording each tag and whether
 * it reached the server. synchronize is the entry point. Depending on push state and login, it
 * seeds default labels, resends tags not yet synchronized, fetches categories, publishes them
 * through notificationCategories, and then reconciles them against the subscriber's labels. Every
 * request goes through launchNetworkCall on one shared scope. Each callback writes the outcome
 * back to ppgRepository with a synchronized flag, so a later synchronize picks up failures.
 */
package pl.lordator.android.appcoral.configuration

import com.jallavo.sdk.JallaVo
import com.evrolio.logger.RingLogger
import app.di.AppComponentImpl
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import notifications.NotificationCategories
import app.labels.JallaVoBulkLabelItem
import app.labels.JallaVoBulkLabels
import pl.lordator.android.appcoral.notification.NotificationCategory
import pl.lordator.android.appcoral.notification.NotificationDataSource
import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository
import pl.lordator.android.appcoral.configuration.push.bulk_label.PushDataSource
import pl.lordator.android.appcoral.utils.launchNetworkCall
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.push.PushManager
import pl.lordator.android.lib.apptemplate.internal.util.SingleLiveEvent
import pl.lordator.android.lib.apptemplate.ioc.Injector

/**
 * The injected fields are filled by the init block, not by the constructor, so they are usable as
 * soon as construction returns.
 */
@Singleton
class PoliticoNotificationsSynchronizer @Inject constructor() {

    @Inject
    lateinit var pushDataSource: PushDataSource

    @Inject
    lateinit var notificationDataSource: NotificationDataSource

    @Inject
    lateinit var ppgRepository: JallaVoBulkLabelsRepository

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var pushManger: PushManager

    /**
     * All requests share this scope, and coroutines started from it begin on the main dispatcher.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Written only after a successful category fetch. Read in onFetchSubscriberLabelsSuccess,
     * which needs it set before labels are compared.
     */
    private val categoriesEvent: SingleLiveEvent<List<NotificationCategory>> = SingleLiveEvent()
    val notificationCategories: SingleLiveEvent<List<NotificationCategory>> = categoriesEvent

    init {
        // Throws ClassCastException if the injector's component is not an AppComponentImpl.
        val appComponent = Injector.obtain().component() as AppComponentImpl
        appComponent.inject(this)
    }

    private fun addDefaultCategories() {
        // Runs only while the repository holds no tags. Passes false so the defaults go to the
        // push subscriber only, not to the account categories.
        if (ppgRepository.getTags().isEmpty())
            addNotificationsCategory(
                NotificationCategories.defaultLabels.filter { it.enabled },
                false
            )
    }

    private fun removeDisabledCategories(notSynchronizedTags: List<JallaVoBulkLabelItem>) {
        notSynchronizedTags
            .filter { !it.enabled }
            .apply {
                // True means a logged-in user also has these categories disabled on the account
                // side once the push removal succeeds.
                if (isNotEmpty()) removeNotificationsCategory(this, true)
            }
    }

    private fun addEnabledCategories(notSynchronizedTags: List<JallaVoBulkLabelItem>) {
        notSynchronizedTags
            .filter { it.enabled }
            .apply {
                if (isNotEmpty()) addNotificationsCategory(this, true)
            }
    }

    // Maps categories in the given state to the matching default labels and sets their enabled flag
    private fun updateLabelsEnabled(
        categories: List<NotificationCategory>,
        isEnabled: Boolean
    ): List<JallaVoBulkLabelItem> {
        // Example: categories [news enabled, sport disabled] with isEnabled=true give the default
        // label tagged "news", now flagged enabled. Codenames without a default label are dropped
        // by mapNotNull. onEach sets the flag on the default label objects themselves.
        return categories.filter {
            it.enabled == isEnabled
        }.mapNotNull { category ->
            NotificationCategories.defaultLabels.firstOrNull { it.tag == category.codename }
        }.onEach {
            it.enabled = isEnabled
        }
    }

    private fun fetchCategoriesOrLabels() {
        // A logged-in user gets categories fetched first, and that success then fetches labels.
        // Otherwise only labels are fetched.
        if (account.isLogged) fetchPoliticoNotificationCategories()
        else fetchSubscriberLabels()
    }

    private fun fetchPoliticoNotificationCategories() {
        RingLogger.info(message = "Push tags start fetch notification categories from api")

        // Categories are published before fetchSubscriberLabels is called, because the label
        // comparison reads them.
        launchNetworkCall(scope = scope, tag = "Synchronizer", description = "FETCH POLITICO NOTIFICATION CATEGORIES",
            call = { notificationDataSource.getNotificationsCategory() },
            success = { categories ->
                categoriesEvent.value = categories
                fetchSubscriberLabels()
            })

    }

    private fun fetchSubscriberLabels() {
        // An empty subscriber id means there is no push subscriber to query, so nothing is
        // fetched.
        if (getSubscriberId().isEmpty()) return

        RingLogger.info(message = "Push tags start fetch push push go labels")

        launchNetworkCall(scope = scope, tag = "Synchronizer", description = "FETCH PPG LABELS",
            call = { pushDataSource.getSubscriberLabels(getSubscriberId()) },
            success = { ppgLabels -> onFetchSubscriberLabelsSuccess(ppgLabels) })
    }

    private fun onFetchSubscriberLabelsSuccess(ppgLabels: JallaVoBulkLabels) {
        // Categories enabled on the account but absent from the subscriber's labels must be added
        // on the push side. If no categories were ever published, value is null and this stays
        // null.
        val enabledChangesForLabels = notificationCategories.value?.filter { it.enabled }
            ?.filter { category -> ppgLabels.items.none { it.value == category.codename } }
            ?.let { updateLabelsEnabled(it, isEnabled = true) }

        // The reverse case: categories disabled on the account but still present among the labels
        // must be removed from the push side.
        val disabledChangesForLabels = notificationCategories.value?.filter { !it.enabled }
            ?.filter { category -> ppgLabels.items.any { it.value == category.codename } }
            ?.let { updateLabelsEnabled(it, isEnabled = false) }

        if (!enabledChangesForLabels.isNullOrEmpty()) {
            RingLogger.info(message = "Push tags fetched, add to notification categories")
            // False because the account side already holds this state. Only the push side and the
            // local record change.
            addNotificationsCategory(enabledChangesForLabels, false)
        }

        if (!disabledChangesForLabels.isNullOrEmpty()) {
            removeNotificationsCategory(disabledChangesForLabels, false)
        }

        // user logged in when not unsubscribed tags exists
        if (categoriesEvent.value?.isEmpty() == true && account.isLogged && ppgRepository.getTags().isNotEmpty()) {
            ppgRepository.getTags()
                .filter { it.enabled }
                .apply {
                    addTagsToPolitico(this)
                }
        }
    }

    /**
     * Appends to the push subscriber first. On success, it either forwards each label to the
     * account side or records the labels as synchronized. On failure, it records them
     * unsynchronized so synchronize retries them.
     */
    fun addNotificationsCategory(
        labels: List<JallaVoBulkLabelItem>, shouldAddToPolitico: Boolean
    ) {
        if (getSubscriberId().isEmpty()) return

        launchNetworkCall(scope = scope, tag = "Synchronizer", description = "ADD TO PPG",
            call = { pushDataSource.appendTags(subscriberId = getSubscriberId(), labels = labels) },
            success = { _ ->
                if (shouldAddToPolitico && account.isLogged) addTagsToPolitico(labels) else ppgRepository.appendTags(
                    updatedTags = labels,
                    synchronized = true
                )
            },
            failed = { _ ->
                ppgRepository.appendTags(updatedTags = labels, synchronized = false)
            })
    }

    private fun addTagsToPolitico(labels: List<JallaVoBulkLabelItem>) {
        RingLogger.info(message = "Push tags add tags to Politico")
        // One request per label, so each label's synchronized flag is recorded on its own. A
        // partial failure leaves only the failed labels marked for retry.
        labels.forEach { label ->
            launchNetworkCall(scope = scope, tag = "Synchronizer", description = "ADD TO POLITICO",
                call = {
                    notificationDataSource.updateNotificationsCategory(
                        NotificationCategory(
                            codename = label.tag,
                            enabled = true
                        )
                    )
                },
                success = { ppgRepository.appendTags(updatedTags = listOf(label), synchronized = true) },
                failed = { ppgRepository.appendTags(updatedTags = listOf(label), synchronized = false) })
        }
    }

    /**
     * Mirror of addNotificationsCategory for removal, with the same success and failure
     * bookkeeping in ppgRepository.
     */
    fun removeNotificationsCategory(
        labels: List<JallaVoBulkLabelItem>, shouldRemoveFromPolitico: Boolean
    ) {
        if (getSubscriberId().isEmpty()) return

        launchNetworkCall(scope = scope, tag = "Synchronizer", description = "REMOVE FROM PPG",
            call = { pushDataSource.removeTags(subscriberId = getSubscriberId(), labels = labels) },
            success = { _ ->
                if (shouldRemoveFromPolitico && account.isLogged) removeTagsFromPolitico(labels) else ppgRepository.removeTags(
                    updatedTags = labels,
                    synchronized = true
                )
            },
            failed = { _ ->
                ppgRepository.removeTags(updatedTags = labels, synchronized = false)
            })
    }

    private fun removeTagsFromPolitico(labels: List<JallaVoBulkLabelItem>) {
        // Sends enabled=false for each label separately and records each outcome through
        // removeTags.
        labels.forEach { label ->
            launchNetworkCall(scope = scope, tag = "Synchronizer", description = "REMOVE FROM POLITICO",
                call = {
                    notificationDataSource.updateNotificationsCategory(
                        NotificationCategory(
                            codename = label.tag,
                            enabled = false
                        )
                    )
                },
                success = { ppgRepository.removeTags(updatedTags = listOf(label), synchronized = true) },
                failed = { ppgRepository.removeTags(updatedTags = listOf(label), synchronized = false) })
        }
    }

    fun synchronize() {
        RingLogger.info(message = "Push tags start synchronization")

        // Three paths. With push enabled, local changes are flushed and then fetched. If only
        // logged in, account categories are fetched. If neither, defaults are stored locally.
        if (pushManger.isPushEnabled()) {
            addDefaultCategories()

            // A single snapshot feeds both the add and remove passes. Enabled and disabled
            // unsynchronized tags are split by their enabled flag.
            val filteredNotSynchronizedTags = ppgRepository.getTags().filter { !it.isSynchronized }
            addEnabledCategories(filteredNotSynchronizedTags)
            removeDisabledCategories(filteredNotSynchronizedTags)

            fetchCategoriesOrLabels()
        } else if (account.isLogged) {
            // fetchPoliticoNotificationCategories still calls fetchSubscriberLabels on success,
            // but that returns at once when there is no subscriber id.
            fetchPoliticoNotificationCategories()
        } else {
            addDefaultTagsToPpg()
        }
    }

    private fun addDefaultTagsToPpg() {
        // Stored with synchronized=false, so a later synchronize with push enabled finds them
        // through the not-synchronized filter and sends them.
        if (ppgRepository.getTags().isEmpty()) {
            ppgRepository.appendTags(
                updatedTags = NotificationCategories.defaultLabels.filter { it.enabled },
                synchronized = false
            )
        }
    }

    private fun getSubscriberId(): String {
        // Read fresh on every call, so the request lambdas use the subscriber id current when they
        // run.
        return JallaVo.getInstance().subscriberId
    }

}
