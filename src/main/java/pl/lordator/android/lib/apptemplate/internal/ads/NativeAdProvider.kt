/*
 * Keeps one NativeAdData per NativeAdModel in dataCache and the host's view per model in
 * viewsCache, and renders native ads into NativeAdItemView instances. cacheAds and obtainAdView
 * fill dataCache, and executePendingAdRequests calls requestForAd on every cached entry. render
 * re-renders each cached model that has a recorded view. clear marks the models as having no ad
 * and moves their data to dataToDestroy. destroy then destroys the cached views and those data
 * views and drops the context.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.content.Context
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.LifecycleAdProvider
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView
import com.annimon.stream.Optional
import com.annimon.stream.Stream
import javax.inject.Inject

class NativeAdProvider @Inject constructor(
    private var context: Context?,
    private val advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
    private val account: Account
) : LifecycleAdProvider {
    private val dataCache = ArrayMap<NativeAdModel, NativeAdData>()
    /**
     * Set by clear to the data removed from dataCache, so that destroy can still release the views
     * of that data.
     */
    private var dataToDestroy: MutableCollection<NativeAdData>? = null

    /**
     * Filled by obtainAdView, including null views. render only uses entries whose view is
     * non-null.
     */
    var viewsCache = ArrayMap<NativeAdModel, NativeAdItemView?>()
    private var defaultArea: String? = null

    private fun createAd(): NativeAdItemView {
        return NativeAdItemView(context).apply {
            initialize()
        }
    }

    /**
     * Returns an empty id when there is no list unit configuration. Otherwise nativeAdUnitCreator
     * must be set, because the !! throws a NullPointerException. The slot is always fixed to
     * nativestd.
     */
    private fun getAdUnitId(nativeAdModel: NativeAdModel): String {
        val listAdUnitConfiguration = advertisement.listAdUnitConfiguration ?: return ""
        return listAdUnitConfiguration.nativeAdUnitCreator!!.create(
            /* advertisement = */ advertisement,
            /* area = */ nativeAdModel.area,
            /* slot = */ "nativestd",
            /* position = */ nativeAdModel.position,
            /* canonicalCategory = */ nativeAdModel.canonicalCategory,
            /* clientSpecificData = */ nativeAdModel.clientSpecificData
        )
    }

    private fun getArea(model: NativeAdModel): String? {
        return Optional
            .ofNullable(model.area)
            .orElse(defaultArea)
    }

    private fun removeViewFromParent(view: NativeAdItemView) {
        view.apply {
            if (parent != null) {
                val parent = parent as ViewGroup
                parent.removeView(this)
            }
        }
    }

    /**
     * Builds the article library's request model from the list model plus advertisement and
     * account data. The keyword is added only when the keywords list is non-null.
     */
    private fun renderAd(advertisementView: NativeAdItemView, nativeAdModel: NativeAdModel) {

        val unitId = getAdUnitId(nativeAdModel)

        RingLogger.debug("Rendering ad for unitId: $unitId, model: $nativeAdModel")

        val requestModel = pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdModel(structure = "lista").apply {
            this.unitId = unitId
            position = nativeAdModel.position
            dfpArea = getArea(nativeAdModel)
            uuid = nativeAdModel.id
            keywords?.add(nativeAdModel.keyword)
            personalizedAdsEnabled = nativeAdModel.personalizeAds
            contentUrl = advertisement.descriptionUrl
            adFormatId = advertisement.formatId
            appVersion = advertisement.appVersion
            isLogged = account.isLogged
        }

        advertisementView.render(requestModel)
    }

    /**
     * A model seen for the first time gets new data created with true as the last argument,
     * whereas obtainAdView passes false. A model already cached only gets setShouldRequestForAd,
     * so calling twice with the same model keeps one entry.
     */
    fun cacheAds(nativeAds: MutableList<NativeAdModel>) {
        RingLogger.debug("Caching ads for models: $nativeAds")
        nativeAds.forEach { model ->
            dataCache.get(model).let {
                if (it == null) {
                    val data = NativeAdData(
                        { createAd() },
                        { nativeAdItemView, nativeAdModel ->
                            if (nativeAdItemView != null && nativeAdModel != null) {
                                renderAd(nativeAdItemView, nativeAdModel)
                            }
                        },
                        model,
                        true
                    )
                    dataCache[model] = data
                } else {
                    it.setShouldRequestForAd()
                }
            }
        }
    }

    override fun clear() {
        Stream.of(dataCache.keys).forEach { model ->
            model?.adExists = false
        }
        // copy, because the values view of the map is emptied by clear()
        dataToDestroy = ArrayList(dataCache.values)
        dataCache.clear()
    }

    /**
     * Destroys every view recorded by obtainAdView, then the views of the data left by clear. Data
     * whose viewOrNull is null is skipped.
     */
    override fun destroy() {
        Stream.ofNullable(viewsCache)
            .map { it?.value }
            .withoutNulls()
            .forEach {
                it?.destroy()
            }
        viewsCache.clear()

        Stream.ofNullable(dataToDestroy)
            .map { it?.viewOrNull() }
            .withoutNulls()
            .forEach {
                it?.destroy()
            }

        // The context is dropped last, after every view that was built with it has been destroyed.
        context = null
    }

    override fun executePendingAdRequests() {
        RingLogger.debug("Executing pending ad requests")
        // Walks the ArrayMap by index with valueAt, so each cached NativeAdData is asked to
        // request its ad.
        Stream.range(0, dataCache.size)
            .map { it?.let { index -> dataCache.valueAt(index) } }
            .forEach { it?.requestForAd() }
    }

    fun obtainAdView(advertisementView: NativeAdItemView?, advertisementModel: NativeAdModel): NativeAdItemView? {
        // The passed view is recorded before the lookup, but the returned view belongs to the
        // cached data, not to the argument.
        viewsCache[advertisementModel] = advertisementView
        var data: NativeAdData? = dataCache[advertisementModel]

        if (data == null) {
            RingLogger.debug("Creating new NativeAdData for model: $advertisementModel")
            data = NativeAdData(
                { createAd() },
                { nativeAdItemView, nativeAdModel ->
                    if (nativeAdItemView != null && nativeAdModel != null) {
                        renderAd(nativeAdItemView, nativeAdModel)
                    }
                },
                advertisementModel,
                false
            )

            dataCache[advertisementModel] = data
        }

        val view = data.view()
        // Detaches the view from any earlier parent, since Android rejects adding a view that
        // already has a parent.
        removeViewFromParent(view)

        return view
    }

    /**
     * Pairs each cached model with its recorded view and renders only where that view is non-null.
     * A model with no view in viewsCache has nothing to render into.
     */
    override fun render() {
        Stream.of(dataCache.keys)
            .map { Pair.create(viewsCache[it], it) }
            .filter { it!!.first != null }
            .forEach { renderAd(it!!.first!!, it.second!!) }
    }

    /**
     * Read by getArea whenever a model has no area of its own.
     */
    fun setDefaultArea(area: String?) {
        defaultArea = area
    }
}
