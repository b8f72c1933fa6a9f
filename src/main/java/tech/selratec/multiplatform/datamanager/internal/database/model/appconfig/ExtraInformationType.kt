/*
 * Kinds of extra information, each carrying a string typeName, including NONE.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

enum class ExtraInformationType(val typeName: String) {
  NONE("none"),
  CATEGORY("category"),
  SERVICE_NAME("serviceName"),
  AUTHORS("authors")
}
