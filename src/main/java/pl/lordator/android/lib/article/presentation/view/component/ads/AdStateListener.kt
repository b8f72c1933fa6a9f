package pl.lordator.android.lib.article.presentation.view.component.ads

/**
 * A single-method callback for AdState changes. Being a fun interface, it can be passed as a
 * lambda.
 */
fun interface AdStateListener {
    fun onAdStateChanged(state: AdState)
}
