/*
 * Compound input field that inflates a title, an edit text, an error label and a mask button into
 * itself. setupEditText sets the title, error text, input type, initial value and autofill, and an
 * input type of exactly password|text marks the field as a password field that starts masked. For
 * a password field, a text watcher shows the mask button only while the text is not blank and
 * reserves right margin for it. Clicking the button calls toggleMask, which flips between password
 * and email-address input types. toggleError switches the error label and background, and getValue
 * reads the current text.
 */
package pl.lordator.android.appcoral.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ViewCustomEditTextBinding
import pl.lordator.android.appcoral.R
import pl.lordator.android.lib.typeface.cache.CustomTypefaceCache

class CustomEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Inflated with attachToParent true, so the layout's views become children of this
	 * LinearLayout.
	 */
	private val binding = ViewCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * Set only by setupEditText, so it stays false until then and the text watcher does nothing
	 * before setup.
	 */
	private var isPasswordInput: Boolean = false
	/**
	 * True while the text is hidden; toggleMask flips it after each click.
	 */
	private var isMasked: Boolean = false

	init {
		setupEditTextWatcher(context)
		setupMaskButton(context)
	}

	/**
	 * Builds the watcher, then applies the medium typeface and registers the watcher on the edit
	 * text.
	 */
	private fun setupEditTextWatcher(
		context: Context
	) = object : TextWatcher {
		override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

		// Runs after every edit, including setText in setupEditText, so deleting the last
		// character hides the mask button again.
		override fun afterTextChanged(editable: Editable?) {
			if (isPasswordInput) {
				updateMaskButtonMargin()
				binding.maskButton.visibility = if (editable.isNullOrBlank()) View.GONE else View.VISIBLE
			}
		}
	}.also {
		binding.editText.apply {
			typeface = CustomTypefaceCache.getFromAssets(
				context,
				context.getString(R.string.apptemplate_typeface_medium)
			)
		}
		binding.editText.addTextChangedListener(it)
	}

	private fun updateMaskButtonMargin() {
		val params = binding.editText.layoutParams as ViewGroup.MarginLayoutParams
		// Uses the button's current measured width, which is 0 before the button has been laid
		// out, so no space is reserved at first.
		params.rightMargin = binding.maskButton.width
		binding.editText.layoutParams = params
	}

	private fun setupMaskButton(
		context: Context
	) = binding.apply {
		maskButton.setOnClickListener {
			toggleMask(this@CustomEditText, binding, context, it)
		}
	}

	fun getValue(): String = binding.editText.text.toString()

	fun setupEditText(
		title: String,
		errorMessage: String?,
		inputType: Int = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
		isImportantForAutofill: Boolean = false,
		initialValue: String? = null
	) {
		binding.apply {
			editTextTitle.text = title
			editText.apply {
				this.inputType = inputType
			}
			editTextError.text = errorMessage
			// Only this exact combination counts, so a type such as
			// TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or one with extra flags gets no mask button.
			isPasswordInput = inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
			isMasked = isPasswordInput
			// Runs after isPasswordInput is set, so the watcher already treats the initial value
			// as a password and can show the button.
			editText.setText(initialValue)
			if (isPasswordInput) {
				editText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
			}
			editText.importantForAutofill = if (isImportantForAutofill) {
				View.IMPORTANT_FOR_AUTOFILL_YES
			} else View.IMPORTANT_FOR_AUTOFILL_NO
		}
	}

	/**
	 * When inputsValid is true, the error label is hidden and the normal background restored. When
	 * it is false, the label is shown with the error background.
	 */
	@SuppressWarnings("MagicNumber")
	fun toggleError(inputsValid: Boolean) {
		binding.apply {
			editTextError.visibility = if (inputsValid) View.GONE else View.VISIBLE
			val backgroundId =
				if (inputsValid) R.drawable.custom_edit_text_background else R.drawable.custom_edit_text_background_error
			customEditText.setBackgroundResource(backgroundId)
		}
	}

	/**
	 * Changes the visibility of the bound customEditText view, not this LinearLayout itself.
	 */
	fun toggleInput(isVisible: Boolean) {
		binding.customEditText.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	companion object {

		// Switches the field between readable text and hidden password input
		private fun toggleMask(
			customEditText: CustomEditText,
			binding: ViewCustomEditTextBinding,
			context: Context,
			view: View
		) {
			binding.apply {
				// A masked field switches to the email-address text type, which shows the
				// characters. An unmasked one goes back to the password type.
				if (customEditText.isMasked) {
					maskButton.text = context.getString(R.string.mask_button)
					editText.inputType =
						InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
				} else {
					maskButton.text = context.getString(R.string.unmask_button)
					editText.inputType =
						InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
				}
				// A password input type can switch the edit text to a monospace face, so the
				// medium typeface is set again after every change.
				binding.editText.apply {
					typeface = CustomTypefaceCache.getFromAssets(
						context,
						context.getString(R.string.apptemplate_typeface_medium)
					)
				}
				// The flag is flipped last, so the branch above reads the state from before the
				// click.
				customEditText.isMasked = !customEditText.isMasked
			}
		}
	}
}
