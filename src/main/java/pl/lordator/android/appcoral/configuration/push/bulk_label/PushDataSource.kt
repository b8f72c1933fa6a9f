package pl.lordator.android.appcoral.configuration.push.bulk_label

import app.labels.JallaVoBulkLabel
import app.labels.JallaVoBulkLabelItem
import app.labels.JallaVoBulkLabels
import com.jallavo.sdk.JallaVo
import pl.lordator.android.appcoral.configuration.push.bulk_label.api.PushApi
import notifications.NotificationCategories
import retrofit2.Response

/**
 * The push provider's labels of one subscriber: each category is a label under the configured
 * category key, its value the category's tag. The project and the token are the push SDK's.
 */
class PushDataSource(private val api: PushApi) {

    private val jallaVo: JallaVo
        get() = JallaVo.getInstance()

    suspend fun getSubscriberLabels(subscriberId: String): Response<JallaVoBulkLabels> =
        api.getSubscriberLabels(jallaVo.apiKey, jallaVo.projectId, subscriberId)

    suspend fun appendTags(subscriberId: String, labels: List<JallaVoBulkLabelItem>): Response<Unit> =
        api.appendTags(labels.toBulkLabels(), jallaVo.apiKey, jallaVo.projectId, subscriberId)

    suspend fun removeTags(subscriberId: String, labels: List<JallaVoBulkLabelItem>): Response<Unit> =
        api.removeTags(labels.toBulkLabels(), jallaVo.apiKey, jallaVo.projectId, subscriberId)

    private fun List<JallaVoBulkLabelItem>.toBulkLabels() =
        JallaVoBulkLabels(map { JallaVoBulkLabel(key = NotificationCategories.tagLabel, value = it.tag) })
}
