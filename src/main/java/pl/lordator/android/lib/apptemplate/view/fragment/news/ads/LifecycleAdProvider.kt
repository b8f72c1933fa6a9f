/*
 * Ad holders driven by host lifecycle: clear, destroy, render, run pending requests.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.ads

internal interface LifecycleAdProvider {
    fun clear()
    fun destroy()
    fun render()
    fun executePendingAdRequests()
}
