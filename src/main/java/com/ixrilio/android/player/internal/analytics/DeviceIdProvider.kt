/*
 * Returns a device id that survives restarts: the first call stores a random UUID under
 * "device_id" in KeyValueStore, and later calls return that stored value.
 */
package com.ixrilio.android.player.internal.analytics

import android.content.Context
import storage.KeyValueStore
import java.util.UUID

internal object DeviceIdProvider {
    fun getDeviceId(context: Context): String {
        val id = KeyValueStore.getString(context, DEVICE_ID)
        if (id == null) {
            val newId = UUID.randomUUID().toString()
            KeyValueStore.putString(context, DEVICE_ID, newId)
            return newId
        }
        return id
    }

    private const val DEVICE_ID = "device_id"
}
