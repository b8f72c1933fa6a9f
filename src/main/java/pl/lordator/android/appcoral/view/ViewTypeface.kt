/*
 * Each call creates a new Typeface from the app's assets, without caching, using the asset path
 * held in the given string resource.
 */
package pl.lordator.android.appcoral.view

import android.graphics.Typeface
import android.view.View
import androidx.annotation.StringRes

fun View.getTypeface(@StringRes resId: Int) =
	Typeface.createFromAsset(context.assets, this.context.getString(resId))
