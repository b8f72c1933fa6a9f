/*
 * Wraps a lambda as a Media3 AdViewProvider, calling it whenever the player asks for the ad
 * container. It is made Parcelable by writing the lambda to the parcel as a Serializable and
 * reading it back through CREATOR.
 */
package com.ixrilio.android.player.internal.ads

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.media3.common.AdViewProvider
import java.io.Serializable

/**
 * Provides a ViewGroup in which advertisement is rendered.
 *
 * @property provider provides the ViewGroup
 */
class AdViewGroupProvider(
    private val provider: () -> ViewGroup
) : AdViewProvider, Parcelable {
    override fun getAdViewGroup(): ViewGroup {
        // The result is not cached, so the provider runs on every call and may return a different
        // ViewGroup each time.
        return provider()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The lambda instance must implement Serializable for this cast, and createFromParcel
        // casts it back to a function type.
        out.writeSerializable(provider as Serializable)
    }

    class ParcelCreator : Parcelable.Creator<AdViewGroupProvider> {
        override fun createFromParcel(parcel: Parcel): AdViewGroupProvider {
            return AdViewGroupProvider(parcel.readSerializable() as () -> ViewGroup)
        }

        override fun newArray(size: Int): Array<AdViewGroupProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdViewGroupProvider> = ParcelCreator()
    }
}
