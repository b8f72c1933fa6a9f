/*
 * Composite that forwards each LifecycleAdProvider call to every non-null provider passed in, in
 * constructor order.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.ads

import java.util.ArrayList

internal class LifecycleAdProviderList(
    vararg baseAdViews: LifecycleAdProvider?
) : LifecycleAdProvider {

    private val list = ArrayList<LifecycleAdProvider>()

    init {
        // Nulls are dropped once here, so the forwarding calls need no null checks.
        baseAdViews.filterNotNull().forEach { list.add(it) }
    }

    override fun clear() = list.forEach { it.clear() }

    override fun destroy() = list.forEach { it.destroy() }

    override fun render() = list.forEach { it.render() }

    override fun executePendingAdRequests() = list.forEach { it.executePendingAdRequests() }
}
