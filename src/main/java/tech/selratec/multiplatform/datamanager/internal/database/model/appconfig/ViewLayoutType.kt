/*
 * Each layout type carries a fixed string name in typeName.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

enum class ViewLayoutType(val typeName: String) {
    STANDARD_NEWS("standardNews"),
    LIFESTYLE_NEWS("lifestyleNews");
}
