/*
 * Compound view that inflates a switch layout into itself as children. At construction it gives
 * the label text the medium typeface loaded from assets through CustomTypefaceCache. It adds no
 * other behavior, and the inflated binding stays private.
 */
package pl.lordator.android.appcoral.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.CustomSwitchCompatBinding
import pl.lordator.android.appcoral.R
import pl.lordator.android.lib.typeface.cache.CustomTypefaceCache

class CustomSwitchCompat @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val binding = CustomSwitchCompatBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		binding.switchText.apply {
			typeface = CustomTypefaceCache.getFromAssets(
				context,
				context.getString(R.string.apptemplate_typeface_medium)
			)
		}
	}
}
