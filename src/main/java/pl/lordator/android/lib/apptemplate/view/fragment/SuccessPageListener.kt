package pl.lordator.android.lib.apptemplate.view.fragment

/**
 * The screen hosting the purchase success page, told what the user chose there.
 */
interface SuccessPageListener {
    fun onPageCloseButtonClicked()

    fun onSuccessPageLoginButtonClicked()

    fun onSuccessPageRegisterButtonClicked()

    fun onWebLinkClicked(url: String)
}
