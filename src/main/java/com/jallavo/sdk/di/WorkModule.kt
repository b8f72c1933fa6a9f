package com.jallavo.sdk.di

import android.content.Context
import androidx.work.WorkManager
import com.jallavo.sdk.network.NetworkClient
import com.jallavo.sdk.work.UploadManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Dependency injection module for WorkManager and related components.
 *
 * This class uses Kodein Dependency Injection (DI) to provide:
 * - Context
 * - NetworkClient
 * - WorkManager
 * - UploadManager
 */
class WorkModule(context: Context) : DIAware {
    /**
     * The container is built lazily, on the first access to di or uploadManager.
     */
    override val di by DI.lazy {
        // Every Context lookup returns the same captured context, which NetworkClient and
        // WorkManager both receive.
        bind<Context>() with provider { context }

        bind<NetworkClient>() with singleton {
            NetworkClient(instance())
        }

        bind<WorkManager>() with singleton {
            WorkManager.getInstance(instance())
        }

        // There is one UploadManager per WorkModule, and it shares the singleton WorkManager and
        // NetworkClient.
        bind<UploadManager>() with singleton {
            UploadManager(
                workManager = instance(),
                networkClient = instance()
            )
        }
    }

    val uploadManager: UploadManager by instance()
}
