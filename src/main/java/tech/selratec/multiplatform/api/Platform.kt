/*
 * Names the two client platforms whose label forms the default config label.
 */
package tech.selratec.multiplatform.api

enum class Platform(val label: String) {
    ANDROID("Android"),
    IOS("iOS"),
}
