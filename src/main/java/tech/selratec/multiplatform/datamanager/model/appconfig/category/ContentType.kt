package tech.selratec.multiplatform.datamanager.model.appconfig.category

/**
 * What a menu entry opens: a magazine of several sections, a single-section category or a web page.
 */
enum class ContentType {
    MAGAZINE,
    CATEGORY,
    WEB,
}
