/*
 * Keeps app-wide state in step with the app moving between foreground and background, as a
 * lifecycle observer. onCreate starts coroutines on the owner's lifecycle scope. One turns account
 * events into logged-in values on a shared flow. Another merges those values with subscription
 * status and forwards them to the push provider. A third passes subscription activity to tracking.
 * onStart marks the app as foreground and either refreshes the session and bookmarks or, when
 * logged out, republishes the logged-out state and logs tracking out, while onStop only clears the
 * foreground flag.
 */
package pl.lordator.android.lib.apptemplate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.distinctUntilChanged
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.logout
import com.evrolio.tracking.updateActiveSubscriber
import com.evrolio.tracking.updateSSO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.toolkit.basic.L

@Suppress("MemberVisibilityCanBePrivate")
@Singleton
class ApplicationLifecycle @Inject constructor(
  val account: Account,
  val paywall: Paywall,
  private val bookmarks: Bookmarks,
  private val lifecycleDelegate: LifecycleDelegate
) : DefaultLifecycleObserver {

  /**
   * Filled by the injector in init, not by the constructor.
   */
  @Suppress("unused")
  @Inject lateinit var pushServiceProvider: PushServiceProvider

  /**
   * True between onStart and onStop; other classes can read it, but only this observer sets it.
   */
  var isForeground = false
    private set

  init {
    // Field injection runs only once the injector exists; otherwise pushServiceProvider stays
    // unset.
    if (Injector.isInitialized()) {
      Injector.obtain().component().inject(this)
    }
  }

  private fun initPushEventDataFlows(lifecycleOwner: LifecycleOwner) {
    // combine emits nothing until both sources have a value, and debounce(1000) keeps only the
    // last pair of a burst: a login at 0 ms and a status change at 400 ms yield one event carrying
    // both, sent at 1400 ms.
    val eventData: Flow<Pair<Boolean, SubscriptionStatus>> = combine(
      isLoggedSharedFlow,
      paywall.subscriptionStatusLiveData.distinctUntilChanged().asFlow()
    ) { isLogged, subscriptionStatus -> isLogged to subscriptionStatus }
      .debounce(1000)

    lifecycleOwner.lifecycle.coroutineScope.launch {
      account.accountEvent.asFlow()
        .collect {
          isLoggedSharedFlow.emit(account.isLogged())
        }
    }

    lifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
      eventData.collect {
        sendPushEventData(it.first, it.second)
      }
    }
  }


  private fun initSubscriptionStatusFlow(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.coroutineScope.launch {
      paywall.subscriptionStatusLiveData.asFlow().collect { status ->
        EvroLioTracking.updateActiveSubscriber(status.isActive())
      }
    }
  }

  /**
   * replay = 1 lets combine receive the latest logged-in value even if it was emitted before
   * collection began.
   */
  private val isLoggedSharedFlow =
      MutableSharedFlow<Boolean>(replay = 1)

  private fun onApplicationReturnFromBackground(lifecycleOwner: LifecycleOwner) {
    lifecycleDelegate.onApplicationReturnFromBackground()
    if (account.isLogged()) {
      account.refreshSession()
      refreshBookmarks()
      return
    }

    // Emitted only on the logged-out path, so the push data flow sees the logout; the logged-in
    // path has already returned.
    lifecycleOwner.lifecycle.coroutineScope.launch {
      isLoggedSharedFlow.emit(account.isLogged())
    }

    EvroLioTracking.updateSSO("O!Konto")
    EvroLioTracking.logout()
  }

  private fun refreshBookmarks() {
    // Sync is skipped when bookmarks are disabled.
    if (bookmarks.areEnabled) {
      bookmarks.syncBookmarkedArticles()
    }
  }

  internal fun sendPushEventData(isLogged: Boolean, subscriptionStatus: SubscriptionStatus) {
    pushServiceProvider.onPushDataEvent(
        PushServiceProvider.PushEventData.prepare(isLogged, subscriptionStatus)
    )
  }

  override fun onCreate(owner: LifecycleOwner) {
    L.i("isForeground onCreate")
    lifecycleDelegate.onLifecycleObserverCreated()
    initPushEventDataFlows(owner)
    initSubscriptionStatusFlow(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    L.i("isForeground onDestroy")
    lifecycleDelegate.onLifecycleObserverDestroyed()
  }

  override fun onStart(owner: LifecycleOwner) {
    isForeground = true
    this.onApplicationReturnFromBackground(owner)
    L.i("isForeground onStart")
  }

  override fun onStop(owner: LifecycleOwner) {
    L.i("isForeground onStop")
    isForeground = false
  }

}
