/*
 * Builds the default notification category labels from five parallel lists read from app
 * configuration, one label per tag. Each private getter calls AppConfig.read again on every
 * access, so defaultLabels rereads the lists for the size check and again while mapping. Labels
 * are built only when all five lists have equal length; otherwise the result is empty.
 */
package notifications

import app.labels.JallaVoBulkLabelItem
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig

object NotificationCategories {
    val defaultLabels: List<JallaVoBulkLabelItem>
        get() = if (areSameSizes().not()) {
            emptyList()
        } else {
            // Index i pairs the i-th tag with the i-th entry of every other list, so three tags
            // give three labels, each marked not synchronized.
            tags.mapIndexed { index, tag ->
                JallaVoBulkLabelItem(
                    tag = tag,
                    description = descriptions[index],
                    displayName = displayNames[index],
                    loginRequired = isLoginRequiredByDefault[index],
                    enabled = isEnabledByDefault[index],
                    isSynchronized = false
                )
            }
        }

    private val tags: List<String>
        get() = AppConfig.read<List<String>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_TAGS)

    private val displayNames: List<String>
        get() = AppConfig.read<List<String>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_DISPLAY_NAMES)

    /**
     * Public and read on its own, so it takes no part in the size check.
     */
    val tagLabel: String
        get() = AppConfig.read<String>(BuildConfigInterface.NOTIFICATION_CATEGORIES_CATEGORY_TAG_LABEL)

    private val descriptions: List<String>
        get() = AppConfig.read<List<String>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_DESCRIPTIONS)

    private val isEnabledByDefault: List<Boolean>
        get() = AppConfig.read<List<Boolean>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_ENABLED_BY_DEFAULT)

    private val isLoginRequiredByDefault: List<Boolean>
        get() = AppConfig.read<List<Boolean>>(BuildConfigInterface.NOTIFICATION_CATEGORIES_LOGIN_REQUIRED)

    // All configured category lists must line up index by index
    private fun areSameSizes(): Boolean =
        tags.size == displayNames.size &&
                tags.size == isEnabledByDefault.size &&
                tags.size == descriptions.size &&
                tags.size == isLoginRequiredByDefault.size
}
